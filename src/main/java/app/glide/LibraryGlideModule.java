/*
 * Adds a no-op applyOptions on top of GlideRegistryModule, so a subclass may override neither
 * hook.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class LibraryGlideModule extends GlideRegistryModule implements GlideOptionsModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Default empty impl.
    }
}
