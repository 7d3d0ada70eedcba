/*
 * Room entity for table swz_break_rule. Each row stores a car id, money, score, address, reason,
 * an id string and a last-select date, and Room reads and writes each column through the plain
 * getters and setters.
 */
package com.quararia.fingertip.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "swz_break_rule")
public class TbBreakRule {
    /**
     * With autoGenerate, Room assigns a new id on insert when this is 0. A row read back carries
     * its stored id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Links the row to a car by id. No foreign key is declared, so Room does not check that the
     * car exists.
     */
    private long carId;
    private int money;
    private int score;
    private String address;
    private String reason;
    private String breakruleId;
    /**
     * Stored as text in whatever format callers write.
     */
    private String lastSelectDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBreakruleId() {
        return breakruleId;
    }

    public void setBreakruleId(String breakruleId) {
        this.breakruleId = breakruleId;
    }

    public String getLastSelectDate() {
        return lastSelectDate;
    }

    public void setLastSelectDate(String lastSelectDate) {
        this.lastSelectDate = lastSelectDate;
    }
}
