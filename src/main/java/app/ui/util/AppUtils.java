/*
 * Static helpers with no shared state: interpolator defaults taken from a bit mask, pair-wise
 * array insertion and removal, integer progression bounds, keyframe animation parsing with
 * optional density scaling, and decimal rounding. Others map stored match rows and summoner data
 * into display models, check SQLite table schemas, limit database file permissions, and run a JSON
 * POST on the caller's thread that reports through a callback. The animation parsers all go
 * through KeyframeListParser.parse, and toMatchSummary uses formatRank for its rank text.
 */
package app.ui.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import animatable.FloatAnimation;
import animatable.PointAnimation;
import animatable.ScalarAnimation;
import animatable.ShapeAnimation;

import app.auth.JsonMapper;
import app.auth.JsonRequest;
import app.auth.JsonResponse;
import app.auth.ResponseCallback;
import app.auth.ThrowableCompat;
import app.lol.model.LOLMatchPerformance;
import app.lol.model.QueueType;
import app.model.SummonerMatchEntity;
import app.tft.TftSummoner;
import app.tft.TftSummonerLeague;

import collections.ArrayCopies;
import collections.EmptyCollections;

import com.solvirex.tacter.tft.lol.model.LOLItem;
import com.solvirex.tacter.tft.lol.model.LOLMatchChampion;
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch;
import com.solvirex.tacter.tft.lol.model.Role;
import com.google.android.gms.internal.firebase_auth_api.zzqe;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import composition.Composition;
import display.ScreenDensity;
import frames.KeyframeEntry;
import json.InvalidJsonException;
import json.JsonSource;
import motion.DefaultInterpolator;
import motion.Interpolator;
import net.ConnectionConfigurer;
import parser.FloatValueReader;
import parser.KeyframeListParser;
import parser.PointValueReader;
import parser.ScalarValueReader;
import parser.ShapeValueReader;
import parser.ValueReader;
import platform.PlatformHolder;
import summary.RankBadge;
import summary.SummaryItem;
import text.TextCase;
import types.TypeFactory;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;

public class AppUtils {

    // Bit 2 of the mask means y1 was not given and defaults to 1.
    public static Interpolator createInterpolator(float x1, float y1, int i) {
        // Only the bit with value 2 is tested, so other mask bits are ignored and x1 is always
        // used as given. For example, i = 3 replaces y1 with 1.
        if ((i & 2) != 0) {
            y1 = 1.0f;
        }
        return new DefaultInterpolator(x1, y1);
    }

