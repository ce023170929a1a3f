/*
 * Gives GlideComponentsRegistrar a no-op registerComponents, so subclasses override it only when
 * they register components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideRegistryModule implements GlideComponentsRegistrar {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default empty impl.
    }
}
