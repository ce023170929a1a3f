/*
 * Holds one animation segment: a start and end value, the frame where it starts, an optional end
 * frame, and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn the frames into fractions of the whole composition. They compute on first
 * call and cache the result in the public startProgress and endProgress fields. containsProgress
 * uses both to test whether a composition-wide progress falls inside this segment.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A keyframe of an animation: start and end values, frames and interpolators.
 */
public class Keyframe<T> {
    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    /**
     * Float.MIN_VALUE is the smallest positive float, and the getters use it as the
     * not-yet-computed marker; a cached result is kept until the field is set back to it.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF cachedStartPoint = null;
    public PointF cachedEndPoint = null;

    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * endFrame and endValue are not final, but changing endFrame after getEndProgress has run
     * leaves the cached endProgress as it was.
     */
    public Float endFrame;

    public Keyframe(@Nullable final LottieComposition composition, @Nullable T startValue,
                    @Nullable T endValue, Interpolator interpolator, float startFrame,
                    @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue,
             @Nullable T endValue, Interpolator xInterpolator, Interpolator yInterpolator,
             float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue,
             @Nullable T endValue, @Nullable Interpolator interpolator, Interpolator xInterpolator,
             Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe: start and end value are the same and no composition or
     * interpolator is set, so isLinear is true and the progress range is 0 to 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(@FloatRange(from = 0, to = 1.0) float progress) {
        // The range is half-open, so a progress equal to the end lies outside; with an end of 1, a
        // progress of exactly 1 is not contained.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            // A missing end frame makes the segment run to the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // For a composition of 60 frames, startFrame 30 and endFrame 45 give 0.5 + 15 / 60
                // = 0.75.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Offsets from the composition's own start frame: a composition starting at frame 10
            // and lasting 60 frames gives (40 - 10) / 60 = 0.5 for startFrame 40. A zero duration
            // yields infinity or NaN under float division rather than an exception.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public boolean isLinear() {
        // True only when none of the three interpolators is set, as with the constant-value
        // constructor.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        // Leaves out the x and y interpolators and all cached values.
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
