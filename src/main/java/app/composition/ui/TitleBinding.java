/*
 * Pairs a root view with one title text view; the constructor stores both as given and getRoot
 * returns the root.
 */
package app.composition.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
  public final View rootView;
  public final TextView title;

  public TitleBinding(View rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
