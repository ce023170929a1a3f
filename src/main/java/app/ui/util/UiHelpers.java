/*
 * Static helpers for a Compose-based Android UI and for turning data-transfer objects into app
 * models. Four methods take a bit mask whose set bits swap arguments for fixed defaults, and three
 * of them then call a plain overload, so each mask variant must stay in step with its overload.
 * Padding helpers wrap padding values in modifiers chained with Modifier.then, and the mappers
 * walk nested DTO lists to build champion, item, trait and match participant models. The rest
 * stand alone: lazy lifecycle scope creation, resource string lookup inside a composer group,
 * matrix layout conversion, string interleaving, color parsing and motion event offsetting.
 */
package app.ui.util;

import layout.PaddingModifier;
import layout.PaddingValues;
import layout.PaddingValuesImpl;
import layout.UsernameViewModel;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.compose.ui.platform.r_2;
import androidx.compose.ui.platform.s0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.q_2;

import reflect.Counter;
import app.reflect.ReflectionDefaults;
import app.reflect.ReflectionFactory;
import reflect.TypeIntrinsics;

import markers.KMappedMarker;
import markers.MutableMapMarker;

import app.tft.TftMatchParticipant;
import app.tft.comp.Champion;

import com.solvirex.tacter.tft.R;
import com.solvirex.tacter.tft.data.champions.dtos.ApiChampionDto;
import com.solvirex.tacter.tft.data.matches.models.dto.MatchChampionDto;
import com.solvirex.tacter.tft.data.matches.models.dto.MatchChampionItemDto;
import com.solvirex.tacter.tft.data.summoner.models.dto.TFTMatchParticipantDto;
import com.solvirex.tacter.tft.model.CompositionChampion;
import com.solvirex.tacter.tft.model.CompositionItem;

import material.LayoutHelper;

import flags.BitFlags;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import collections.Grouping;
import collections.Iterables;

import concurrent.CoroutineContextElement;
import concurrent.Dispatchers;
import concurrent.Job;

import context.ExecutionContext;
import dispatchers.MainDispatchers;
import jobs.JobsKt;

import animation.AnimationState;
import animation.AnimationVector;
import animation.AnimationVector1D;
import animation.UsernameSubmitCoroutine;
import animation.VectorConverters;

import interop.CoroutineLauncher;
import interop.Intrinsics;

import shape.Shape;
import graphics.ViewUtils;
import modifier.Modifier;
import runtime.ComposeHelper;
import runtime.Composer;
import functions.ComposableLambda;
import functions.Function1;
import lang.Unit;
import input.PointerEvent;
import geometry.Offset;

public class UiHelpers {
    public static LayoutHelper helper;
    /**
     * Builds an AnimationState whose value is always defaultValue, boxed as a Float. Bit 1 of mask
     * zeroes the velocity, bits 2 and 3 set the frame and finish times to Long.MIN_VALUE, and bit
     * 4 forces finished to false. Bit 0 is not read. For example, mask 0b00110 gives velocity 0
     * and last frame time Long.MIN_VALUE, and keeps the finish time and flag passed in.
     */
    public static AnimationState createAnimationSpec(float defaultValue, float defaultVelocity, long defaultLastFrameTimeNanos, long defaultFinishedTimeNanos, boolean defaultFinished,int mask) {
        float initVel = ((mask) & 0b00010 ) != 0 ? 0f : defaultVelocity;
        long lastFrameTime = ((mask) & 0b00100 ) != 0 ? Long.MIN_VALUE : defaultLastFrameTimeNanos;
        long finishedTime = ((mask) & 0b01000 ) != 0 ? Long.MIN_VALUE : defaultFinishedTimeNanos;
        boolean finished = ((mask) & 0b10000 ) != 0 ? false : defaultFinished;
        // The velocity is wrapped in a one-dimensional vector, so it must stay a single float for
        // the converter built here.
        return new AnimationState(VectorConverters.vectorConverter(ReflectionFactory.INSTANCE), Float.valueOf(defaultValue), new AnimationVector1D(initVel), lastFrameTime, finishedTime, finished);

    }

