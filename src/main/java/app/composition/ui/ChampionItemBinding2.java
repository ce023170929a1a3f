/*
 * Binds an already inflated champion item view. bind looks up a linear layout, a name text, three
 * star images and a thumbnail under the given root, always in that order, and stores them together
 * with the root. The first lookup that returns null stops the search and throws a
 * NullPointerException carrying that view's resource name, so later ids are not checked. getRoot
 * hands back the view passed to bind.
 */
package app.composition.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvirex.tacter.tft.R;

public final class ChampionItemBinding2 implements ViewBinding {
  public final View rootView;
  /**
   * Holds the view found under R.id.champion_items.
   */
  public final LinearLayout dorraRio;
  public final TextView championName;
  public final ImageView starLevel1;
  public final ImageView starLevel2;
  public final ImageView starLevel3;
  public final ImageView championThumbnail;

  public ChampionItemBinding2(
      View rootView,
      LinearLayout dorraRio,
      TextView championName,
      ImageView starLevel1,
      ImageView starLevel2,
      ImageView starLevel3,
      ImageView championThumbnail) {
    this.rootView = rootView;
    this.dorraRio = dorraRio;
    this.championName = championName;
    this.starLevel1 = starLevel1;
    this.starLevel2 = starLevel2;
    this.starLevel3 = starLevel3;
    this.championThumbnail = championThumbnail;
  }

  /**
   * rootView must contain all six ids; a view found under one of them with a different type fails
   * its cast with ClassCastException instead of the NullPointerException below.
   */
  public static ChampionItemBinding2 bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the view that was
    // absent, e.g. champion_star_level_2 when only that star is absent.
    missingId: {
      id = R.id.champion_items;
      LinearLayout dorraRio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dorraRio == null) {
        break missingId;
      }

      id = R.id.champion_name;
      TextView championName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (championName == null) {
        break missingId;
      }

      id = R.id.champion_star_level_1;
      ImageView starLevel1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starLevel1 == null) {
        break missingId;
      }

      id = R.id.champion_star_level_2;
      ImageView starLevel2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starLevel2 == null) {
        break missingId;
      }

      id = R.id.champion_star_level_3;
      ImageView starLevel3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (starLevel3 == null) {
        break missingId;
      }

      id = R.id.champion_thumbnail;
      ImageView championThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (championThumbnail == null) {
        break missingId;
      }

      return new ChampionItemBinding2(rootView, dorraRio, championName, starLevel1, starLevel2,
          starLevel3, championThumbnail);
    }
    // Reached only by a break; getResourceName turns the remembered id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Returns the view bind searched, not one of its children.
    return rootView;
  }
}
