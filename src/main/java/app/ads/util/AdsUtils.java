/*
 * Static helpers that other code calls directly, mostly independent of each other. Logging goes to
 * the "Ads" tag through isLoggable, and the verbose variants also need a runtime flag. Two
 * converters move a TFT match participant to and from its stored row by writing its champion and
 * trait lists as Moshi JSON. Other helpers pack float pairs into longs, build text styles and a
 * diff-based list adapter, route fragment results, bracket trace sections, and wrap futures in
 * TaskFuture. createFromSupplier chains into createCallableResult.
 */
package app.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ListAdapter;

import functions.Function1;
import functions.Function2;

import com.solvirex.tacter.tft.lol.model.LOLItem;
import com.solvirex.tacter.tft.model.CompositionChampion;
import com.solvirex.tacter.tft.model.TraitCount;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import scale.ScaleFactor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import text.TextStyle;

import app.recycler.AdapterConfig;
import app.recycler.DiffCallback;
import app.recycler.DiffListAdapter;
import app.recycler.ItemViewHolder;

import app.tft.TftMatchParticipant;
import app.lol.model.LOLMatchDetailPlayer;
import app.theme2.AppFonts;

import font.FontWeight;

import core.Unit;

import collections.EmptyList;

import tft.db.TftMatchParticipantDbo;

import packing.FloatPacker;

import unit.TextUnitType;

import ads.AdsHolder;
import ads.AndroidVersion;
import ads.DeviceIdHelper;
import ads.Intrinsics;
import ads.ListenableFuture;
import ads.ListeningExecutor;
import ads.Supplier;
import ads.SupplierCallable;
import ads.TaskContext;
import ads.VerboseFlag;

import tasks.AdsRuntime;
import tasks.TaskFuture;

public final class AdsUtils {
    /**
     * Levels are android.util.Log priorities. 5 (WARN) and 6 (ERROR) always pass, while 2
     * (VERBOSE), 3 (DEBUG) and 4 (INFO) pass only when Log.isLoggable allows them for the "Ads"
     * tag.
     */
    public static boolean isLoggable(int type) {
        return type >= 5 || Log.isLoggable("Ads", type);
    }

