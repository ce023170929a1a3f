/*
 * Groups the views of a details screen: a frame root, a button, title and subtitle texts, an
 * image, two lists, a scroll view, a divider and a bottom sheet, plus two nested bindings. The
 * binding has no lookup method of its own, so whoever builds it must have found every view first.
 * getRoot returns the frame root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvirex.tacter.tft.commons.customviews.ItemDetailsBottomSheet;
import com.google.android.material.button.MaterialButton;

public final class DetailsBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final MaterialButton button;
  public final TextView titleText;
  public final RecyclerView recyclerView;
  /**
   * bodyHolder and footerHolder are bindings, not views, so their views are reached through those
   * objects.
   */
  public final TryAgainBinding bodyHolder;
  public final ImageView image;
  public final TextView subtitleText;
  public final LoadingStateBinding footerHolder;
  public final RecyclerView secondRecyclerView;
  public final NestedScrollView scrollView;
  public final View divider;
  public final ItemDetailsBottomSheet bottomSheet;

  /**
   * Stores each argument as given with no null or type checks; any validation is the caller's job.
   */
  public DetailsBinding(FrameLayout rootView, MaterialButton button, TextView titleText,
      RecyclerView recyclerView, TryAgainBinding bodyHolder, ImageView image,
      TextView subtitleText, LoadingStateBinding footerHolder,
      RecyclerView secondRecyclerView, NestedScrollView scrollView, View divider,
      ItemDetailsBottomSheet bottomSheet) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.bodyHolder = bodyHolder;
    this.image = image;
    this.subtitleText = subtitleText;
    this.footerHolder = footerHolder;
    this.secondRecyclerView = secondRecyclerView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.bottomSheet = bottomSheet;
  }

  @Override
  public View getRoot() {
    // The FrameLayout root is returned typed as a plain View.
    return rootView;
  }
}
