/*
 * Room database base class whose only accessor returns the break-rule DAO.
 */
package com.quararia.fingertip.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BreakRuleDao breakRuleDao();
}
