/*
 * Binds the champions screen layout to its tab pager, tab strip, menu icon with its Lottie
 * animation, and toolbar caption text. inflate inflates R.layout.fragment_champions with
 * attachment deferred, optionally adds it to parent, and hands the root to bind. bind resolves
 * five ids in order under the ConstraintLayout root. It returns a binding only when all five are
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_champions.xml (written by hand in the generated form). */
public final class FragmentChampionsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager championsFragmentContainer;
    public final TabLayout championsFragmentTablayout;
    /**
     * Typed as LottieAnimationView, so the view with id menu_animation must be that class or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    public final LottieAnimationView menuAnimation;
    public final ImageView menuIcon;
    public final TextView tacterProToolbarCaption;

    private FragmentChampionsBinding(ConstraintLayout rootView, ViewPager championsFragmentContainer,
            TabLayout championsFragmentTablayout, LottieAnimationView menuAnimation, ImageView menuIcon,
            TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.championsFragmentContainer = championsFragmentContainer;
        this.championsFragmentTablayout = championsFragmentTablayout;
        this.menuAnimation = menuAnimation;
        this.menuIcon = menuIcon;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentChampionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned binding wraps the layout root, not parent;
        // parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_champions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChampionsBinding bind(View rootView) {
        // Tracks the id under lookup so the message after a break names the missing view.
        int id;
        missingId: {
            id = R.id.champions_fragment_container;
            ViewPager container = rootView.findViewById(id);
            if (container == null) break missingId;
            id = R.id.champions_fragment_tablayout;
            TabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) break missingId;
            id = R.id.menu_animation;
            LottieAnimationView menuAnimation = rootView.findViewById(id);
            if (menuAnimation == null) break missingId;
            id = R.id.menu_icon;
            ImageView menuIcon = rootView.findViewById(id);
            if (menuIcon == null) break missingId;
            id = R.id.tacter_pro_toolbar_caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) break missingId;
            // Reached only after all five lookups succeed. The root cast requires a
            // ConstraintLayout.
            return new FragmentChampionsBinding((ConstraintLayout) rootView, container, tablayout,
                    menuAnimation, menuIcon, caption);
        }
        // The message is built from the id left by the failed lookup, resolved to its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
