package s3;

import androidx.room.util.StringUtil;

/** Minified name of androidx.room.util.StringUtil (room-runtime 2.6.1): a() is appendPlaceholders(). */
public final class d_2 {
    private d_2() {
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
