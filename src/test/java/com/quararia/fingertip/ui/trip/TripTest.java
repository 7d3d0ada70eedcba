package com.quararia.fingertip.ui.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TripTest extends AppTestBase {
    private TripActivity activity;

    /** Opens the trip section as the home screen's trip entry does, logged in. */
    private void open() {
        login();
        activity = Robolectric.buildActivity(TripActivity.class, new Intent(app, TripActivity.class)).setup().get();
        await(() -> rows(R.id.rv_card_type) == 2);
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private Fragment current() {
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View view(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return current().getView().findViewById(id);
    }

    private void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private int rows(int rv) {
        RecyclerView.Adapter adapter = ((RecyclerView) view(rv)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void tapRow(int rv, int position) {
        RecyclerView list = (RecyclerView) view(rv);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private String screen() {
        return texts(current().getView());
    }

    @Test
    public void browseHotSpotsAndCardTypesThenSearchSpotsPageByPage() {
        open();
        assertTrue(screen(), screen().contains("八达岭长城") && screen().contains("京津冀旅游年卡") && screen().contains("¥128"));

        tap(R.id.tv_search);
        assertTrue(current() instanceof TripSpotSearchFragment);
        ((EditText) view(R.id.et_search)).setText("公园");
        tap(R.id.tv_search);
        await(() -> screen().contains("北海公园"));
        assertEquals(10, rows(R.id.rv));
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(R.id.smartRefreshLayout);
        refresh.autoLoadmore();
        await(() -> rows(R.id.rv) == 11);
        refresh.autoLoadmore();
        assertEquals(11, rows(R.id.rv));

        tapRow(R.id.rv, 0);
        assertTrue(current() instanceof SpotDetailFragment);
        await(() -> screen().contains("北海公园"));
    }
}
