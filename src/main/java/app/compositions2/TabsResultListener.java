/*
 * Fragment-result handler shared by two screens. The constructor used sets kind 0 for
 * CompositionsTabsFragment or 1 for GuidesRootFragment. The owner is stored as Object and cast
 * back per kind. When a result bundle carries navigate true, the owner's pager moves to its second
 * page.
 */
package app.compositions2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsFragment;
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.guidesList.GuidesRootFragment;

import interop.jo1;

public final class TabsResultListener implements FragmentResultListener {
    public final Object owner;
    public final int kind;

    public TabsResultListener(CompositionsTabsFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onFragmentResult(String _0, Bundle bundle) {
        switch (this.kind) {
            case 0:
                CompositionsTabsFragment owner = (CompositionsTabsFragment) this.owner;
                jo1.f(owner, "this$0");
                jo1.f(_0, "$noName_0");
                jo1.f(bundle, "bundle");
                // getBoolean defaults to false, so a bundle that lacks the key or holds false
                // leaves the page unchanged. Only an explicit true moves to index 1, the second
                // page. The request key passed first is not examined.
                if (bundle.getBoolean("navigate", false)) {
                    owner.getBinding().compositionsFragmentContainer.setCurrentItem(1);
                    return;
                }
                return;
            case 1:
                GuidesRootFragment fragment = (GuidesRootFragment) this.owner;
                jo1.f(fragment, "this$0");
                jo1.f(_0, "$noName_0");
                jo1.f(bundle, "bundle");
                if (bundle.getBoolean("navigate", false)) {
                    fragment.getBinding().pager.setCurrentItem(1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public TabsResultListener(GuidesRootFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
