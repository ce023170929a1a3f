package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Stands for Glide's com.bumptech.glide.module.AppliesOptions (package-private in Glide 4.16, so it
 * cannot be named from here): the one member LibraryGlideModule implements.
 */
public interface GlideOptionsModule {
    void applyOptions(Context context, GlideBuilder builder);
}
