/*
 * Binds the title text, the list and the back button of a RecorderPicFragment's view and sends
 * back taps to backClick; unbind nulls the fields and removes the listener.
 */
package com.quararia.fingertip.ui.recorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararia.fingertip.R;

public class RecorderPicFragment_ViewBinding implements Unbinder {
    private RecorderPicFragment target;

    private View view2131296924;

    public RecorderPicFragment_ViewBinding(final RecorderPicFragment target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The back button is looked up only to attach the listener and is not stored in a fragment
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        view2131296924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        RecorderPicFragment target = this.target;
        // A second unbind throws here before it can touch the already cleared held view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rv = null;

        // Removing the listener drops the captured fragment reference from the back button.
        view2131296924.setOnClickListener(null);
        view2131296924 = null;
    }
}
