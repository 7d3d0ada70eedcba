/*
 * Provides an edit field capped at four characters that hands the whole entry to a listener
 * whenever its text reaches that length. Both constructors install the cap, so input beyond it is
 * dropped.
 */
package com.xh.baselibrary.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/** A code field of fixed length that reports the entry once it is complete. */
public class PwdEditText extends EditText {
    private static final int LENGTH = 4;
    private OnInputFinishListener onInputFinishListener;

    public PwdEditText(Context context) {
        super(context);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters the layout attributes installed, so four is the limit
        // whatever the XML sets.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves exactly four characters, so deleting one and typing it
        // again reports again. With no listener set, input is still capped.
        if (onInputFinishListener != null && text.length() == LENGTH) {
            onInputFinishListener.onInputFinish(text.toString());
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String text);
    }
}
