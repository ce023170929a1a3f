/*
 * Counterpart of ContentUriModelLoader for Uris whose path has a "video" segment. b answers only
 * when f_2.n(width, height) holds and the a0_2.d option equals -1; otherwise it returns null. On
 * the stream side it passes wa.b_2.b_3 where ContentUriModelLoader passes wa.b_2.a_2.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import bb.m_2;
import bb.n_2;
import bb.q_2;

import eb.a0_2;

import app.ui.util.f_2;

import java.io.InputStream;

/**
 * ContentResolver video model loader.
 */
public class VideoUriModelLoader implements m_2<Uri, InputStream> {

    public final Context context;

    public VideoUriModelLoader(Context context) {
        // Keeps the application context, so the loader holds no reference to an Activity that may
        // have been passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean a(Uri uri) {
        return f_2.m(uri)
                && uri.getPathSegments().contains("video");
    }

    @Override
    public m_2.a_2<InputStream> b(
            Uri uri,
            int width,
            int height,
            ua.d_2 options
    ) {
        if (!f_2.n(width, height)) {
            return null;
        }
        // Only loads when the option is set to -1.
        Long optionValue = options.c(a0_2.d);
        // The null check must come first, because optionValue == -1L unboxes the Long and would
        // throw on null. Any value other than -1, for example 0, also returns null.
        if (optionValue == null || !(optionValue == -1L)) {
            return null;
        }

        return new m_2.a_2<InputStream>(
                new qb.b_2(uri),
                wa.b_2.c(context, uri,
                        new wa.b_2.b_3(context.getContentResolver())));
    }

    /**
     * Factory for loading {@link InputStream}s from video {@link Uri}s.
     */
    public static class Factory implements n_2<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public m_2<Uri, InputStream> b(q_2 multiFactory) {
            // multiFactory is not used. The constructor converts the stored context to the
            // application context.
            return new VideoUriModelLoader(context);
        }
    }

}