    /**
     * Returns an array two longer with first at index and second at index + 1. The two copies fill
     * the part before index and the shifted tail around that gap, so [a, b, c] with index 1 gives
     * [a, first, second, b, c].
     */
    public static final Object[] insertPairAt(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ArrayCopies.copyRangeDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyRange(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Opposite of insertPairAt: drops the slots at index and index + 1, so [a, x, y, b] with index
     * 1 gives [a, b]. An array shorter than two gives a negative length, which throws
     * NegativeArraySizeException.
     */
    public static final Object[] removePairAt(Object[] array, int index) {
        Object[] result = new Object[array.length - 2];
        ArrayCopies.copyRangeDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyRange(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Same scheme for a single slot: [a, b, c] with index 1 gives [a, c]. An empty array throws
     * NegativeArraySizeException when the result is sized.
     */
    public static final Object[] removeElementAt(Object[] array, int index) {
        Object[] result = new Object[array.length - 1];
        ArrayCopies.copyRangeDefault(array, result, 0, 0, index, 6);
        ArrayCopies.copyRange(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Skips the call when both arguments are the same object, because Throwable.addSuppressed
     * rejects self-suppression with IllegalArgumentException.
     */
    public static final void addSuppressedError(Throwable error, Throwable exception) {
        if (error != exception) {
            PlatformHolder.IMPLEMENTATION.addSuppressed(error, exception);
        }
    }

    /**
     * Returns the last value actually reached when stepping from start toward end, by moving end
     * back onto start's step grid. An empty range (start >= end for a positive step, start <= end
     * for a negative one) returns end unchanged. For example, step -3 from 10 down to 0 adds
     * floorMod(10, 3) - floorMod(0, 3) = 1, giving 1.
     */
    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // The inner difference can be negative, and the outer floorMod brings it into [0,
                // step). For example, start 2, end 10, step 3 gives 1 - 2 = -1, which becomes 2,
                // so the result is 8 (the sequence 2, 5, 8).
                end -= floorMod(floorMod(end, step) - floorMod(start, step), step);
            }
        } else {
            // Only steps <= 0 reach here, so this test picks out zero.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                int p3 = -step;
                end += floorMod(floorMod(start, p3) - floorMod(end, p3), p3);
            }
        }
        return end;
    }

    /**
     * Java's % keeps the sign of m, so a negative remainder is shifted up by n: floorMod(-7, 3)
     * gets -1 and returns 2. For positive n the result lies in [0, n), and n = 0 throws
     * ArithmeticException.
     */
    public final static int floorMod(int m, int n) {
        int mod = m % n;
        return mod >= 0 ? mod : mod + n;
    }

    /**
     * Uses a scale of 1, so values are not density-adjusted. The float and point parsers both go
     * through here.
     */
    public static <T> List<KeyframeEntry<T>> parseKeyframes(JsonSource reader, Composition composition, ValueReader<T> valueFactory) throws InvalidJsonException {
        return KeyframeListParser.parse(reader, composition, 1.0f, valueFactory, false);
    }

    public static FloatAnimation parseFloatAnimation(JsonSource reader, Composition composition) throws InvalidJsonException {
        return new FloatAnimation(parseKeyframes(reader, composition, FloatValueReader.INSTANCE));
    }

    /**
     * Passes true, so the parser receives ScreenDensity.scale() as its scale.
     */
    public static ScalarAnimation parseScalarAnimation(JsonSource reader, Composition composition) throws InvalidJsonException {
        return parseAnimation(reader, composition, true);
    }

    /**
     * dp chooses the scale handed to KeyframeListParser: ScreenDensity.scale() when true, 1
     * otherwise.
     */
    public static ScalarAnimation parseAnimation(JsonSource reader, Composition composition, boolean dp) throws InvalidJsonException {
        return new ScalarAnimation(KeyframeListParser.parse(reader, composition, dp ? ScreenDensity.scale() : 1.0f, ScalarValueReader.INSTANCE, false));
    }

    public static PointAnimation parsePointAnimation(JsonSource reader, Composition composition) throws InvalidJsonException {
        return new PointAnimation(parseKeyframes(reader, composition, PointValueReader.INSTANCE));
    }

    /**
     * Unlike the other parsers, this one always uses the density scale and passes true as the
     * parser's final flag.
     */
    public static ShapeAnimation parseShapeAnimation(JsonSource reader, Composition composition) throws InvalidJsonException {
        return new ShapeAnimation(KeyframeListParser.parse(reader, composition, ScreenDensity.scale(), ShapeValueReader.INSTANCE, true));
    }

    /**
     * Scales by 10^decimals, rounds with Math.rint and scales back: 3.14159 with 2 gives
     * rint(314.159) = 314, so 3.14. rint rounds halves to even, so 0.125 with 2 gives rint(12.5) =
     * 12, so 0.12. Zero or negative decimals keep the multiplier at 1 and round to a whole number.
     */
    public static final double roundTo(double value, int decimals) {
        double multiplier = 1.0;
        int i = 0;
        while (i < decimals) {
            i++;
            multiplier *= 10;
        }
        return Math.rint(value * multiplier) / multiplier;
    }

    /**
     * Rebuilds a match model from a stored row whose champion and list columns hold JSON strings.
     * Scalar columns are copied, queue type and role go through fromValue lookups, and each JSON
     * column is decoded with a Moshi adapter.
     */
    public static final LOLSummonerMatch toSummonerMatch(SummonerMatchEntity summonerMatchEntity, Moshi moshi) {
        try {
            // Parameterized types let Moshi build adapters for the generic lists. The List<String>
            // type serves both the spell icon and rune icon columns.
            ParameterizedType type = TypeFactory.parameterized(List.class, LOLItem.class);
            ParameterizedType type2 = TypeFactory.parameterized(List.class, String.class);
            ParameterizedType type3 = TypeFactory.parameterized(List.class, LOLSummonerMatch.LOLMatchParticipant.class);
            String str = summonerMatchEntity.id;
            boolean z = summonerMatchEntity.isVictory;
            int placement = summonerMatchEntity.placement;
            double d = summonerMatchEntity.length;
            String str2 = summonerMatchEntity.playedAt;
            QueueType fromValue = QueueType.fromValue(summonerMatchEntity.type);
            Role role = Role.Companion.fromValue(summonerMatchEntity.role);
            // The row's length feeds both the performance record and the match duration passed
            // below.
            LOLMatchPerformance performance = new LOLMatchPerformance(summonerMatchEntity.kills, summonerMatchEntity.deaths, summonerMatchEntity.assists, summonerMatchEntity.creepScore, summonerMatchEntity.length, summonerMatchEntity.creepsPerMinute, summonerMatchEntity.maxMultikill, summonerMatchEntity.goldEarned, summonerMatchEntity.damageInflicted);
            JsonAdapter<LOLMatchChampion> jsonAdapter = moshi.adapter(LOLMatchChampion.class);
            LOLMatchChampion champion = jsonAdapter.fromJson(summonerMatchEntity.playedChampion);
            // A champion column holding JSON null decodes to null and fails here with
            // NullPointerException. The list columns below fall back to an empty list instead.
            Objects.requireNonNull(champion);
            List<LOLItem> list = (List) moshi.adapter(type).fromJson(summonerMatchEntity.items);
            if (list == null) {
                list = EmptyCollections.LIST;
            }
            List list2 = (List) moshi.adapter(type2).fromJson(summonerMatchEntity.spellIcons);
            if (list2 == null) {
                list2 = EmptyCollections.LIST;
            }
            List list3 = list2;
            List list4 = (List) moshi.adapter(type2).fromJson(summonerMatchEntity.runesIcon);
            if (list4 == null) {
                list4 = EmptyCollections.LIST;
            }
            List list5 = list4;
            List list6 = (List) moshi.adapter(type3).fromJson(summonerMatchEntity.allPlayers);
            if (list6 == null) {
                list6 = EmptyCollections.LIST;
            }
            List list7 = list6;
            return new LOLSummonerMatch(str, z, placement, d, str2, fromValue, role, performance, champion, list, list3, list5, list7);
        } catch (IOException e) {
            // Parse failures propagate unchecked to the caller.
            throw rethrow(e);
        }
    }

    /**
     * Builds a summoner summary row. The first league whose queueType equals "RANKED_TFT" supplies
     * both the rank icon and the rank text. With no such league, null goes to
     * RankIconMapper.getIcon and formatRank returns "Unranked".
     */
    public static final SummaryItem.Summoner toMatchSummary(TftSummoner tftSummoner) {
        String str = tftSummoner.profile.id;
        String str2 = tftSummoner.profile.accountId;
        String str3 = tftSummoner.profile.iconUrl;

        TftSummonerLeague iconLeague = null;
        // The loop stops at the first match, so only the earliest ranked entry in the list is
        // used.
        Iterator<TftSummonerLeague> iterator = tftSummoner.leagues.iterator();
        while (iterator.hasNext()) {
            TftSummonerLeague league = iterator.next();
            if (Objects.equals(league.queueType, "RANKED_TFT")) {
                iconLeague = league;
                break;
            }
        }
        int icon = RankIconMapper.getIcon(iconLeague);

        TftSummonerLeague rankLeague = null;
        Iterator<TftSummonerLeague> iterator2 = tftSummoner.leagues.iterator();
        while (iterator2.hasNext()) {
            TftSummonerLeague league = iterator2.next();
            if (Objects.equals(league.queueType, "RANKED_TFT")) {
                rankLeague = league;
                break;
            }
        }
        RankBadge badge = new RankBadge(icon, formatRank(rankLeague));

        String str4;
        String str5 = tftSummoner.profile.name;
        str4 = tftSummoner.region;
        // Arguments go in the order id, name, accountId, region, icon URL, badge, which is not the
        // order in which the values were read above.
        return new SummaryItem.Summoner(str, str5, str2, str4, str3, badge);
    }

    /**
     * The tier is lower-cased and then capitalized in the default locale, so "GOLD" becomes
     * "Gold". With rank "II" the builder holds "Gold II (" before appendAndBuild adds the league
     * points.
     */
    public static final String formatRank(TftSummonerLeague league) {
        if (league != null) {
            String toLowerCase = league.tier.toLowerCase(Locale.getDefault());
            String capitalized = TextCase.capitalize(toLowerCase, Locale.getDefault());
            return StringBuilderUtils.appendAndBuild(new StringBuilder().append(capitalized).append(' ').append(league.rank).append(" ("), league.leaguePoints, "");
        }
        return "Unranked";
    }

    // optionalColumns holds pairs of a column name and the SQL that adds that column.
    public static void ensureTableSchema(com.google.android.gms.measurement.internal.b_2 monitor, SQLiteDatabase db, String tableName, String createTableSql, String requiredColumns, String[] optionalColumns) {
        // The monitor is checked before any database work, so a null monitor fails without
        // touching db.
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        boolean exists = false;
        try {
            // Looks the table up by name in SQLITE_MASTER, and any row means it exists. The name
            // is bound as a query argument.
            cursor = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            exists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.i.e("Error querying for table", tableName, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!exists) {
            // createTableSql must define at least the required columns, or the check below throws
            // right after creation.
            db.execSQL(createTableSql);
        }

        try {
            HashSet<String> columns = new HashSet<>();
            // LIMIT 0 returns no rows but still exposes the column names. "SELECT * FROM " is 14
            // characters and " LIMIT 0" is 8, which gives length + 22.
            Cursor columnCursor = db.rawQuery(new StringBuilder(tableName.length() + 22).append("SELECT * FROM ").append(tableName).append(" LIMIT 0").toString(), null);
            try {
                Collections.addAll(columns, columnCursor.getColumnNames());
            } finally {
                columnCursor.close();
            }
            // Each required name is removed from the set, and a missing one throws. Names are not
            // trimmed, so "a, b" looks for " b", and a name listed twice fails on its second
            // removal.
            for (String column : requiredColumns.split(",")) {
                if (!columns.remove(column)) {
                    // 35 is the length of "Table " (6) plus " is missing required column: " (29).
                    throw new SQLiteException(new StringBuilder(tableName.length() + 35 + String.valueOf(column).length()).append("Table ").append(tableName).append(" is missing required column: ").append(column).toString());
                }
            }
            if (optionalColumns != null) {
                // The SQL at i + 1 runs only when the column at i is absent. An odd-length array
                // throws ArrayIndexOutOfBoundsException if its last name is missing.
                for (int i = 0; i < optionalColumns.length; i += 2) {
                    if (!columns.remove(optionalColumns[i])) {
                        db.execSQL(optionalColumns[i + 1]);
                    }
                }
            }
            // Names left after removing required and optional columns are extra. They are only
            // reported and remain in the table.
            if (!columns.isEmpty()) {
                monitor.i.e("Table has extra columns. table, columns", tableName, TextUtils.join(", ", columns));
            }
        } catch (SQLiteException e) {
            monitor.f.d("Failed to verify columns on table that was just created", tableName);
            throw e;
        }
    }

    /**
     * Leaves the file readable and writable by its owner only. It first clears both permissions
     * for everyone, then grants them back with ownerOnly true; doing the grants first would be
     * undone by the clears. A failure at any step is reported and the remaining steps still run,
     * and execute permission is not touched.
     */
    public static void restrictDatabaseFilePermissions(com.google.android.gms.measurement.internal.b_2 monitor, SQLiteDatabase db) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(db.getPath());
        if (!file.setReadable(false, false)) {
            monitor.i.c("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitor.i.c("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            monitor.i.c("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitor.i.c("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Posts request as JSON and reports through listener: a 2xx body is parsed into type t for
     * onSuccess, and any other body is parsed as a String for onFailure. A socket timeout reports
     * "TIMEOUT". Other I/O, JSON or zzqe exceptions report their message, which may be null.
     */
    public static void postJson(String urlString, JsonRequest request, ResponseCallback listener, Type t, ConnectionConfigurer connectionCallback) {
        HttpURLConnection urlConnection;
        try {
            urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            urlConnection.setDoOutput(true);
            // The body is encoded in the platform default charset. Its byte count fixes the
            // streaming length, so exactly that many bytes must be written.
            byte[] data = request.toJson().getBytes(Charset.defaultCharset());
            final int length = data.length;
            urlConnection.setFixedLengthStreamingMode(length);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // 60000 ms is a 60-second connect timeout. No read timeout is set here, though the
            // configurer may add one.
            urlConnection.setConnectTimeout(60000);
            // The configurer runs after the defaults, so it can override them. It also runs before
            // getOutputStream, after which request properties can no longer be changed.
            connectionCallback.configure(urlConnection);
            OutputStream outputStream = new BufferedOutputStream(urlConnection.getOutputStream(), length);
            try {
                outputStream.write(data, 0, length);
            } catch (Throwable th) {
                try {
                    outputStream.close();
                } catch (Throwable closeError) {
                    ThrowableCompat.DEFAULT.addSuppressed(th, closeError);
                }
                throw th;
            }
            outputStream.close();
            // getResponseCode waits for the status line, and that status decides which stream is
            // read.
            int code = urlConnection.getResponseCode();
            // A non-2xx status reads the error stream. That stream can be null when there is no
            // body, and then only the status message is reported.
            InputStream inStream = code >= 200 && code < 300 ? urlConnection.getInputStream() : urlConnection.getErrorStream();
            if (inStream == null) {
                listener.onFailure(urlConnection.getResponseMessage());
                return;
            }
            final StringBuilder response = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "UTF-8"));
            try {
                // readLine strips line terminators, so a multi-line body is joined without
                // newlines before parsing.
                while (true) {
                    String s = reader.readLine();
                    if (s == null) {
                        break;
                    }
                    response.append(s);
                }
            } catch (Throwable th) {
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    ThrowableCompat.DEFAULT.addSuppressed(th, closeError);
                }
                throw th;
            }
            reader.close();
            final String responseString = response.toString();
            boolean isSuccessful = code >= 200 && code < 300;
            if (!isSuccessful) {
                // An error body is expected to be a JSON string and is parsed to a String for the
                // failure message.
                listener.onFailure((String) JsonMapper.parse(responseString, String.class));
            } else {
                listener.onSuccess((JsonResponse) JsonMapper.parse(responseString, t));
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is an IOException, so this clause must come before the
            // multi-catch for the timeout to get its own message.
            listener.onFailure("TIMEOUT");
        } catch (IOException | zzqe | JSONException e) {
            listener.onFailure(e.getMessage());
        }
    }

    /**
     * Throws any Throwable without declaring it: T is inferred as RuntimeException at the call
     * site and the cast is unchecked, so a checked IOException passes through unwrapped. The
     * return type lets callers write throw rethrow(e), which ends that path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
