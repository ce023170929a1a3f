package com.solvirex.tacter.tft.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_home.xml (written by hand in the generated form); HomeFragment
 * looks the views up itself and hands them to the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ComposeView composeChangeSummonerContainer;
    public final ComposeView composeContainer;
    public final FragmentContainerView fragmentContainer;

    public FragmentHomeBinding(ConstraintLayout rootView, ComposeView composeChangeSummonerContainer,
            ComposeView composeContainer, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.composeChangeSummonerContainer = composeChangeSummonerContainer;
        this.composeContainer = composeContainer;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
