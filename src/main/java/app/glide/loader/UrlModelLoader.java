/*
 * Accepts every URL and forwards it, wrapped in an f_2, to the f_2-to-InputStream loader obtained
 * from multiFactory. Width, height and options pass through unchanged.
 */
package app.glide.loader;

import bb.f_2;
import bb.m_2;
import bb.n_2;
import bb.q_2;

import java.io.InputStream;
import java.net.URL;

/**
 * URL model loader to delegate to url loader.
 */
public class UrlModelLoader implements m_2<URL, InputStream> {

    public final m_2<f_2, InputStream> delegate;

    public UrlModelLoader(m_2<f_2, InputStream> provided) {
        this.delegate = provided;
    }

    @Override
    public m_2.a_2<InputStream> b(
            URL url,
            int width,
            int height,
            ua.d_2 options) {
        // The delegate's result is returned as is, with no check of its own.
        return delegate.b(new f_2(url), width, height, options);
    }

    @Override
    public boolean a(URL url) {
        return true;
    }

    public static class Factory implements n_2<URL, InputStream> {

        @Override
        public m_2<URL, InputStream> b(q_2 multiFactory) {
            return new UrlModelLoader(multiFactory.b(f_2.class, InputStream.class));
        }

    }

}
