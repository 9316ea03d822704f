/*
 * Shows the spinning arc indicator in a view: stroke width and both colors come from styled
 * attributes, and the drawable is built on the first draw, once the view has a size. The view is
 * the drawable's callback, so each animator frame's invalidateSelf passes verifyDrawable and
 * causes another onDraw, which paints the current frame.
 */
package com.dalmerio.mc.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalmerio.mc.client.android.StyleableResources;

public class MxProgressBar extends View {

    private float strokeWidth;
    private int arcColor;
    private int trackColor;

    private ArcProgressDrawable indicatorDrawable;

    public MxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(attrs, 0);
    }

    public void loadAttributes(AttributeSet attrs, int defStyle) {
        // The TypedArray must be recycled after reading; attributes left unset fall back to 12 px,
        // white, and a fixed track color.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableResources.ATTRIBUTE_IDS, defStyle, 0);

        // indices into the styleable attribute array: 3 stroke width, 1 arc color, 0 track color
        strokeWidth = a.getDimensionPixelSize(3, 12);
        arcColor = a.getColor(1, Color.WHITE);
        trackColor = a.getColor(0, 436207615);

        a.recycle();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // the first pass only creates and starts the drawable; later passes draw it
        if (indicatorDrawable == null) {
            // Centres a square as wide as the view is tall: width 200 and height 100 give padding
            // 50 and bounds 50..150.
            final int padding  = (getWidth() - getHeight()) / 2;
            indicatorDrawable = new ArcProgressDrawable(arcColor, strokeWidth, trackColor);
            indicatorDrawable.setBounds(padding, 0, getWidth() - padding, getHeight());
            indicatorDrawable.setCallback(this);
            indicatorDrawable.start();
        } else {
            indicatorDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animators; a later first draw creates and starts a new drawable.
        if (indicatorDrawable != null) {
            indicatorDrawable.stop();
            indicatorDrawable = null;
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this match, the view would not invalidate itself for the drawable's
        // invalidateSelf calls and the spinner would not animate.
        return who == indicatorDrawable || super.verifyDrawable(who);
    }
}
