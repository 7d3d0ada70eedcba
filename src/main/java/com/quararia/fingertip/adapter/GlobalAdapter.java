/*
 * Supplies the status view that Gloading shows: a loading animation, a network-error panel whose
 * click runs the retry task, or a hidden view after success. getView reuses a passed-in
 * GlobalLoadingStatusView, or builds one if none is given, then applies the status. Three extra
 * codes decide whether the panel sits below a top margin or flush at the top.
 */
package com.quararia.fingertip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.billy.android.loading.Gloading;
import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.util.Tool;

public class GlobalAdapter implements Gloading.Adapter {

  /**
   * Error panel placed with the same top margin that loading uses.
   */
  public static final int NET_ERROR               = 1000;
  // 网络不可用，而且不要有同上面一样有margin
  public static final int NET_ERROR_NOT_NEED_MARGIN = 1001;
  /**
   * Loading animation placed at the top with no margin.
   */
  public static final int LOADING_NOT_NEED_MARGIN   = 1002;



  @Override
  public View getView(Gloading.Holder holder, View convertView, int status) {
    GlobalLoadingStatusView statusView = null;
    // A convertView of any other type is discarded and a new view is built, so the retry task is
    // bound only when a view is created.
    if (convertView != null && convertView instanceof GlobalLoadingStatusView) {
      statusView = (GlobalLoadingStatusView) convertView;
    }
    if (statusView == null) {
      statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
    }
    statusView.setStatus(status);
    return statusView;
  }

  public int getStatusBarHeight(Context context) {
    int statusBarHeight = 0;
    // Looks up the platform status_bar_height dimen by name and returns 0 when the identifier is
    // missing.
    int resourceId      = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
    }
    return statusBarHeight;
  }

  class GlobalLoadingStatusView extends RelativeLayout {
    View                  view;
    ConstraintLayout      cNetError;
    ImageView             loading;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
      super(context);
      view      = LayoutInflater.from(context).inflate(R.layout.layout_data_state, this, false);
      cNetError = view.findViewById(R.id.c_net_error);
      loading = view.findViewById(R.id.loading);
      // Glide loads the loading mipmap into the image view once, at construction.
      Glide.with(context).load(R.mipmap.loading).into(loading);

      cNetError.setOnClickListener(v -> retryTask.run());

      LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      // Adding the view with RelativeLayout params is what makes the cast in setStatus valid.
      addView(view, layoutParams);
    }

    public void setStatus(int status) {
      LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
      switch (status) {
        case Gloading.STATUS_LOADING:
          // The top margin is the status bar height plus 50 dp converted with Tool.dip2px.
          layoutParams.setMargins(0, getStatusBarHeight(getContext()) + Tool.dip2px(getContext(), 50), 0, 0);
          view.setLayoutParams(layoutParams);
          setVisibility(View.VISIBLE);
          loading.setVisibility(View.VISIBLE);
          cNetError.setVisibility(View.GONE);


          break;
        case Gloading.STATUS_LOAD_SUCCESS:
          // Success hides the whole status view along with both of its children.
          setVisibility(View.GONE);
          cNetError.setVisibility(View.GONE);
          loading.setVisibility(View.GONE);


          break;
        // Failure changes nothing, so the view keeps whatever the previous status drew.
        case Gloading.STATUS_LOAD_FAILED:

          break;
        default:
          // Custom codes are handled here; any unknown code leaves the view as it was.
          switch (status) {

            case NET_ERROR:
              layoutParams.setMargins(0, getStatusBarHeight(getContext()) + Tool.dip2px(getContext(), 50), 0, 0);
              view.setLayoutParams(layoutParams);


              loading.setVisibility(View.GONE);



              setVisibility(View.VISIBLE);

              cNetError.setVisibility(View.VISIBLE);


              break;
            case NET_ERROR_NOT_NEED_MARGIN:
              loading.setVisibility(View.GONE);

              setVisibility(View.VISIBLE);
              cNetError.setVisibility(View.VISIBLE);

              // Margins are reset to zero because a reused view may still carry the offset from a
              // loading or NET_ERROR status.
              layoutParams.setMargins(0, 0, 0, 0);
              view.setLayoutParams(layoutParams);
              break;
            case LOADING_NOT_NEED_MARGIN:
              setVisibility(View.VISIBLE);

              loading.setVisibility(View.VISIBLE);


              cNetError.setVisibility(View.GONE);

              layoutParams.setMargins(0, 0, 0, 0);
              view.setLayoutParams(layoutParams);
              break;

          }
          break;

      }


    }
  }
}
