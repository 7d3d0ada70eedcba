/*
 * One background thread walks the urls in order: for each it saves the response body to a cache
 * file named after the last path segment, opens it with PdfRenderer and renders every page at
 * twice its size onto a white bitmap. Every change to names and documents is posted to the main
 * thread, where the adapter also reads them, so the lists are touched from one thread only. A
 * document appears with its name as soon as its file is saved, and its pages show up one by one as
 * they render.
 */
package com.quararia.fingertip.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the policy PDFs of the argument "urls" (paths on the file host) to the cache and shows
 * each by name with its pages, one document after another.
 */
public class PdfBrowserFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    /** The rendered pages of each document, in the order of the urls. */
    private final List<List<Bitmap>> documents = new ArrayList<>();
    /**
     * Kept index-aligned with documents: both are appended in the same posted task, so position n
     * names the nth entry of documents.
     */
    private final List<String> names = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_pdf_browser;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("保单预览");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // One item per document, not per page; each item is a vertical LinearLayout rebuilt on
        // every bind.
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout document = new LinearLayout(parent.getContext());
                document.setOrientation(LinearLayout.VERTICAL);
                document.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(document) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                LinearLayout document = (LinearLayout) holder.itemView;
                // A recycled row keeps its old children, so clearing them first stops it from
                // showing another document's pages.
                document.removeAllViews();
                TextView name = new TextView(document.getContext());
                // setPadding takes raw pixels, not dp.
                name.setPadding(24, 24, 24, 8);
                name.setText(names.get(position));
                document.addView(name);
                // Iterates the live page list, which grows as pages render; each growth calls
                // notifyDataSetChanged and so a full rebind.
                for (Bitmap bitmap : documents.get(position)) {
                    ImageView page = new ImageView(document.getContext());
                    page.setAdjustViewBounds(true);
                    page.setImageBitmap(bitmap);
                    document.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }

            @Override
            public int getItemCount() {
                // Counts documents only after their file is saved, so a failed download adds no
                // row.
                return documents.size();
            }
        });
        // Precondition: arguments exist and hold a string list under urls; a null list would throw
        // inside the loader thread.
        load(getArguments().getStringArrayList("urls"), rv);
        return true;
    }

    private void load(List<String> urls, RecyclerView rv) {
        // AppModule.serverAddress is added as an interceptor, so every request here passes through
        // it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(AppModule.serverAddress(getContext())).build();
        File dir = requireContext().getCacheDir();
        // Posts go through this main-looper Handler because the RecyclerView and the two lists are
        // changed only on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (String url : urls) {
                // The file name is the text after the last slash, e.g. docs/a.pdf gives a.pdf;
                // with no slash lastIndexOf returns -1 and the whole url is used. Two urls ending
                // in the same name share one cache file, each overwriting it in turn.
                File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                // Created before the download so the same list object can be handed to the main
                // thread first and filled later.
                List<Bitmap> pages = new ArrayList<>();
                try {
                    // A url starting with http, which also covers https, is used as is; any other
                    // is appended to the file host base.
                    try (Response response = client.newCall(new Request.Builder()
                            .url(url.startsWith("http") ? url : "https://files.app.example/" + url).build()).execute();
                         FileOutputStream out = new FileOutputStream(file)) {
                        // A non-success status throws here, skipping both the row and rendering;
                        // the output file was already opened, so it may be left empty.
                        if (!response.isSuccessful()) throw new IllegalStateException("保单下载失败");
                        // The whole body is read into memory before it is written.
                        out.write(response.body().bytes());
                    }
                    // The main Handler runs posts in order, so this task always runs before any
                    // page of the same file is added below.
                    main.post(() -> {
                        names.add(file.getName());
                        documents.add(pages);
                        rv.getAdapter().notifyDataSetChanged();
                    });
                    // The descriptor is opened read-only; closing the renderer also closes it.
                    try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                        for (int i = 0; i < renderer.getPageCount(); i++) {
                            // PdfRenderer allows one open page at a time, so each page is closed
                            // by try-with-resources before the next opens.
                            try (PdfRenderer.Page page = renderer.openPage(i)) {
                                // Twice the page size in each direction, e.g. a 595 by 842 page
                                // gives a 1190 by 1684 bitmap, about 8 MB at 4 bytes per pixel.
                                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                // A fresh ARGB bitmap is transparent and render draws only page
                                // content, so the white fill gives the page its background.
                                bitmap.eraseColor(Color.WHITE);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                // Adding on the main thread keeps the list the adapter iterates
                                // free of concurrent writes.
                                main.post(() -> {
                                    pages.add(bitmap);
                                    rv.getAdapter().notifyDataSetChanged();
                                });
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Throwable is caught per url, so after one toast the loop goes on with the
                    // next url.
                    main.post(() -> showToast("保单加载失败"));
                }
            }
        }).start();
    }

    /**
     * Empty: no retry is offered, and a failed document stays out of the list.
     */
    @Override
    public void onLoadRetry() {
    }
}
