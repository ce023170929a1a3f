package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Stands for Glide's com.bumptech.glide.module.RegistersComponents (package-private in Glide 4.16,
 * so it cannot be named from here): the one member GlideRegistryModule implements.
 */
public interface GlideComponentsRegistrar {
    void registerComponents(Context context, Glide glide, Registry registry);
}
