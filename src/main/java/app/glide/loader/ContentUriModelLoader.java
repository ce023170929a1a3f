/*
 * Opens an InputStream for Uris that f_2.m accepts and whose path has no "video" segment; Uris
 * with such a segment are left to VideoUriModelLoader. b returns null unless f_2.n(width, height)
 * holds. Otherwise it pairs a qb.b_2 built from the Uri with the result of wa.b_2.c over the
 * application context's ContentResolver.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import bb.m_2;
import bb.n_2;
import bb.q_2;

import app.ui.util.f_2;

import java.io.InputStream;

/**
 * ContentResolver model loader.
 */
public class ContentUriModelLoader implements m_2<Uri, InputStream> {

    public final Context context;

    public ContentUriModelLoader(Context context) {
        // Keeps the application context, so the loader holds no reference to an Activity that may
        // have been passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean a(Uri uri) {
        return f_2.m(uri)
                && !uri.getPathSegments().contains("video");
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
        return new m_2.a_2<InputStream>(
                new qb.b_2(uri),
                wa.b_2.c(context, uri,
                        new wa.b_2.a_2(context.getContentResolver())));

    }

    /**
     * Factory for loading {@link InputStream}s from image {@link Uri}s.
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
            return new ContentUriModelLoader(context);
        }
    }

}
