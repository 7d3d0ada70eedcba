/*
 * Supplies ViewPager pages that each show one image from a list of ImageBean entries in a
 * draggable photo view. Each page is a RelativeLayout with a black backing View under a
 * DragPhotoView, and Glide loads the bean's URL into the photo view. The finish callback is wired
 * into a page when the page is created. The pager's primary page is remembered so callers can
 * fetch it.
 */
package com.quararia.fingertip.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.ImageBean;
import com.quararia.fingertip.widget.DragPhotoView;

import java.util.List;

public class DragPageAdapter extends PagerAdapter {

  private static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

  private List<ImageBean> imageBeans;
  /**
   * The last page object the pager reported as primary; it stays null until setPrimaryItem first
   * runs.
   */
  private View mCurrentView;

  private OnFinish onFinish;

  public DragPageAdapter(List<ImageBean> imageBeans) {
    this.imageBeans = imageBeans;
  }

  @Override
  public int getCount() {
    return imageBeans.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Pages are matched by identity because instantiateItem returns the same RelativeLayout it
    // added to the container.
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {

    RelativeLayout rl = new RelativeLayout(container.getContext());
    View view = new View(rl.getContext());
    view.setBackgroundColor(Color.BLACK);
    rl.addView(view, 0, container.getLayoutParams());
    DragPhotoView photoView = new DragPhotoView(container.getContext(), view);
    // The callback is read only here, so setOnFinish must run before pages are created; a page
    // built earlier never reports finishing or clicks.
    if (onFinish != null) {
      photoView.setOnFinish(() -> onFinish.onFinish(photoView, view));
      photoView.setOnClickListener(v -> onFinish.onFinish(photoView, view));
    }
    photoView.setId(R.id.photoview);
    view.setId(R.id.view);

    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

    Glide.with(container.getContext())
        .load(imageBeans.get(position).getUrl())
        .into(photoView);

    rl.addView(photoView, 1, container.getLayoutParams());
    container.addView(rl);
    rl.setTag(position);
    return rl;
  }

  @Override
  public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    mCurrentView = (View) object;
    super.setPrimaryItem(container, position, object);
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  public void setOnFinish(OnFinish onFinish) {
    this.onFinish = onFinish;
  }

  public View getmCurrentView() {
    return mCurrentView;
  }

  public interface OnFinish {
    void onFinish(DragPhotoView imageView, View view);
  }
}
