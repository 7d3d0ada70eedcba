/*
 * Tests the insurance search screen: each test calls `open` first, which logs in, builds
 * `MainActivity`, navigates to the search destination and selects one tab of its `ViewPager`. It
 * returns that tab's `InsuranceCardFragment`, whose fields the tests read directly. `open` also
 * stores `navHost` and `pager`, so `current()` and later tab switches depend on it having run. The
 * tests cover per-car listing and paging, the ending-soon tab, an expired session, and the e-mail,
 * download and preview actions on policy cards, with the test server's data changed mid-test.
 */
package com.quararia.fingertip.ui.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.R;
import com.quararia.fingertip.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class InsuranceTest extends AppTestBase {
    /**
     * Set by `open`; `current()` and the final destination checks read the navigation state
     * through it.
     */
    private NavHostFragment navHost;
    private ViewPager pager;

    /**
     * The primary navigation fragment of the host is the screen currently on top.
     */
    private Fragment current() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Selects `tab` before fetching the page from the adapter, then waits until that page has a
     * view, so the caller gets a page that is already laid out.
     */
    private InsuranceCardFragment open(int tab) {
        login();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        navHost = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame);
        navHost.getNavController().navigate(R.id.insuranceSearchFragment);
        await(() -> current() instanceof InsuranceSearchFragment);
        pager = current().getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(tab);
        InsuranceCardFragment page = (InsuranceCardFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        await(() -> page.getView() != null);
        return page;
    }

    /** The button of the policy card that shows the given text. */
    private static View button(RecyclerView rv, String text, int id) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i).findViewById(id);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    /**
     * A depth-first search that checks the root itself first and returns the first view of the
     * type, or null when the tree has none.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void toast(String text) {
        // Passes once the latest toast equals the text; an earlier toast with the same text would
        // satisfy it at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void policiesOfTheChosenCarWithPagingAndTheEndingSoonTab() {
        InsuranceCardFragment all = open(0);
        // The screen title is followed by the two tab titles, all policies and ending soon.
        assertTrue(texts(current().getView()).contains("保单查询\n全部保单\n即将到期"));
        RecyclerView rv = all.rvInsurancePolicy;
        await(() -> texts(rv).contains("交强险"));
        assertEquals("京A12345", all.niceSpinner.getText().toString());
        assertTrue(texts(rv).contains("UBI车险\n平安保险"));

        // the other car, chosen in the spinner
        all.niceSpinner.performClick();
        // List position 1 is the second car in the spinner's popup.
        shadowOf(app).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
        await(() -> texts(rv).contains("商业险"));
        assertFalse(texts(rv).contains("交强险"));

        // the next page of that car is empty: the list stays and the spinner stops
        all.smartRefreshLayout.autoLoadmore();
        await(() -> !all.smartRefreshLayout.isLoading());
        // The empty page left the single row of the second car in place.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("商业险"));

        // ending soon: every car, no spinner, days left
        pager.setCurrentItem(1);
        InsuranceCardFragment soon = (InsuranceCardFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        await(() -> soon.getView() != null && texts(soon.rvInsurancePolicy).contains("商业险"));
        assertTrue(texts(soon.rvInsurancePolicy).contains("剩余20天"));
        assertFalse(texts(soon.rvInsurancePolicy).contains("UBI车险"));
        // The ending-soon tab hides the row holding the car spinner.
        assertEquals(View.GONE, soon.ll.getVisibility());

        // the session ended elsewhere: the refused refresh stops its spinner and says why
        com.quararia.fingertip.MyApplication.setToken("ended");
        soon.smartRefreshLayout.autoRefresh();
        await(() -> !soon.smartRefreshLayout.isRefreshing());
        // The refused refresh must show the "login expired" toast.
        toast("登录已过期，请重新登录");
    }

    @Test
    public void emailDownloadAndPreviewAPolicy() throws Exception {
        InsuranceCardFragment all = open(0);
        RecyclerView rv = all.rvInsurancePolicy;
        await(() -> texts(rv).contains("UBI车险"));

        button(rv, "UBI车险", R.id.tv_policy_send).performClick();
        toast("发送成功");
        // without an e-mail address on file the server refuses, and says why
        Request clear = new Request.Builder().url(server.url() + "/swzapp/customer/updateCustomer")
                .header("token", "swz_" + com.quararia.fingertip.MyApplication.getToken())
                .post(new FormBody.Builder().add("email", "").build()).build();
        new OkHttpClient().newCall(clear).execute().close();
        button(rv, "UBI车险", R.id.tv_policy_send).performClick();
        toast("请先设置邮箱");

        // a plain policy is saved as a picture; a UBI one asks which document first
        File pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        button(rv, "交强险", R.id.tv_policy_download).performClick();
        toast("保存至相册");
        // After one plain download, the pictures directory holds exactly one file.
        assertEquals(1, pictures.list().length);
        // The next step waits for the same "saved to album" text, so resetting the toasts stops it
        // from matching the earlier toast.
        ShadowToast.reset();
        button(rv, "UBI车险", R.id.tv_policy_download).performClick();
        // Item 2 of the document choice list in the dialog picks the third document.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        toast("保存至相册");

        // a plain policy not issued yet has no picture to preview, and the next download is saved
        server.byId("insurance", 2).remove("policyNo");
        button(rv, "交强险", R.id.tv_policy_preview).performClick();
        toast("保单未生成");
        // The "not generated" toast shown in between means the wait after this download can only
        // pass on a new "saved" toast.
        button(rv, "UBI车险", R.id.tv_policy_download).performClick();
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        toast("保存至相册");
        // The preview image stays hidden because no preview succeeded.
        assertEquals(View.GONE, all.pre.getVisibility());
        // Puts the policy number back so the plain preview below can succeed.
        server.byId("insurance", 2).addProperty("policyNo", "PDZA0002");

        // preview: a plain policy slides in as a picture, a UBI one opens its PDFs
        button(rv, "交强险", R.id.tv_policy_preview).performClick();
        await(() -> all.pre.getVisibility() == View.VISIBLE);
        assertNotNull(all.pre.getDrawable());
        button(rv, "UBI车险", R.id.tv_policy_preview).performClick();
        // (read from the back stack: PdfBrowserFragment is another area's screen)
        assertEquals(R.id.pdfBrowserFragment, navHost.getNavController().getCurrentDestination().getId());
        // The UBI preview passes the paths of its three PDFs to the PDF screen in the `urls`
        // argument.
        assertEquals(Arrays.asList("policy/1c.pdf", "policy/1e.pdf", "policy/1t.pdf"),
                navHost.getNavController().getCurrentBackStackEntry().getArguments().getStringArrayList("urls"));
    }
}
