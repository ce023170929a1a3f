/*
 * Accepts Uris whose scheme is http or https. It wraps each one as an f_2 built from
 * uri.toString() and hands it to the f_2 loader that the factory fetches from multiFactory. Width,
 * height and options pass through unchanged.
 */
package app.glide.loader;

import android.net.Uri;

import bb.f_2;
import bb.m_2;
import bb.n_2;
import bb.q_2;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * URI model loader to delegate to url loader.
 */
public class UriModelLoader implements m_2<Uri, InputStream> {

    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList("http", "https")
                    )
            );

    public final m_2<f_2, InputStream> delegate;

    public UriModelLoader(m_2<f_2, InputStream> provided) {
        this.delegate = provided;
    }

    @Override
    public boolean a(Uri uri) {
        // The comparison is exact, so "HTTP" is rejected. A Uri with no scheme is rejected too,
        // because getScheme() returns null and contains(null) on this set is false.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    @Override
    public m_2.a_2<InputStream> b(
            Uri uri,
            int width,
            int height,
            ua.d_2 options
    ) {
        return delegate.b(new f_2(uri.toString()), width, height, options);
    }

    public static class Factory implements n_2<Uri, InputStream> {

        @Override
        public m_2<Uri, InputStream> b(q_2 multiFactory) {
            // The delegate is looked up once, when the loader is built, not on each request.
            return new UriModelLoader(multiFactory.b(f_2.class, InputStream.class));
        }

    }

}
