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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.digger.AppModule;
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
 * their pages one after another.
 */
public class PdfBrowserFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;

    private final List<Bitmap> pages = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_pdf_browser;
    }

    @Override
    public boolean initView() {
        getDigger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("保单预览");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView page = new ImageView(parent.getContext());
                page.setAdjustViewBounds(true);
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(pages.get(position));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        load(getArguments().getStringArrayList("urls"), rv);
        return true;
    }

    private void load(List<String> urls, RecyclerView rv) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(AppModule.serverAddress(getContext())).build();
        File dir = requireContext().getCacheDir();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Bitmap> rendered = new ArrayList<>();
            try {
                for (String url : urls) {
                    File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
                    try (Response response = client.newCall(new Request.Builder()
                            .url(url.startsWith("http") ? url : "https://files.app.example/" + url).build()).execute();
                         FileOutputStream out = new FileOutputStream(file)) {
                        if (!response.isSuccessful()) throw new IllegalStateException("保单下载失败");
                        out.write(response.body().bytes());
                    }
                    try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                        for (int i = 0; i < renderer.getPageCount(); i++) {
                            try (PdfRenderer.Page page = renderer.openPage(i)) {
                                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                                bitmap.eraseColor(Color.WHITE);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                rendered.add(bitmap);
                            }
                        }
                    }
                }
                main.post(() -> {
                    pages.addAll(rendered);
                    rv.getAdapter().notifyDataSetChanged();
                });
            } catch (Exception e) {
                main.post(() -> showToast("保单加载失败"));
            }
        }).start();
    }

    @Override
    public void onLoadRetry() {
    }
}
