// Stand-in for ezy's RoundButton: a TextView whose plain colour background gets fully rounded ends.
package ezy.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundButton extends AppCompatTextView {

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads none of ezy's RoundButton attributes; only a plain colour background gets rounded.
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) getBackground()).getColor());
            round.setCornerRadius(Float.MAX_VALUE);
            setBackground(round);
        }
    }
}
