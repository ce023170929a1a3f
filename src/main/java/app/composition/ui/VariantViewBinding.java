/*
 * One class stands for several layouts: each constructor overload fixes a variant number and
 * stores a root plus three children as Object, so users must cast each child according to the
 * variant. bindNotFound and bindStats search an inflated root for three children, throw a
 * NullPointerException with the resource name of the first one not found, and let the static types
 * of the found views select the overload. getRoot and getConstraintRoot cast the stored root back
 * to the type its variant implies.
 */
package app.composition.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;
import com.google.android.material.tabs.TabLayout;

public final class VariantViewBinding implements ViewBinding {
  // Root type per variant: 0, 3-6 and 9 = ConstraintLayout, 1 = FrameLayout,
  // 2 = LinearLayout, 7 and 8 = View
  public final int variant;

  // The root view followed by three child views whose types depend on the variant
  public final Object rootView;
  /**
   * Children are typed Object because each variant stores different view types in the same slot.
   */
  public final Object firstChild;
  public final Object secondChild;
  public final Object thirdChild;

  /**
   * Variant 0: two ComposeViews and a FragmentContainerView under a ConstraintLayout.
   */
  public VariantViewBinding(ConstraintLayout rootView, ComposeView firstChild, ComposeView secondChild,
      FragmentContainerView thirdChild) {
    this.variant = 0;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(FrameLayout rootView, ImageView firstChild, TextView secondChild, ImageView thirdChild) {
    this.variant = 1;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  /**
   * Variant 7: a pager, its tab strip and a text under a plain View root.
   */
  public VariantViewBinding(View rootView, ViewPager2 firstChild, TabLayout secondChild, TextView thirdChild) {
    this.variant = 7;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(LinearLayout rootView, ImageView firstChild, TextView secondChild, TextView thirdChild) {
    this.variant = 2;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  /**
   * Variants 3 and 5 share the first two parameter types; only the third child's type, ImageView
   * or TextView, decides which overload and variant apply.
   */
  public VariantViewBinding(ConstraintLayout rootView, ImageView firstChild, ImageView secondChild,
      ImageView thirdChild) {
    this.variant = 3;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(ConstraintLayout rootView, ImageView firstChild, ImageView secondChild,
      TextView thirdChild) {
    this.variant = 5;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(ConstraintLayout rootView, ImageView firstChild, LinearLayout secondChild,
      LinearLayout thirdChild) {
    this.variant = 4;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(ConstraintLayout rootView, TextView firstChild, TextView secondChild,
      TextView thirdChild) {
    this.variant = 6;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  /**
   * Variant 9 is the overload bindNotFound resolves to with its text, image, text argument order.
   */
  public VariantViewBinding(ConstraintLayout rootView, TextView firstChild, ImageView secondChild,
      TextView thirdChild) {
    this.variant = 9;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  public VariantViewBinding(View rootView, LinearLayout firstChild, TextView secondChild, TextView thirdChild) {
    this.variant = 8;
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  /**
   * Every case, default included, casts to ConstraintLayout, so this is only valid for variants
   * whose root is one; a FrameLayout, LinearLayout or other root throws ClassCastException.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (ConstraintLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      case 6:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Looks up body, image and title in that order; rootView must be a ConstraintLayout or the cast
   * at construction fails.
   */
  public static VariantViewBinding bindNotFound(View rootView) {
    int id;
    missingId: {
      id = R.id.not_found_body;
      TextView notFoundBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundBody == null) {
        break missingId;
      }

      id = R.id.not_found_img;
      ImageView notFoundImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundImg == null) {
        break missingId;
      }

      id = R.id.not_found_title;
      TextView notFoundTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notFoundTitle == null) {
        break missingId;
      }

      // Static types TextView, ImageView, TextView select the variant 9 constructor, so body
      // becomes firstChild, image secondChild and title thirdChild.
      return new VariantViewBinding((ConstraintLayout) rootView, notFoundBody, notFoundImg, notFoundTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Looks up icon, title and value in that order; the first absent one ends the search with its id
   * kept for the message.
   */
  public static VariantViewBinding bindStats(View rootView) {
    int id;
    missingId: {
      id = R.id.stat_icon;
      ImageView statIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statIcon == null) {
        break missingId;
      }

      id = R.id.stat_title;
      TextView statTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      // A LinearLayout root with ImageView, TextView, TextView selects the variant 2 constructor,
      // so getRoot later returns it as a LinearLayout.
      return new VariantViewBinding((LinearLayout) rootView, statIcon, statTitle, statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Variants 0, 3 to 6 and any unlisted number, such as 9, go through getConstraintRoot; 1 and 2
    // cast to their layout types, while 7 and 8 return the root as a plain View.
    switch (variant) {
      case 0:
        return getConstraintRoot();
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return getConstraintRoot();
      case 4:
        return getConstraintRoot();
      case 5:
        return getConstraintRoot();
      case 6:
        return getConstraintRoot();
      case 7:
        return (View) rootView;
      case 8:
        return (View) rootView;
      default:
        return getConstraintRoot();
    }
  }
}
