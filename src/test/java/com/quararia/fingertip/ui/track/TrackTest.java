/*
 * Tests the driving track screens: a year pager whose month and day tree lists a day's segments,
 * and TrackActivity drawing one segment as a line with end markers, or a toast when a range has no
 * points. The day is yesterday, computed from today, and the segments asserted are those the
 * server returns for it. The map's overlays are read through reflection on the Baidu map object.
 */
package com.quararia.fingertip.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class TrackTest extends AppTestBase {
    /**
     * Depth-first search for the first TextView whose whole text matches; null when none does.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A tap on a tree row reaches the row's clickable node view. */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Clicks the first ancestor found with a listener.
        v.performClick();
    }

    private static List<Object> overlays(TrackActivity activity) {
        // Reads the map's private overlays list, which holds what the activity drew.
        return ReflectionHelpers.getField(((TextureMapView) activity.findViewById(R.id.mapview)).getMap(), "overlays");
    }

    @Test
    public void aDaysSegmentsThenOneSegmentOnTheMap() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
        navHost.getNavController().navigate(R.id.trackYearFragment);
        await(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof TrackYearFragment);
        View years = navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        ViewPager pager = years.findViewById(R.id.view_pager);
        int thisYear = LocalDate.now().getYear();
        // The year pager lists this year and last, in that order.
        assertTrue(texts(years), texts(years).contains(thisYear + "\n" + (thisYear - 1)));

        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The page index counts years back, so it is 0 unless yesterday fell in the previous year.
        pager.setCurrentItem(thisYear - yesterday.getYear());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(thisYear - yesterday.getYear());
        await(() -> page.getView() != null);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        View tree = page.getView().findViewById(R.id.ll_left);

        // yesterday: two segments, split by the gap between them
        TextView day = find(tree, yesterday.getDayOfMonth() + "日");
        // A day shows only under an expanded month, so the month is tapped first when the day is
        // missing or hidden.
        if (day == null || !day.isShown()) {
            tap(find(tree, yesterday.getMonthOfYear() + "月"));
        }
        tap(find(tree, yesterday.getDayOfMonth() + "日"));
        // Waits for the later segment, then checks the earlier one with its point count.
        await(() -> texts(rv).contains("18:00:00 - 18:06:00"));
        assertTrue(texts(rv), texts(rv).contains("08:00:00 - 08:10:00\n2个轨迹点"));

        // one segment: its points as a line, markers at its ends
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), intent.getComponent().getClassName());
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        // Three overlays: the polyline and a marker at each end.
        await(() -> overlays(track).size() == 3);
        List<LatLng> line = ReflectionHelpers.getField(overlays(track).get(0), "points");
        assertEquals(2, line.size());
        // First point's latitude and the end marker's longitude, within 1e-9.
        assertEquals(39.9087, line.get(0).latitude, 1e-9);
        assertEquals(116.4230, ((Marker) overlays(track).get(2)).getPosition().longitude, 1e-9);
        assertTrue(overlays(track).get(0) instanceof Polyline);
    }

    @Test
    public void aRangeWithoutPointsSaysSo() {
        login();
        // Tomorrow has no recorded points, so the whole-day range comes back empty.
        String day = LocalDate.now().plusDays(1).toString();
        Intent intent = new Intent(app, TrackActivity.class).putExtra("productId", 1L)
                .putExtra("startTime", day + " 00:00:00").putExtra("endTime", day + " 23:59:59");
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        await(() -> "暂无轨迹".equals(ShadowToast.getTextOfLatestToast()));
        // No line or markers are drawn.
        assertTrue(overlays(track).isEmpty());
    }
}
