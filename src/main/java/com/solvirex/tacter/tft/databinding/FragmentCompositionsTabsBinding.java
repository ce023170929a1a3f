/*
 * Binds the compositions tab screen, rooted in a CoordinatorLayout, to its ViewPager, TabLayout,
 * Toolbar and caption TextView. inflate inflates R.layout.fragment_compositions_tabs, optionally
 * attaches it to parent and calls bind. bind casts the root and hands four findViewById results
 * straight to the constructor. The constructor's parameter types fix the type each generic lookup
 * is cast to.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solvirex.tacter.tft.R;

/** View binding of res/layout/fragment_compositions_tabs.xml (written by hand in the generated form). */
public final class FragmentCompositionsTabsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ViewPager compositionsFragmentContainer;
    public final TabLayout compositionsFragmentTablayout;
    public final Toolbar compositionsToolbar;
    /**
     * Looked up with the id tacter_pro_toolbar_caption, the same id the champions screen binding
     * uses for its caption.
     */
    public final TextView tacterProToolbarCaption;

    private FragmentCompositionsTabsBinding(CoordinatorLayout rootView,
            ViewPager compositionsFragmentContainer, TabLayout compositionsFragmentTablayout,
            Toolbar compositionsToolbar, TextView tacterProToolbarCaption) {
        this.rootView = rootView;
        this.compositionsFragmentContainer = compositionsFragmentContainer;
        this.compositionsFragmentTablayout = compositionsFragmentTablayout;
        this.compositionsToolbar = compositionsToolbar;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentCompositionsTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_compositions_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCompositionsTabsBinding bind(View rootView) {
        // Each findViewById call infers its return type from the matching constructor parameter,
        // so a view of the wrong class under an id throws ClassCastException here. The first
        // argument's cast likewise requires a CoordinatorLayout root.
        return new FragmentCompositionsTabsBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.compositions_fragment_container),
                rootView.findViewById(R.id.compositions_fragment_tablayout),
                rootView.findViewById(R.id.compositions_toolbar),
                rootView.findViewById(R.id.tacter_pro_toolbar_caption));
    }
}
