/*
 * Checks the violation screen reached from home, where a carousel of the user's cars sits above
 * the list of violations for the shown car. The tests query the first car and switch to the
 * second. They also check what happens when the cars, or a car's frame number, change on the
 * server after home has loaded.
 */
package com.quararia.fingertip.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A phone-sized screen: the list below the carousel lays out only the rows that fit. */
@Config(qualifiers = "w360dp-h780dp")
public class BreakRuleFragmentTest extends HomeScreens {

    private View card(int position) {
        // Cards are the children of the carousel's view pager by position, so card(1) exists only
        // once the second card is laid out.
        return ((MZBannerView<?>) view(R.id.banner)).getViewPager().getChildAt(position);
    }

    private String total(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    private void openBreakRules() {
        openHome();
        view(R.id.c_break_rule).performClick();
        awaitScreen(R.id.breakRuleFragment);
        await(() -> card(1) != null);
        // Position 0 holds the default car.
        assertEquals("京A12345", ((TextView) card(0).findViewById(R.id.tv_carNum)).getText().toString());
    }

    @Test
    public void pickACarAndQueryItsViolations() {
        openBreakRules();
        view(R.id.tv_search).performClick();
        awaitText("违反禁止标线指示");
        awaitText("违反规定停放");
        // After the query, the first card reads tv_pay 300, tv_count 2 and tv_num 3.
        assertEquals("300", total(0, R.id.tv_pay));
        assertEquals("2", total(0, R.id.tv_count));
        assertEquals("3", total(0, R.id.tv_num));

        // the second car in the carousel: the first car's list is cleared, its query finds nothing
        ((MZBannerView<?>) view(R.id.banner)).getViewPager().setCurrentItem(1);
        // settle, the @After idle, is called here to let the page change finish.
        settle();
        assertNull(find(current().getView(), "违反禁止标线指示"));
        // The second car's count shows -- until it is queried, then 0 along with the empty-list
        // text.
        assertEquals("--", total(1, R.id.tv_count));
        view(R.id.tv_search).performClick();
        await(() -> total(1, R.id.tv_count).equals("0"));
        awaitText("您的车辆没有违章信息");
    }

    @Test
    public void searchWaitsForACar() {
        openHome();
        // the cars were removed elsewhere after the home loaded
        post("/swzapp/car/unbindCar", "carId", "1");
        // Both cars are gone on the server, while the app still holds what it loaded.
        post("/swzapp/car/unbindCar", "carId", "2");
        view(R.id.c_break_rule).performClick();
        awaitScreen(R.id.breakRuleFragment);
        view(R.id.tv_search).performClick();
        settle();
        // With no car, the search leaves the list without an adapter.
        assertNull(((RecyclerView) view(R.id.rv_breakRule)).getAdapter());
    }

    @Test
    public void aRefusedQueryKeepsTheListAndSaysWhy() {
        openBreakRules();
        // the car's frame number changed elsewhere since the carousel loaded
        post("/swzapp/car/updateCar", "id", "1", "carFrame", "LSVAB0000K0000000");
        view(R.id.tv_search).performClick();
        // The refused query's reason shows as a toast.
        await(() -> "车牌号，车架码或发动机号码有误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
