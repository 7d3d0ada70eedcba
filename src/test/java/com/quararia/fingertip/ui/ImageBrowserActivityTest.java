/*
 * Opens ImageBrowserActivity the way its caller does: three server URLs, a start index and the
 * source rectangle. It then checks the one-based page label, that a page swiped to shows at scale
 * 1, and that a tap or a back press finishes the activity only after a further second of looper
 * time.
 */
package com.quararia.fingertip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.widget.DragPhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The full-screen photo pager, opened as the recorder's photo list opens it (urls, index, source bounds). */
public class ImageBrowserActivityTest extends AppTestBase {
    private ImageBrowserActivity browser;

    /**
     * The intent's source bounds give the activity a starting rectangle. Idling one second lets
     * the work the activity posts on opening run out.
     */
    private void open(int index) {
        Intent intent = new Intent(app, ImageBrowserActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(server.url() + "/a.jpg", server.url() + "/b.jpg", server.url() + "/c.jpg")))
                .putExtra("index", index);
        intent.setSourceBounds(new Rect(100, 200, 400, 368));
        ActivityController<ImageBrowserActivity> controller = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().visible();
        browser = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Index 1 opens on the second of three pages, so the label reads "2/3".
     */
    private String label() {
        return ((TextView) browser.findViewById(R.id.tv_page)).getText().toString();
    }

    private DragPhotoView photo() {
        ViewPager pager = browser.findViewById(R.id.view_pager);
        // Finds the current page through its tag, so it relies on each page view being tagged with
        // its position.
        return pager.findViewWithTag(pager.getCurrentItem()).findViewById(R.id.photoview);
    }

    @Test
    public void opensAtTheTappedPhotoSwipesAndClosesOnTap() {
        open(1);
        assertEquals("2/3", label());
        ViewPager pager = browser.findViewById(R.id.view_pager);
        // the page swiped to shows unzoomed
        DragPhotoView zoomed = pager.findViewWithTag(2).findViewById(R.id.photoview);
        // Zooms page 2 before the pager moves to it; the assertion after the move expects the
        // scale back at 1.
        zoomed.setScale(2f);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", label());
        assertEquals(1f, zoomed.getScale(), 0);

        // A tap hides the label at once, but the activity finishes only after the next second of
        // looper time, so isFinishing is false in between.
        photo().performClick();
        assertEquals(View.GONE, browser.findViewById(R.id.tv_page).getVisibility());
        assertFalse(browser.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void backRunsTheExitAnimationThenCloses() {
        open(0);
        assertEquals("1/3", label());
        // Back also goes through a delay: finishing is checked only after a second of looper time.
        browser.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(browser.isFinishing());
    }
}
