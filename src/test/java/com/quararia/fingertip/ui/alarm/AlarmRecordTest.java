/*
 * Walks the alarm record screens from MainActivity: the year pager, one month's alarms, one
 * alarm's detail, and a month with no alarms. The navHost field is set once the activity exists
 * and is used by current() to read the screen shown. find searches a view tree for a TextView with
 * exactly the given text, and layout gives a view a fixed 1080 by 1920 size so its rows are built.
 * The expected month marks assume server alarms on yesterday and on the date forty days ago.
 */
package com.quararia.fingertip.ui.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AlarmRecordTest extends AppTestBase {
    private NavHostFragment navHost;

    private Fragment current() {
        // The nav host's primary navigation fragment is the destination currently shown.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Depth-first and exact: the first TextView whose whole text matches is returned, so a search
     * for "1月" does not stop at "11月", and null means no match.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void layout(View v) {
        // EXACTLY specs force the size whatever the layout params say; without measuring and
        // laying out, the list has no row views to read text from.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void monthsWithAlarmsThenAMonthByDayThenOneAlarm() {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        navHost = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
        View tvAlarm = current().getView().findViewById(R.id.tv_alarm);
        // The click is repeated on every poll until the year screen has become current.
        await(() -> {
            tvAlarm.performClick();
            return current() instanceof AlarmRecordYearFragment;
        });
        AlarmRecordYearFragment years = (AlarmRecordYearFragment) current();
        int thisYear = LocalDate.now().getYear();
        assertEquals(String.valueOf(thisYear), years.viewPager.getAdapter().getPageTitle(0));
        // Page 0 carries this year's title, and the pager holds four year pages.
        assertEquals(4, years.viewPager.getAdapter().getCount());

        // the page of yesterday's year: its month carries the mark, the month of 40 days ago too if it is in that year
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The page index counts years back from this year: on 1 January yesterday falls in the
        // previous year, so page 1 is chosen.
        years.viewPager.setCurrentItem(thisYear - yesterday.getYear());
        AlarmRecordFragment page = (AlarmRecordFragment) ((FragmentPagerAdapter) years.viewPager.getAdapter()).getItem(thisYear - yesterday.getYear());
        await(() -> find(page.containerView, yesterday.getMonthOfYear() + "月") != null);
        TextView month = find(page.containerView, yesterday.getMonthOfYear() + "月");
        assertEquals(View.VISIBLE, ((ViewGroup) month.getParent()).findViewById(R.id.view).getVisibility());
        LocalDate older = LocalDate.now().minusDays(40);
        for (int m = 1; m <= 12; m++) {
            TextView other = find(page.containerView, m + "月");
            // && binds tighter than ||, so a month is marked if it is yesterday's, or if it is the
            // month of forty days ago when that date is in yesterday's year; with yesterday 2
            // March and forty days ago 22 January, months 3 and 1 are marked.
            boolean marked = m == yesterday.getMonthOfYear() || m == older.getMonthOfYear() && older.getYear() == yesterday.getYear();
            if (other != null && !marked) {
                assertEquals(View.GONE, ((ViewGroup) other.getParent()).findViewById(R.id.view).getVisibility());
            }
        }

        // that month's alarms in time order, under their day
        month.performClick();
        // The list must hold two items before it is laid out and read.
        await(() -> page.rv.getAdapter() != null && page.rv.getAdapter().getItemCount() == 2);
        layout(page.rv);
        String rows = texts(page.rv);
        // The row text is the failure message, and the speeding alarm must come before the
        // vibration alarm.
        assertTrue(rows, rows.indexOf("超速报警") < rows.indexOf("震动报警") && rows.contains("北京建国门"));

        // one alarm's detail, and back
        page.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> current() instanceof AlarmDetailFragment);
        String detail = texts(current().getView());
        // LocalDate prints as yyyy-MM-dd, so the detail must show yesterday's date at 18:06:00.
        assertTrue(detail, detail.contains("超速报警") && detail.contains(yesterday + " 18:06:00")
                && detail.contains("北京建国门") && detail.contains("39.9210, 116.4230"));
        current().getView().findViewById(R.id.iv_back).performClick();
        await(() -> current() instanceof AlarmRecordYearFragment);

        // back on the list, a month of last year without alarms shows the empty picture
        int quiet = 1;
        while (quiet == yesterday.getMonthOfYear() || quiet == older.getMonthOfYear()) quiet++;
        // quiet is the lowest month number that is neither yesterday's month nor the month of
        // forty days ago, for example 3 when those are 1 and 2; page 1 is last year.
        years.viewPager.setCurrentItem(1);
        AlarmRecordFragment last = (AlarmRecordFragment) ((FragmentPagerAdapter) years.viewPager.getAdapter()).getItem(1);
        String label = quiet + "月";
        await(() -> last.rv != null && last.rv.getAdapter() != null && find(last.containerView, label) != null);
        find(last.containerView, label).performClick();
        // The list must hold exactly one item, and that item must have this view type.
        await(() -> last.rv.getAdapter() != null && last.rv.getAdapter().getItemCount() == 1
                && last.rv.getAdapter().getItemViewType(0) == Integer.MAX_VALUE - 1);
    }
}