    /**
     * Appends " @" and the line number of the stack frame at index 3; with fewer than four frames
     * the message is returned unchanged. The extra capacity of 13 covers the two characters of "
     * @" plus up to 11 digits and sign of an int such as -2147483648.
     */
    public static String withCallerLine(String paramString) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length >= 4) {
            StackTraceElement element = stack[3];
            int lineNumber = element.getLineNumber();
            paramString = new StringBuilder(paramString.length() + 13).append(paramString).append(" @").append(lineNumber).toString();
        }
        return paramString;
    }

    public static void logError(String paramString, Throwable paramThrowable) {
        if (isLoggable(6)) {
            Log.e("Ads", paramString, paramThrowable);
        }
    }

    public static void logErrorMessage(String paramString) {
        if (isLoggable(6)) {
            Log.e("Ads", paramString);
        }
    }

    /**
     * The WARN check here runs before withCallerLine, so the stack walk is skipped when warnings
     * are off. A null throwable selects the plain warning form.
     */
    public static void logWithCallerLine(String message, Throwable throwable) {
        if (isLoggable(5)) {
            if (throwable == null) {
                logWarning(withCallerLine(message));
            } else {
                logWarningWithThrowable(withCallerLine(message), throwable);
            }
        }
    }

    public static void logWarning(String paramString) {
        if (isLoggable(5)) {
            Log.w("Ads", paramString);
        }
    }

    public static void logWarningWithThrowable(String paramString, Throwable paramThrowable) {
        if (isLoggable(5)) {
            Log.w("Ads", paramString, paramThrowable);
        }
    }

    public static void logInfo(String paramString) {
        if (isLoggable(4)) {
            Log.i("Ads", paramString);
        }
    }

    public static void logDebug(String paramString) {
        if (isLoggable(3)) {
            Log.d("Ads", paramString);
        }
    }

    public static void logDebugWithThrowable(String paramString, Throwable paramThrowable) {
        if (isLoggable(3)) {
            Log.d("Ads", paramString, paramThrowable);
        }
    }

    /**
     * Example: value 2 gives 2 << 32 = 8589934592, and the low word stays 0.
     */
    public static final long packTextUnit(int value) {
        TextUnitType type = TextUnitType.defaultType;
        long unit = (long) value;
        // The value goes into the high 32 bits; the low bits stay zero.
        return (0 & 4294967295L) | (unit << 32);
    }

    /**
     * x's raw bits fill the high word. y's bits are masked to 32 bits, because the int-to-long
     * widening sign-extends a negative float and would otherwise overwrite x. Example: x = 1.0f
     * (0x3F800000) and y = -1.0f (0xBF800000) pack to 0x3F800000BF800000.
     */
    public static final long packOffset(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        long yBits = Float.floatToIntBits(y);
        long packed = (xBits << 32) | (yBits & 4294967295L);
        int stable = ScaleFactor.$stable;
        return packed;
    }

    public static final TftMatchParticipantDbo toStoredComposition(TftMatchParticipant $this$toStoredComposition, String summonerPuuid, Moshi moshi) {
        Intrinsics.checkNotNullParameter($this$toStoredComposition, "<this>");
        Intrinsics.checkNotNullParameter(summonerPuuid, "summonerPuuid");
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        ParameterizedType championsType = Types.newParameterizedType(List.class, CompositionChampion.class);
        ParameterizedType traitsType = Types.newParameterizedType(List.class, TraitCount.class);

        String match = $this$toStoredComposition.matchId;
        String summonerId = $this$toStoredComposition.summonerId;
        int goldLeft = $this$toStoredComposition.goldLeft;
        int round = $this$toStoredComposition.round;
        int level = $this$toStoredComposition.level;
        int place = $this$toStoredComposition.placement;
        int elims = $this$toStoredComposition.kills;
        int dmg = $this$toStoredComposition.damage;

        String championsJson = moshi.adapter(championsType).toJson($this$toStoredComposition.champions);
        String traitsJson = moshi.adapter(traitsType).toJson($this$toStoredComposition.traits);
        String matchTimeString = $this$toStoredComposition.gameLength;
        String matchDate = $this$toStoredComposition.playedAt;
        String gameMode = $this$toStoredComposition.queueType;
        String summonerLevel = $this$toStoredComposition.littleLegendUrl;

        return new TftMatchParticipantDbo(match, summonerId, summonerLevel, summonerPuuid, goldLeft, gameMode, round, level, place, matchTimeString, elims, dmg, traitsJson, championsJson, matchDate);
    }

    /**
     * Reverses toStoredComposition by parsing the two JSON columns with the same list types.
     * Malformed JSON surfaces as the declared IOException. A parse that yields null, such as the
     * text "null", becomes EmptyList.INSTANCE, so the participant never holds null lists.
     * participantPuuids is passed through as given rather than read from the row.
     */
    public static final TftMatchParticipant toDomainComposition(TftMatchParticipantDbo $this$toDomainComposition, Moshi moshi, List<String> participantPuuids) throws IOException {
        Intrinsics.checkNotNullParameter($this$toDomainComposition, "<this>");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        ParameterizedType type$iv = Types.newParameterizedType(List.class, CompositionChampion.class);
        ParameterizedType type$iv2 = Types.newParameterizedType(List.class, TraitCount.class);
        List champions = (List) moshi.adapter(type$iv).fromJson($this$toDomainComposition.champions);
        List traits = (List) moshi.adapter(type$iv2).fromJson($this$toDomainComposition.traits);
        return new TftMatchParticipant($this$toDomainComposition.summonerId, $this$toDomainComposition.matchId, $this$toDomainComposition.playedAt, $this$toDomainComposition.placement, $this$toDomainComposition.gameLength, $this$toDomainComposition.queueType, $this$toDomainComposition.goldLeft, $this$toDomainComposition.round, $this$toDomainComposition.level, $this$toDomainComposition.kills, $this$toDomainComposition.damage, participantPuuids, champions == null ? EmptyList.INSTANCE : champions, traits == null ? EmptyList.INSTANCE : traits, $this$toDomainComposition.littleLegendUrl);
    }

    /**
     * Both conditions must hold: Log must allow VERBOSE for "Ads", and VerboseFlag must currently
     * hold true. The flag is read again on every call.
     */
    public static boolean isVerboseLoggable() {
        return isLoggable(2) && ((Boolean) VerboseFlag.INSTANCE.getValue()).booleanValue();
    }

    /**
     * Wraps an existing future without running anything. The failures value and context go into
     * the TaskFuture along with TaskContext.DEFAULT and a fresh empty list.
     */
    public static final <O> TaskFuture createFutureResult(ListenableFuture<O> $this$createFutureResult, Object failures, TaskContext context) {
        List list = Collections.emptyList();
        TaskFuture taskFuture = new TaskFuture(context, failures, TaskContext.DEFAULT, list, $this$createFutureResult);
        return taskFuture;
    }

    /**
     * After init has built the AdapterConfig, four values are required: layoutId, areItemsSame,
     * areContentsSame and viewHolderFactory. They are checked in that order, and the first one
     * that is null throws IllegalArgumentException("Required value was null."). The two comparison
     * functions become the DiffCallback, and the config itself is also handed to the adapter.
     */
    public static final <T, VH extends ItemViewHolder<T>> ListAdapter<T, VH> createRecyclerAdapter(Function1<? super AdapterConfig<T, VH>, Unit> init) {
        Intrinsics.checkNotNullParameter(init, "init");
        AdapterConfig config = new AdapterConfig<>(init);
        Number layoutId = config.layoutId;
        if (layoutId == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        int layoutIdValue = layoutId.intValue();
        Function2 areSame = config.areItemsSame;
        if (areSame == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Function2 areContentSame = config.areContentsSame;
        if (areContentSame == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Function2 createViewHolder = config.viewHolderFactory;
        if (createViewHolder == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        DiffCallback itemCallback = new DiffCallback(areSame, areContentSame);
        return (ListAdapter<T, VH>) (ListAdapter) new DiffListAdapter(layoutIdValue, createViewHolder, config, itemCallback);
    }

    /**
     * The scale long holds the x factor's float bits in its high word and the y factor's in its
     * low word, the same layout packOffset builds. An unspecified scale throws
     * IllegalStateException before any multiplication. Example: a 100 x 50 size with factors 2.0
     * and 0.5 becomes 200 x 25, packed back by FloatPacker.
     */
    public static final long scaleSize(long $this$scaleSize, long scale) {
        float width = geometry.Size.getWidth($this$scaleSize);
        long unspecified = ScaleFactor.Unspecified;
        if (scale == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        float scaledWidth = width * Float.intBitsToFloat((int) (scale >> 32));
        float height = geometry.Size.getHeight($this$scaleSize);
        if (scale == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified");
        }
        long scaleSize = FloatPacker.pack(scaledWidth, height * Float.intBitsToFloat((int) (scale & 4294967295L)));
        return scaleSize;
    }

    /**
     * Only color, size, weight and AppFonts.fontFamily are set here; every other TextStyle
     * argument is null or 0L, and the final int is passed unchanged.
     */
    public static final TextStyle createFontStyle(long color, long size, FontWeight fontWeight) {
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        TextStyle textStyle = new TextStyle(color, size, fontWeight, null, null, AppFonts.fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262104);
        return textStyle;
    }

    /**
     * Delegates with FontWeight.NORMAL_ALIAS, so the family is still AppFonts.fontFamily.
     */
    public static final TextStyle createNormalFontStyle(long textColor, long fontSize) {
        FontWeight.Companion companion = FontWeight.Companion;
        return createFontStyle(textColor, fontSize, FontWeight.NORMAL_ALIAS);
    }

    /**
     * Delegates with FontWeight.BOLD, so the family is still AppFonts.fontFamily.
     */
    public static final TextStyle createBoldFontStyle(long color, long fontSize) {
        FontWeight.Companion companion = FontWeight.Companion;
        return createFontStyle(color, fontSize, FontWeight.BOLD);
    }

    /**
     * Builds a new list that keeps the original order and drops every item whose isTrinket is
     * true. An empty item list yields an empty new list.
     */
    public static final List<LOLItem> filterItems(LOLMatchDetailPlayer $this$filterItems) {
        Intrinsics.checkNotNullParameter($this$filterItems, "<this>");
        Iterable items = $this$filterItems.items;
        List destination$iv = new ArrayList();
        for (Object element : items) {
            if (!((LOLItem) element).isTrinket) {
                destination$iv.add(element);
            }
        }
        return (List) destination$iv;
    }

    /**
     * Every x and y radius of the four corners is compared with topStart's x, so the result is
     * true only when all eight values are equal. For example, 8 everywhere gives true, but a
     * topEnd y of 4 gives false. Float == also makes any NaN radius give false.
     */
    public static final boolean hasUniformCorners(geometry.CornerRadii $this$hasUniformCorners) {
        Intrinsics.checkNotNullParameter($this$hasUniformCorners, "<this>");
        return geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getY($this$hasUniformCorners.topStart) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getX($this$hasUniformCorners.topEnd) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getY($this$hasUniformCorners.topEnd) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getX($this$hasUniformCorners.bottomEnd) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getY($this$hasUniformCorners.bottomEnd) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getX($this$hasUniformCorners.bottomStart) && geometry.CornerRadius.getX($this$hasUniformCorners.topStart) == geometry.CornerRadius.getY($this$hasUniformCorners.bottomStart);
    }

    /**
     * If a listener is registered under requestKey in k and its lifecycle is at least STARTED, the
     * result goes straight to it and nothing is stored. Otherwise, whether there is no listener or
     * it is not yet started, the bundle is put into j under requestKey.
     */
    public static final void deliverFragmentResult(Fragment $this$deliverFragmentResult, String requestKey, Bundle result) {
        FragmentManager fragmentManager = $this$deliverFragmentResult.u();
        FragmentManager.m_2 lifecycleAwareResultListener = fragmentManager.k.get(requestKey);
        if (lifecycleAwareResultListener != null) {
            Lifecycle.State started = Lifecycle.State.STARTED;
            if (lifecycleAwareResultListener.a.getCurrentState().isAtLeast(started)) {
                lifecycleAwareResultListener.b.a(requestKey, result);
                return;
            }
        }
        fragmentManager.j.put(requestKey, result);
    }

    /**
     * The listener is wrapped and registered with this fragment as its lifecycle owner. Delivery
     * then depends on the STARTED check in deliverFragmentResult.
     */
    public static final void setFragmentResultListener(Fragment $this$setFragmentResultListener, String requestKey, Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentManager fm = $this$setFragmentResultListener.u();
        fm.setFragmentResultListener(requestKey, $this$setFragmentResultListener, new d0_2(listener));
    }

    public static void logVerbose(String paramString) {
        if (isVerboseLoggable()) {
            Log.v("Ads", paramString);
        }
    }

    public static void logVerboseWithThrowable(String paramString, Throwable paramThrowable) {
        if (isVerboseLoggable()) {
            Log.v("Ads", paramString, paramThrowable);
        }
    }

    /**
     * android.os.Trace needs API 18, so below that both this and endTraceSection do nothing. Every
     * begin must be paired with an end on the same thread.
     */
    public static void beginTraceSection(String paramString) {
        if (AndroidVersion.sdkInt >= 18) {
            Trace.beginSection(paramString);
        }
    }

    public static void endTraceSection() {
        if (AndroidVersion.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    /**
     * The code is always logged at INFO, and the message and throwable are logged at VERBOSE. Code
     * 3 returns before the error reporter; any other code is reported with the throwable and
     * message. The capacity 31 is the 20 characters of "Ad failed to load : " plus 11 for an int.
     */
    public static void onAdLoadFailed(int paramInt, Throwable paramThrowable, String paramString) {
        logInfo(new StringBuilder(31).append("Ad failed to load : ").append(paramInt).toString());
        logVerboseWithThrowable(paramString, paramThrowable);
        if (paramInt == 3) {
            return;
        }
        AdsRuntime.INSTANCE.errorReporter.reportError(paramThrowable, paramString);
    }

    /**
     * On a device that is not a test device, the hint includes its id. String.valueOf turns a null
     * id into "null" so the length is still computed. The extra 102 is exactly the length of the
     * fixed text around the id.
     */
    public static void logTestDeviceMessage(Context context, boolean isTest) {
        if (isTest) {
            logInfo("This request is sent from a test device.");
        } else {
            DeviceIdHelper deviceIdHelper = AdsHolder.INSTANCE.deviceIdHelper;
            String deviceId = DeviceIdHelper.getDeviceId(context);
            int length = String.valueOf(deviceId).length();
            logInfo(new StringBuilder(length + 102).append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"").append(deviceId).append("\")) to get test ads on this device.").toString());
        }
    }

    /**
     * Unlike createFutureResult, this submits the callable to the executor at once, so the work is
     * already queued or running when the TaskFuture is returned.
     */
    public static final <O> TaskFuture createCallableResult(Callable<O> $this$createCallableResult, ListeningExecutor executor, Object failures, TaskContext context) {
        List list = Collections.emptyList();
        TaskFuture taskFuture$iv = new TaskFuture(context, failures, TaskContext.DEFAULT, list, executor.submit($this$createCallableResult));
        return taskFuture$iv;
    }

    /**
     * Adapts the supplier to a Callable and delegates. Reading the parameters by position,
     * controller is the executor, code is the failures value and enclosingFinishers is the
     * context.
     */
    public static final TaskFuture createFromSupplier(Supplier $this$createFromSupplier, ListeningExecutor controller, Object code, TaskContext enclosingFinishers) {
        SupplierCallable callable$iv = new SupplierCallable($this$createFromSupplier);
        return createCallableResult(callable$iv, controller, code, enclosingFinishers);
    }
}
