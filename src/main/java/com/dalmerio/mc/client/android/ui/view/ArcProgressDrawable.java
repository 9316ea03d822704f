/*
 * Draws an endless circular spinner: a foreground arc whose start angle and length come from two
 * ever-repeating ObjectAnimators, with the rest of the circle painted as a track. The rotation
 * animator turns angle through a full circle every 2 s. The sweep animator runs arcLength up to
 * 330 every 600 ms, and each repeat flips between a shrinking and a growing phase. Both setters
 * invalidate the drawable, so frames only reach the screen once a callback is set, and start and
 * stop run or cancel both animators together.
 */
package com.dalmerio.mc.client.android.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ArcProgressDrawable extends Drawable implements Animatable  {

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    private final RectF arcBounds = new RectF();
    /**
     * Kept only to inset the arc bounds in onBoundsChange.
     */
    private final float strokeWidth;
    private final Paint foregroundPaint;
    private final Paint backgroundPaint;
    private boolean running;

    /**
     * Degrees subtracted from the animated angle in draw; only advanceStartAngle changes it, and
     * it stays within 0..330.
     */
    private float rotationOffset;
    private ObjectAnimator rotationAnimator;

    private ObjectAnimator sweepAnimator;
    /**
     * False while the arc shrinks, true while it grows; toggled on every sweep repeat.
     */
    private boolean reversing;
    private float angle;
    private float arcLength;

    /**
     * Lets the rotation animator read and write angle through the getter and setter, so every
     * animated frame also runs invalidateSelf.
     */
    private final Property<ArcProgressDrawable, Float> angleProperty = new Property<ArcProgressDrawable, Float>(Float.class, "angle") {
        @Override
        public Float get(ArcProgressDrawable object) {
            return object.getAngle();
        }

        @Override
        public void set(ArcProgressDrawable object, Float value) {
            object.setAngle(value);
        }
    };

    /**
     * Same bridge for the sweep animator onto arcLength.
     */
    private final Property<ArcProgressDrawable, Float> arcProperty = new Property<ArcProgressDrawable, Float>(Float.class, "arc") {
        @Override
        public Float get(ArcProgressDrawable object) {
            return object.getArcLength();
        }

        @Override
        public void set(ArcProgressDrawable object, Float value) {
            object.setArcLength(value);
        }
    };

    public ArcProgressDrawable(int arcColor, float strokeWidth, int trackColor) {
        this.strokeWidth = strokeWidth;
        foregroundPaint = createPaint(arcColor, strokeWidth);
        backgroundPaint = createPaint(trackColor, strokeWidth);

        setupAnimators();
    }

    private void setupAnimators() {
        // With only an end value given, the animator takes its start from the property's current
        // value, 0 on a fresh drawable, and turns linearly to 360 every 2000 ms without end.
        rotationAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
        rotationAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        rotationAnimator.setDuration(2000L);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        sweepAnimator = ObjectAnimator.ofFloat(this, arcProperty, 330f);
        sweepAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(600L);
        sweepAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Only the repeat callback acts: each 600 ms cycle end switches the drawing phase.
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                advanceStartAngle();
            }
        });
    }

    // Alternates between growing and shrinking the arc; shifts the start by 30 degrees each full cycle
    private void advanceStartAngle() {
        reversing = !reversing;
        if (reversing) {
            // The added 30 degrees keeps the arc in place across the flip: the shrinking phase
            // ends with start at base+330 and a 15-degree sweep, and after subtracting 30 more the
            // growing phase begins at base-30, the same angle modulo 360, with the same 15-degree
            // sweep.
            rotationOffset = (rotationOffset + 30f) % 360f;
        }
    }

    /**
     * Stroke style draws only the arc's outline at the given width, not a filled wedge.
     */
    public Paint createPaint(int color, float strokeWidth) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        return paint;
    }

    public float getAngle() {
        return angle;
    }

    public float getArcLength() {
        return arcLength;
    }

    @Override
    public void draw(Canvas canvas) {
        float sweep;
        float start = angle - rotationOffset;

        // Shrinking phase: the start trails by arcLength while the end stays at base+345, so the
        // sweep falls from 345 at arcLength 0 to 15 at 330. Growing phase: the start stays put and
        // the sweep rises from 15 to 345. Either way at least 15 degrees are drawn.
        if (!reversing) {
            start += arcLength;
            sweep = 360f - arcLength - 15f;
            canvas.drawArc(arcBounds, start, sweep, false, foregroundPaint);
        } else {
            sweep = arcLength + 15f;
            canvas.drawArc(arcBounds, start, sweep, false, foregroundPaint);
        }

        // The track covers just the remainder of the circle, beginning where the foreground ends,
        // so the two never overlap; a 345-degree sweep leaves a 15-degree track.
        canvas.drawArc(arcBounds, start + sweep, 360f - sweep, false, backgroundPaint);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidateSelf();
    }

    public void setArcLength(float arcLength) {
        this.arcLength = arcLength;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Strokes are centred on the path, so insetting by half the stroke plus half a pixel keeps
        // the whole stroke inside; bounds 0..100 with stroke 12 give 6.5..93.5.
        arcBounds.left = bounds.left + strokeWidth / 2f + .5f;
        arcBounds.right = bounds.right - strokeWidth / 2f - .5f;
        arcBounds.top = bounds.top + strokeWidth / 2f + .5f;
        arcBounds.bottom = bounds.bottom - strokeWidth / 2f - .5f;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter reach the foreground paint only; the track keeps its own
        // color.
        foregroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        foregroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        // The running flag makes repeated start or stop calls do nothing rather than restart or
        // re-cancel the animators.
        if (isRunning()) {
            return;
        }

        running = true;
        rotationAnimator.start();
        sweepAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }

        running = false;
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

}
