/*
 * Holds twenty-five views of the settings screen as final fields under one CoordinatorLayout root:
 * thirteen LinearLayouts, nine TextViews, a toolbar, a Switch and a MaterialButton. It exposes
 * that root twice, through a() as a plain View for b4.a_2 and through getRoot() as a
 * CoordinatorLayout. There is no bind or inflate method, so construction and every lookup happen
 * outside this class.
 */
package com.solvirex.tacter.tft.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/fragment_settings (written by hand in the form of the generated bindings);
 * SettingsFragment builds it through FragmentBindingFactory.
 */
public final class FragmentSettingsBinding implements b4.a_2 {
    private final CoordinatorLayout rootView;
    /**
     * Typed as a LinearLayout, unlike the other fields ending in Label, which are TextViews, so
     * TextView methods are not available on it.
     */
    public final LinearLayout autolockSettingLabel;
    /**
     * The framework android.widget.Switch, not the AppCompat SwitchCompat used on the item
     * combinations screen.
     */
    public final Switch autolockSettingSwitch;
    public final LinearLayout emailUs;
    public final LinearLayout entrypointSetting;
    public final TextView entrypointSettingLabel;
    public final TextView entrypointSettingValue;
    public final LinearLayout followInstagram;
    public final LinearLayout followTwitter;
    public final MaterialButton getTacterProButton;
    public final LinearLayout joinDiscord;
    public final LinearLayout languageSetting;
    public final TextView languageSettingLabel;
    public final TextView languageSettingValue;
    public final LinearLayout logout;
    public final TextView onboardingSettingLabel;
    public final TextView privacyLink;
    public final LinearLayout rateApp;
    public final LinearLayout requestFeature;
    public final Toolbar settingsToolbar;
    public final LinearLayout shareApp;
    public final LinearLayout tacterProContainer;
    public final TextView tacterProToolbarCaption;
    public final TextView tacterVersionLabel;
    public final TextView termsLink;
    public final LinearLayout yt;

    /**
     * Public and unchecked: arguments are stored in the order given. With thirteen LinearLayout
     * and nine TextView parameters, swapping two of the same type still compiles yet binds the
     * wrong views, so callers must follow this exact order.
     */
    public FragmentSettingsBinding(CoordinatorLayout rootView,
            LinearLayout autolockSettingLabel,
            Switch autolockSettingSwitch,
            LinearLayout emailUs,
            LinearLayout entrypointSetting,
            TextView entrypointSettingLabel,
            TextView entrypointSettingValue,
            LinearLayout followInstagram,
            LinearLayout followTwitter,
            MaterialButton getTacterProButton,
            LinearLayout joinDiscord,
            LinearLayout languageSetting,
            TextView languageSettingLabel,
            TextView languageSettingValue,
            LinearLayout logout,
            TextView onboardingSettingLabel,
            TextView privacyLink,
            LinearLayout rateApp,
            LinearLayout requestFeature,
            Toolbar settingsToolbar,
            LinearLayout shareApp,
            LinearLayout tacterProContainer,
            TextView tacterProToolbarCaption,
            TextView tacterVersionLabel,
            TextView termsLink,
            LinearLayout yt) {
        this.rootView = rootView;
        this.autolockSettingLabel = autolockSettingLabel;
        this.autolockSettingSwitch = autolockSettingSwitch;
        this.emailUs = emailUs;
        this.entrypointSetting = entrypointSetting;
        this.entrypointSettingLabel = entrypointSettingLabel;
        this.entrypointSettingValue = entrypointSettingValue;
        this.followInstagram = followInstagram;
        this.followTwitter = followTwitter;
        this.getTacterProButton = getTacterProButton;
        this.joinDiscord = joinDiscord;
        this.languageSetting = languageSetting;
        this.languageSettingLabel = languageSettingLabel;
        this.languageSettingValue = languageSettingValue;
        this.logout = logout;
        this.onboardingSettingLabel = onboardingSettingLabel;
        this.privacyLink = privacyLink;
        this.rateApp = rateApp;
        this.requestFeature = requestFeature;
        this.settingsToolbar = settingsToolbar;
        this.shareApp = shareApp;
        this.tacterProContainer = tacterProContainer;
        this.tacterProToolbarCaption = tacterProToolbarCaption;
        this.tacterVersionLabel = tacterVersionLabel;
        this.termsLink = termsLink;
        this.yt = yt;
    }

    /**
     * Returns the same object as getRoot, typed only as View, so code that holds the binding
     * through b4.a_2 gets the CoordinatorLayout without knowing its type.
     */
    @Override
    public View a() {
        return rootView;
    }

    /**
     * Covariant return: callers holding the concrete binding get the CoordinatorLayout type
     * without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