    /**
     * Uses the same value for all four sides, in start, top, end, bottom order.
     */
    public static final PaddingValues paddingAll(float all) {
        return new PaddingValuesImpl(all, all, all, all, null);
    }

    public static final PaddingValues paddingValues(float start, float top, float end, float bottom) {
        return new PaddingValuesImpl(start, top, end, bottom, null);
    }
    /**
     * Each set bit from 0 to 3 replaces start, top, end or bottom with 0. For example, mask 5
     * (0b0101) zeroes start and end and keeps top and bottom from the arguments.
     */
    public static PaddingValues paddingValuesWithDefaults(float defaultStart, float defaultTop, float defaultEnd, float defaultBottom,int mask) {
        float start = ((mask) & 0b00001) != 0 ? 0 : defaultStart;
        float top = ((mask) & 0b00010) != 0 ? 0 : defaultTop;
        float end = ((mask) & 0b00100) != 0 ? 0 : defaultEnd;
        float bottom = ((mask) & 0b01000) != 0 ? 0 : defaultBottom;
        return paddingValues(start, top, end, bottom);
    }
    /**
     * Passes every numeric layer argument as 0 and the given shape with clipping on. The trailing
     * mask 2047 sets only the low eleven bits.
     */
    public static final Modifier clipToShape(Modifier $this$graphicsLayer, Shape shape) {
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "<this>");
        Intrinsics.checkNotNullParameter(shape, "shape");
        return ViewUtils.graphicsLayer($this$graphicsLayer, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0L, shape, true, 2047);
    }
    public static final Modifier clipRect(Modifier $this$clip) {
        Intrinsics.checkNotNullParameter($this$clip, "<this>");
        // Same call as clipToShape but with a null shape and mask 4095, which differs from 2047
        // only by having bit 11 set as well.
        return ViewUtils.graphicsLayer($this$clip, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0L, null, true, 4095);
    }
    /**
     * Returns a fixed color when value is null. Any parse exception prints its message and yields
     * a second fixed color, so callers never see an exception from bad input.
     */
    public static final int parseColorOrDefault(ReflectionDefaults $this$parse, String value) {
        if (value == null) return (Color.parseColor("#00FFFFFF"));
        int parsedColor = 0;
        try {
            parsedColor = Color.parseColor(value);
        } catch (Exception e) {
            String str = e.getMessage();
            System.out.print(str);
            parsedColor = Color.parseColor("#a4b2bf");
        }
        return parsedColor;
    }

    /**
     * Runs the converter's to-vector function on the value and passes the result through
     * AnimationVectors.copy before the unchecked cast to V.
     */
    public static final <T, V extends AnimationVector> V convertFromVector(UsernameSubmitCoroutine<T, V> usernameSubmitCoroutine, T vector) {
        Intrinsics.checkNotNullParameter(usernameSubmitCoroutine, "<this>");
        return (V) AnimationVectors.copy((AnimationVector) usernameSubmitCoroutine.convertToVector().invoke(vector));
    }

    // Counts how many source elements fall under each key of the grouping.
    public static final <T, K> Map<K, Integer> eachCount(Grouping<T, ? extends K> $this$eachCount) {
        // A LinkedHashMap keeps keys in the order they first appear in the source.
        LinkedHashMap destination$iv$iv = new LinkedHashMap();
        Iterator<T> iterator$iv = $this$eachCount.sourceIterator();
        while (iterator$iv.hasNext()) {
            T element$iv = iterator$iv.next();
            K key = $this$eachCount.keyOf(element$iv);
            Counter counter$iv$iv = (Counter) destination$iv$iv.get(key);
            // A new Counter is only made for a key not yet in the map. After that the same Counter
            // is incremented and stored again.
            if (counter$iv$iv == null && !destination$iv$iv.containsKey(key)) {
                counter$iv$iv = new Counter();
            }
            counter$iv$iv.count++;
            destination$iv$iv.put(key, counter$iv$iv);
        }
        // Second pass: each Counter value is replaced in place by its Integer count, so the same
        // map is returned with Integer values. For source "a", "b", "a" keyed by itself, the
        // result is {a=2, b=1}.
        Iterable $this$mapValuesTo$iv = destination$iv$iv.entrySet();
        Iterator iterator2 = $this$mapValuesTo$iv.iterator();
        while (iterator2.hasNext()) {
            Map.Entry it = (Map.Entry) iterator2.next();
            // Entries marked KMappedMarker but not MutableEntry are rejected through throwCce
            // rather than modified.
            if (!(it instanceof KMappedMarker) || (it instanceof MutableMapMarker.MutableEntry)) {
                it.setValue(Integer.valueOf(((Counter) it.getValue()).count));
            } else {
                TypeIntrinsics.throwCce(it, "kotlin.collections.MutableMap.MutableEntry");
                throw null;
            }
        }
        return TypeIntrinsics.asMutableMap(destination$iv$iv);
    }

    /**
     * Returns the scope stored on the lifecycle, creating it lazily without locks. A new scope
     * uses a supervisor job and the immediate main dispatcher. It is only kept if compareAndSet
     * installs it while the slot is still null. If another thread wins, the loop rereads the slot
     * and returns that scope.
     */
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner $this$lifecycleScope) {
        Lifecycle lifecycle = $this$lifecycleScope.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        while (true) {
            scope = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (scope != null) {
                return scope;
            }
            Job job = JobsKt.createSupervisorJob(null, 1);
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            ExecutionContext context = ExecutionContext.Combiner.INSTANCE.plus((CoroutineContextElement) job, MainDispatchers.INSTANCE.getImmediate());
            LifecycleCoroutineScopeImpl newScope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            if (lifecycle.a_5.compareAndSet(null, newScope)) {
                scope = newScope;
                break;
            }
        }
        // Only reached by the thread whose scope was installed, so this launch runs once per
        // lifecycle and not on later lookups.
        CoroutineLauncher.launch$default(scope, MainDispatchers.INSTANCE.getImmediate(), null, new q_2(scope, null), 2, null);
        return scope;
    }

    /**
     * Starts and ends a replaceable group around the lookup, so the two calls must stay paired on
     * every path. The flag checks run in order 0 to 3, and the first that passes picks the string.
     * If none passes, the empty string is returned.
     */
    public static final String getDrawerString(int message, Composer $composer) {
        $composer.startReplaceableGroup(-845575816);
        String result = "";
        ComposableLambda composableLambda = ComposeHelper.lambda;
        $composer.consume(r_2.a_5);
        // Resources come from the object consumed from r_2.b_5. The earlier consume of r_2.a_5
        // discards its result.
        Resources res = $composer.consume(r_2.b_5).getResources();
        if (BitFlags.hasFlag(message, 0)) {
            String string = res.getString(R.string.navigation_menu);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.navigation_menu)");
            result = string;
        } else if (BitFlags.hasFlag(message, 1)) {
            String string2 = res.getString(R.string.close_drawer);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.close_drawer)");
            result = string2;
        } else if (BitFlags.hasFlag(message, 2)) {
            String string3 = res.getString(R.string.close_sheet);
            Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.close_sheet)");
            result = string3;
        } else if (BitFlags.hasFlag(message, 3)) {
            String string4 = res.getString(R.string.default_error_message);
            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.default_error_message)");
            result = string4;
        }
        $composer.endReplaceableGroup();
        return result;
    }

    /**
     * s1 must be as long as s2 or exactly one character longer, or an IllegalArgumentException is
     * thrown. Characters alternate starting from s1, so "abc" and "de" give "adbec". Two empty
     * strings give "".
     */
    public static String interleave(String s1, String s2) throws IllegalArgumentException {
        int diffInString = s1.length() - s2.length();
        if (diffInString < 0 || diffInString > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(s1.length() + s2.length());
        for (int i = 0; i < s1.length(); ++i) {
            sb.append(s1.charAt(i));
            // Only false on the last step when s1 is one longer, so the final character of s1 is
            // appended alone.
            if (s2.length() > i) {
                sb.append(s2.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final Modifier applyPaddingValues(Modifier $this$padding, PaddingValues paddingValues) {
        Intrinsics.checkNotNullParameter($this$padding, "<this>");
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        // Wraps the padding values in a UsernameViewModel element chained after the receiver, so
        // padding applies inside any earlier modifiers.
        return $this$padding.then(new UsernameViewModel(paddingValues, s0_2.a_5));
    }
    public static final Modifier applyPadding(Modifier $this$padding, float all) {
        Intrinsics.checkNotNullParameter($this$padding, "$this$padding");
        // Same value on all four sides. The boolean passed as true and s0_2.a_5 match the other
        // padding helpers.
        return $this$padding.then(new PaddingModifier(all, all, all, all, true, s0_2.a_5,null));
    }

    public static final Modifier applyPaddingSymmetric(Modifier $this$padding, float horizontal, float vertical) {
        Intrinsics.checkNotNullParameter($this$padding, "$this$padding");
        // Horizontal fills start and end, vertical fills top and bottom, in start, top, end,
        // bottom order.
        return $this$padding.then(new PaddingModifier(horizontal, vertical, horizontal, vertical, true, s0_2.a_5,null));
    }

    /**
     * Bit 0 zeroes the horizontal padding and bit 1 zeroes the vertical. For example, mask 2 keeps
     * the horizontal value and uses 0 vertically.
     */
    public static Modifier applyPaddingSymmetricWithDefaults(Modifier $this$padding, float defaultHorizontal, float defaultVertical,int mask) {
        float _horizontal = ((mask) & 0b00001) != 0 ? 0f : defaultHorizontal;
        float _vertical = ((mask) & 0b00010) != 0 ? 0f : defaultVertical;
        return applyPaddingSymmetric($this$padding,_horizontal,_vertical);
    }

    public static final Modifier applyPaddingEdges(Modifier $this$padding, float start, float top, float end, float bottom) {
        Intrinsics.checkNotNullParameter($this$padding, "$this$padding");
        return $this$padding.then(new PaddingModifier(start, top, end, bottom, true, s0_2.a_5,null));
    }

    /**
     * Bits 0 to 3 zero start, top, end and bottom in that order before delegating. Mask 0 passes
     * every argument through.
     */
    public static Modifier applyPaddingEdgesWithDefaults(Modifier $this$padding, float defaultStart, float defaultTop, float defaultEnd, float defaultBottom,int mask) {
        float _start = ((mask) & 0b00001) != 0 ? 0f : defaultStart;
        float _top = ((mask) & 0b00010) != 0 ? 0f : defaultTop;
        float _end = ((mask) & 0b00100) != 0 ? 0f : defaultEnd;
        float _bottom = ((mask) & 0b01000) != 0 ? 0f : defaultBottom;
        return applyPaddingEdges($this$padding,_start,_top,_end,_bottom);
    }


    // Writes the 3x3 values of the matrix into the array as a 4x4 column-major matrix.
    public static final void setFromMatrix(float[] $this$setFromMatrix, Matrix matrix) {
        // The array must hold at least 16 floats. getValues fills only the first nine in row-major
        // order, and the rest are written below.
        Intrinsics.checkNotNullParameter($this$setFromMatrix, "$this$setFrom");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        matrix.getValues($this$setFromMatrix);
        // All nine values are copied to locals first, because the writes below reuse the same
        // indices and would overwrite values not yet read.
        float scaleX = $this$setFromMatrix[0];
        float skewX = $this$setFromMatrix[1];
        float translateX = $this$setFromMatrix[2];
        float skewY = $this$setFromMatrix[3];
        float scaleY = $this$setFromMatrix[4];
        float translateY = $this$setFromMatrix[5];
        float perspective0 = $this$setFromMatrix[6];
        float perspective1 = $this$setFromMatrix[7];
        float perspective2 = $this$setFromMatrix[8];
        $this$setFromMatrix[0] = scaleX;
        $this$setFromMatrix[1] = skewY;
        $this$setFromMatrix[2] = 0.0f;
        $this$setFromMatrix[3] = perspective0;
        $this$setFromMatrix[4] = skewX;
        $this$setFromMatrix[5] = scaleY;
        $this$setFromMatrix[6] = 0.0f;
        $this$setFromMatrix[7] = perspective1;
        $this$setFromMatrix[8] = 0.0f;
        $this$setFromMatrix[9] = 0.0f;
        // The z row and column become identity, so index 10 is 1 and depth is left unchanged.
        $this$setFromMatrix[10] = 1.0f;
        $this$setFromMatrix[11] = 0.0f;
        // Translation moves to indices 12 and 13, the fourth column of a column-major 4x4 layout,
        // and the last perspective value lands at index 15.
        $this$setFromMatrix[12] = translateX;
        $this$setFromMatrix[13] = translateY;
        $this$setFromMatrix[14] = 0.0f;
        $this$setFromMatrix[15] = perspective2;
    }

    /**
     * Maps the trait and item lists element by element, pre-sizing each list from the source size
     * with 10 as the fallback. The fifth constructor argument falls back to 1 when f is null.
     */
    public static final Champion toChampion(ApiChampionDto apiChampionDto) {
        Intrinsics.checkNotNullParameter(apiChampionDto, "<this>");
        Iterable traitDtos = apiChampionDto.i;
        ArrayList<Champion.Trait> traits = new ArrayList<>(Iterables.collectionSizeOrDefault(traitDtos, 10));
        for (ApiChampionDto.ApiTraitDto traitDto : (Iterable<ApiChampionDto.ApiTraitDto>) traitDtos) {
            traits.add(toTrait(traitDto));
        }
        Iterable itemDtos = apiChampionDto.j;
        ArrayList<Champion.Item> items = new ArrayList<>(Iterables.collectionSizeOrDefault(itemDtos, 10));
        for (ApiChampionDto.ApiItemDto itemDto : (Iterable<ApiChampionDto.ApiItemDto>) itemDtos) {
            items.add(toItem(itemDto));
        }
        return new Champion(apiChampionDto.b, apiChampionDto.a, apiChampionDto.g, apiChampionDto.c, apiChampionDto.f == null ? 1 : apiChampionDto.f.intValue(), apiChampionDto.d, apiChampionDto.e, apiChampionDto.h, traits, items);
    }

    /**
     * Recurses into the nested item list g, so the depth of the output follows the depth of the
     * DTOs. Null lists for g and f stay null in the result rather than becoming empty.
     */
    public static final Champion.Item toItem(ApiChampionDto.ApiItemDto apiItemDto) {
        Intrinsics.checkNotNullParameter(apiItemDto, "<this>");
        Iterable from = apiItemDto.g;
        ArrayList<Champion.Item> fromItems;
        if (from == null) {
            fromItems = null;
        } else {
            fromItems = new ArrayList<>(Iterables.collectionSizeOrDefault(from, 10));
            for (ApiChampionDto.ApiItemDto fromDto : (Iterable<ApiChampionDto.ApiItemDto>) from) {
                fromItems.add(toItem(fromDto));
            }
        }
        Iterable traitDtos = apiItemDto.f;
        ArrayList<Champion.Trait> traits;
        if (traitDtos == null) {
            traits = null;
        } else {
            traits = new ArrayList<>(Iterables.collectionSizeOrDefault(traitDtos, 10));
            for (ApiChampionDto.ApiTraitDto traitDto : (Iterable<ApiChampionDto.ApiTraitDto>) traitDtos) {
                traits.add(toTrait(traitDto));
            }
        }
        return new Champion.Item(apiItemDto.b,apiItemDto.a, apiItemDto.c, apiItemDto.d, fromItems, traits);
    }

    public static final Champion.Trait toTrait(ApiChampionDto.ApiTraitDto apiTraitDto) {
        Intrinsics.checkNotNullParameter(apiTraitDto, "<this>");
        return new Champion.Trait(apiTraitDto.a, apiTraitDto.b, apiTraitDto.c, apiTraitDto.d);
    }

    public static boolean isAndroidApplicationAvailable() {
        try {
            // Passing false skips static initialization, and the null loader asks the bootstrap
            // class loader. Any exception, such as ClassNotFoundException, yields false.
            Class.forName("android.app.Application", false, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Changes the event only for the duration of the call. It shifts the location by minus off,
     * optionally sets the action to 3 (ACTION_CANCEL), invokes dispatchAction, and then undoes
     * both changes.
     */
    public static final void dispatchOffsetMotionEvent(PointerEvent $this$dispatchOffsetMotionEvent,
            long off,
            Function1<? super MotionEvent, Unit> dispatchAction,
            boolean cancelled) {
        MotionEvent motionEvent = $this$dispatchOffsetMotionEvent.motionEvent;
        if (motionEvent == null) {
            throw new IllegalArgumentException(
                    "The PointerEvent receiver cannot have a null MotionEvent.".toString());
        }
        // The original action is saved first so the cancel override can be reversed after
        // dispatch.
        int oldActionUseRaw = motionEvent.getAction();
        if (cancelled) {
            motionEvent.setAction(3);
        }

        motionEvent.offsetLocation(-Offset.getX(off), -Offset.getY(off));
        dispatchAction.invoke(motionEvent);
        // Adds back exactly what was subtracted, so the caller's event ends at its original
        // coordinates.
        motionEvent.offsetLocation(Offset.getX(off), Offset.getY(off));

        motionEvent.setAction(oldActionUseRaw);

    }

    /**
     * Builds each CompositionChampion from a MatchChampionDto and its item DTOs, always with an
     * empty string as the last argument. The participant constructor takes field d last, after o,
     * so the argument order here is not the field order.
     */
    public static final TftMatchParticipant toCompositionParticipant(TFTMatchParticipantDto $this$toCompostionParticipant) {
        Intrinsics.checkNotNullParameter($this$toCompostionParticipant, "<this>");
        Iterable championDtos = $this$toCompostionParticipant.n;
        ArrayList<CompositionChampion> champions = new ArrayList<>(Iterables.collectionSizeOrDefault(championDtos, 10));
        for (MatchChampionDto championDto : (Iterable<MatchChampionDto>) championDtos) {
            Intrinsics.checkNotNullParameter(championDto, "<this>");
            Iterable itemDtos = championDto.f;
            ArrayList<CompositionItem> items = new ArrayList<>(Iterables.collectionSizeOrDefault(itemDtos, 10));
            for (MatchChampionItemDto itemDto : (Iterable<MatchChampionItemDto>) itemDtos) {
                Intrinsics.checkNotNullParameter(itemDto, "<this>");
                items.add(new CompositionItem(itemDto.a, itemDto.b));
            }
            champions.add(new CompositionChampion(championDto.a, championDto.e, championDto.c, championDto.d, items, ""));
        }
        return new TftMatchParticipant(
                $this$toCompostionParticipant.a,
                $this$toCompostionParticipant.b,
                $this$toCompostionParticipant.c,
                $this$toCompostionParticipant.e,
                $this$toCompostionParticipant.f,
                $this$toCompostionParticipant.g,
                $this$toCompostionParticipant.h,
                $this$toCompostionParticipant.i,
                $this$toCompostionParticipant.j,
                $this$toCompostionParticipant.k,
                $this$toCompostionParticipant.l,
                $this$toCompostionParticipant.m,
                champions,
                $this$toCompostionParticipant.o,
                $this$toCompostionParticipant.d);
    }

}
