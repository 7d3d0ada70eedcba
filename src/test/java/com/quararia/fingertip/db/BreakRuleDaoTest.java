/*
 * Checks the violation DAO against a Room database built through the app's Dagger module. The test
 * covers bulk and single inserts, a LiveData query per car, lookups by violation id, and deleting
 * one car's rows without touching another car's.
 */
package com.quararia.fingertip.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.AppModule_ProvidersDataBaseFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BreakRuleDaoTest {
    private static TbBreakRule rule(long carId, String breakruleId, int money) {
        TbBreakRule rule = new TbBreakRule();
        rule.setCarId(carId);
        rule.setBreakruleId(breakruleId);
        rule.setMoney(money);
        rule.setReason("闯红灯");
        return rule;
    }

    @Test
    public void storesReadsAndDeletesViolations() throws InterruptedException {
        // The module needs a context, and an activity built by Robolectric provides one.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Calls the generated provider method directly with a module instance, without building a
        // component.
        BreakRuleDao dao = AppModule_ProvidersDataBaseFactory.proxyProvidersDataBase(new AppModule(activity)).breakRuleDao();

        dao.insertList(Arrays.asList(rule(7, "a", 100), rule(7, "b", 200)));
        dao.insertSingle(rule(8, "c", 50));

        LiveData<List<TbBreakRule>> live = dao.getByCarId(7);
        // The LiveData only runs its query while observed, so an empty forever-observer starts it.
        live.observeForever(rules -> { });
        // Polls for up to 200 × 10 ms, idling the main looper so that the posted result is
        // delivered.
        for (int i = 0; i < 200 && live.getValue() == null; i++) { // computed on Room's background executor
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, live.getValue().size());
        assertEquals(200, dao.getById("b").getMoney());
        assertEquals("闯红灯", dao.getById("b").getReason());
        // An unknown id yields null, not an exception.
        assertNull(dao.getById("none"));

        dao.deleteAll(dao.getAllByCarId(7));
        // After car 7's two rows are deleted, its blocking query is empty and car 8's single row
        // remains.
        assertTrue(dao.getByCarId1(7).isEmpty());
        assertEquals(1, dao.getAllByCarId(8).size());
    }
}
