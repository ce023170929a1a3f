/*
 * Holds the list and two text views of the alternatives item layout, which is inflated straight
 * into a caller's parent. inflate adds the layout to the parent, looks up each required child
 * under that parent, and wraps them with the parent itself as root. Any child that is not found
 * ends in a NullPointerException naming that child's resource. Every variant stores the same four
 * views, so the variant number is only recorded.
 */
package app.composition.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;

public final class AlternativesBinding implements ViewBinding {
  // Which layout this binding wraps; 1 = item alternatives
  public final int variant;

  public final View rootView;
  public final RecyclerView recyclerView;
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * Both branches assign the same four fields, so the views stored never depend on variant.
   */
  public AlternativesBinding(View rootView, RecyclerView recyclerView, TextView subtitleText,
      TextView titleText, int variant) {
    this.variant = variant;
    if (variant != 1) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      return;
    }
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static AlternativesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // With a non-null parent and no attach flag, the layout is attached to parent, so the lookups
    // below search parent and parent becomes the binding's root.
    inflater.inflate(R.layout.view_composition_detail_item_alternatives, parent);
    int id;
    // id is set before each lookup; a null result breaks out of the block with id still naming the
    // absent view, e.g. item_alternatives_subtitle if only the subtitle is absent.
    missingId: {
      id = R.id.item_alternatives;
      RecyclerView itemAlternatives = (RecyclerView) ViewBindings.findChildViewById(parent, id);
      if (itemAlternatives == null) {
        break missingId;
      }

      id = R.id.item_alternatives_subtitle;
      TextView itemAlternativesSubtitle = (TextView) ViewBindings.findChildViewById(parent, id);
      if (itemAlternativesSubtitle == null) {
        break missingId;
      }

      id = R.id.item_alternatives_title;
      TextView itemAlternativesTitle = (TextView) ViewBindings.findChildViewById(parent, id);
      if (itemAlternativesTitle == null) {
        break missingId;
      }

      return new AlternativesBinding(parent, itemAlternatives, itemAlternativesSubtitle, itemAlternativesTitle, 1);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Both branches return rootView, so getRoot gives the parent for any variant.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
