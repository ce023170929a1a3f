/*
 * Stores the chosen language tag and applies it to resources only when init or setLocale runs.
 * Unlike Lingver, init registers no activity or configuration callbacks, so the locale is not
 * reapplied to activities created later or after a system configuration change.
 */
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for Lingver ({@code com.yariksoffice.lingver.Lingver}, not served): keeps the app's chosen
 * locale in its own preferences file, makes it the default locale and applies it to the resources
 * of the application and of the context it is given. Only the members the app calls.
 */
public final class Lingver {
    private static final String PREFS = "lingver_preference";
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;

    private final SharedPreferences prefs;
    private final Application application;

    private Lingver(Application application, Locale defaultLocale) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_LANGUAGE)) {
            prefs.edit().putString(KEY_LANGUAGE, defaultLocale.toLanguageTag()).apply();
        }
    }

    /** Throws IllegalStateException before {@link #init}, as Lingver does. */
    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    public static synchronized Lingver init(Application application, Locale defaultLocale) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        Lingver lingver = new Lingver(application, defaultLocale);
        instance = lingver;
        lingver.apply(application, lingver.getLocale());
        return lingver;
    }

    public static Lingver init(Application application, String defaultLanguage) {
        return init(application, new Locale(defaultLanguage));
    }

    public Locale getLocale() {
        return Locale.forLanguageTag(prefs.getString(KEY_LANGUAGE, Locale.getDefault().toLanguageTag()));
    }

    public String getLanguage() {
        return getLocale().getLanguage();
    }

    public void setLocale(Context context, Locale locale) {
        prefs.edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        apply(context, locale);
        if (context != application) {
            apply(application, locale);
        }
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
