/*
 * Tests the maintenance screens reached from home: the renewal and annual pages with their due
 * dates and the notify-shop button, the refusal to notify without a car, the next-maintenance page
 * with its projects, and paged fix records. Navigation and view helpers come from `HomeScreens`,
 * and dates are computed from today.
 */
package com.quararia.fingertip.ui.maintain;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.index.HomeScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class MaintainTest extends HomeScreens {

    @Test
    public void renewalAndAnnualPagesShowTheDueDateAndNotifyTheShop() {
        openHome();
        // The renewal falls 60 days from today, the same date the home card shows.
        String renewal = LocalDate.now().plusDays(60).toString();
        await(() -> text(R.id.tv_renewal_date).equals(renewal));
        view(R.id.c_renewal).performClick();
        awaitScreen(R.id.lastMaintainFragment);
        assertEquals("保险续保", text(R.id.tv_title));
        // The label is followed by the ISO date from `LocalDate.toString`, for example "到期日期:
        // 2024-03-01".
        assertEquals("到期日期: " + renewal, text(R.id.tv_date));
        view(R.id.bt_notice).performClick();
        await(() -> "已通知4S店".equals(ShadowToast.getTextOfLatestToast()));

        view(R.id.iv_back).performClick();
        awaitScreen(R.id.indexFragment);
        settle();
        // The annual entry reuses `lastMaintainFragment`, so only the title and date tell the two
        // pages apart.
        view(R.id.c_annual).performClick();
        awaitScreen(R.id.lastMaintainFragment);
        assertEquals("年检", text(R.id.tv_title));
        assertEquals("到期日期: " + LocalDate.now().plusDays(45), text(R.id.tv_date));
    }

    @Test
    public void withoutACarTheShopCannotBeNotified() {
        loginAs("13800000002", "654321");
        startMain();
        await(() -> text(R.id.tv_car_num).equals("添加车辆"));
        view(R.id.c_renewal).performClick();
        awaitScreen(R.id.lastMaintainFragment);
        view(R.id.bt_notice).performClick();
        // Without a car, the button only shows a toast, which is checked straight after the click.
        assertEquals("请先添加车辆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextMaintenanceShowsDueDateMileageAndTheCarsProjects() {
        openHome();
        view(R.id.c_next_maintain).performClick();
        awaitScreen(R.id.nextMaintainFragment);
        await(() -> text(R.id.tv_next_mileage).equals("保养里程: 15000km"));
        // Six months after the last maintenance, which was 120 days ago.
        assertEquals("保养日期: " + LocalDate.now().minusDays(120).plusMonths(6), text(R.id.tv_next_date));
        awaitText("更换机油机滤");
        awaitText("¥ 380");
        awaitText("更换空气滤芯");
        // a project for the other car's brand is not offered
        assertEquals(2, ((RecyclerView) view(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void fixRecordsLoadPageByPage() {
        openHome();
        view(R.id.c_last_maintain).performClick();
        awaitScreen(R.id.fixRecordFragment);
        RecyclerView rv = view(R.id.rv);
        // The first page holds 15 records, and one load more adds the 16th.
        await(() -> rv.getAdapter().getItemCount() == 15);
        awaitText("常规保养");
        SmartRefreshLayout refresh = view(R.id.smartRefreshLayout);
        refresh.autoLoadmore();
        await(() -> rv.getAdapter().getItemCount() == 16);
        // the last page was short: no more to load; a refresh starts again at page 1
        assertEquals(false, refresh.autoLoadmore());
        refresh.autoRefresh();
        // A refresh goes back to one page of 15 rows rather than keeping 16.
        await(() -> !refresh.isRefreshing() && rv.getAdapter().getItemCount() == 15);
    }
}
