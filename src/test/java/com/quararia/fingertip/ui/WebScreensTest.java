/*
 * Drives MainActivity under Robolectric after a login to reach two screens: the web page opened
 * from the Mine screen, and the PDF browser opened from a policy's preview on the insurance search
 * screen. Both tests begin with startMain, which logs in, builds the activity and waits for the
 * index screen. From there they move by clicking views and waiting for the next fragment with
 * Screens.awaitScreen or await. The main field is shared by the helpers, so current() works only
 * after startMain has run.
 */
package com.quararia.fingertip.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.ui.insurance.InsuranceCardFragment;
import com.quararia.fingertip.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The web page screens and the policy PDF browser, each reached from the screen that opens it. */
public class WebScreensTest extends AppTestBase {
    private MainActivity main;

    private Fragment current() {
        return Screens.current(main);
    }

    private void startMain() {
        login();
        // setup() takes the activity through create, start and resume, so its navigation host
        // exists before the wait for the index screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.awaitScreen(main, IndexFragment.class);
    }

    @Test
    public void webViewFragmentLoadsTheUrlMineGivesIt() {
        startMain();
        // The head picture on the index screen is the way into MineFragment.
        current().getView().findViewById(R.id.iv_headpic).performClick();
        Screens.awaitScreen(main, MineFragment.class).getView().findViewById(R.id.c_count).performClick();
        Screens.awaitScreen(main, WebViewFragment.class);
        WebView view = current().getView().findViewById(R.id.webview);
        // The WebView shadow records the last URL passed to loadUrl, so this checks that the URL
        // carries a token query starting with "swz_".
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://app.example/envir/?token=swz_"));
        current().getView().findViewById(R.id.iv_back).performClick();
        await(() -> current() instanceof MineFragment);
    }

    @Test
    public void pdfBrowserShowsTheDownloadedPolicyFiles() throws Exception {
        startMain();
        ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).getNavController().navigate(R.id.insuranceSearchFragment);
        // The fragment, its view and the pager appear only after the navigation has run, so all
        // three are checked before the pager is read.
        await(() -> current() != null && current().getView() != null && current().getView().findViewById(R.id.view_pager) != null);
        ViewPager pager = current().getView().findViewById(R.id.view_pager);
        InsuranceCardFragment all = (InsuranceCardFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> all.getView() != null && texts(all.getView()).contains("UBI车险"));
        RecyclerView policies = all.getView().findViewById(R.id.rv_insurancePolicy);
        // Only the rows the RecyclerView has laid out as children are searched, and every row
        // showing the UBI policy has its preview tapped.
        for (int i = 0; i < policies.getChildCount(); i++) {
            if (texts(policies.getChildAt(i)).contains("UBI车险")) policies.getChildAt(i).findViewById(R.id.tv_policy_preview).performClick();
        }
        RecyclerView documents = Screens.awaitScreen(main, PdfBrowserFragment.class).getView().findViewById(R.id.rv);
        // each document by name (its pages need the phone's PDF renderer, which the host lacks)
        await(() -> texts(documents).equals("1c.pdf\n1e.pdf\n1t.pdf\n"));
        // ISO_8859_1 maps each byte to one char, so the PDF's binary bytes survive as a String for
        // the prefix and content checks.
        String pdf = new String(Files.readAllBytes(new File(app.getCacheDir(), "1e.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(PDAA0001 policy/1e.pdf)"));
    }
}
