/*
 * Declares the break-rule table operations: single and batch insert, batch delete, and lookups by
 * car id, returned as LiveData or as a plain list, or by break-rule id.
 */
package com.quararia.fingertip.db;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface BreakRuleDao {

    void insertSingle(TbBreakRule rule);

    void insertList(List<TbBreakRule> breakRules);

    void deleteAll(List<TbBreakRule> breakRules);

    LiveData<List<TbBreakRule>> getByCarId(long carId);

    List<TbBreakRule> getByCarId1(long carId);

    List<TbBreakRule> getAllByCarId(long carId);

    /**
     * 根据违章ID查询本地记录
     * @return 本地记录，不存在时为null
     */
    TbBreakRule getById(String breakruleId);
}
