/*
 * Turns an f_2 model into a stream request, reusing a stored instance when its lookup key matches.
 * Every model is accepted. The timeout is read from the request options under TIMEOUT, which is
 * declared with 2500. All loaders built by one Factory share that Factory's single modelCache, so
 * a model stored by one loader is reused by the others.
 */
package app.glide.loader;

import bb.f_2;
import bb.l_2;
import bb.m_2;
import bb.n_2;
import bb.q_2;

import java.io.InputStream;
import java.util.Objects;

import va.j_2;

/**
 * Simple model loader for fetching media over http/https.
 */
public class GlideUrlModelLoader implements m_2<f_2, InputStream> {
    public static final ua.c_2<Integer> TIMEOUT =
            ua.c_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final l_2<f_2, f_2> modelCache;

    public GlideUrlModelLoader(l_2<f_2, f_2> modelCache) {
        super();
        this.modelCache = modelCache;
    }

    @Override
    public m_2.a_2<InputStream> b(
            f_2 model,
            int width,
            int height,
            ua.d_2 options
    ) {
        // Reuse a cached equal model when one exists, otherwise cache this one.
        l_2<f_2, f_2> localCache = modelCache;
        f_2 url = model;
        // When the cache is null, the model is used as given and nothing is stored.
        if (localCache != null) {
            l_2.b_2 key = l_2.b_2.a(model, 0, 0);
            Object cached = localCache.a.a(key);
            key.b();
            f_2 cachedUrl = (f_2) cached;
            // Example: the first call with model A finds nothing, so it stores A and uses A. A
            // later call whose key matches A's gets back the stored A instead of its own object.
            if (cachedUrl == null) {
                l_2<f_2, f_2> cache = modelCache;
                Objects.requireNonNull(cache);
                l_2.b_2 putKey = l_2.b_2.a(model, 0, 0);
                // The store uses a newly built key, because the lookup key has already been passed
                // to b().
                cache.a.d(putKey, model);
            } else {
                url = cachedUrl;
            }
        }

        int timeout = options.c(TIMEOUT).intValue();
        // The returned pair holds the chosen url and a j_2 built from that url and the timeout.
        return new m_2.a_2<>(url, new j_2(url, timeout));
    }

    @Override
    public boolean a(f_2 model) {
        return true;
    }

    /**
     * Factory for {@link GlideUrlModelLoader}s sharing one model cache.
     */
    public static class Factory implements n_2<f_2, InputStream> {

        /**
         * One instance per Factory, created with 500L and handed to each loader this Factory
         * builds.
         */
        public final l_2<f_2, f_2> cache = new l_2<>(500L);

        @Override
        public m_2<f_2, InputStream> b(q_2 multiFactory) {
            return new GlideUrlModelLoader(cache);
        }

    }

}
