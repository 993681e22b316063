/*
 * Draws a bar filled from the left edge in proportion to a percentage, red unless setColor changes
 * it. onSizeChanged stores the view's size, and onDraw reads it, so nothing is drawn before the
 * first layout. setProgress triggers the redraw.
 */
package com.sylatro.erjilkns.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private Paint paint;
    private int width;
    private int height;
    /**
     * Meant as a percentage; nothing clamps it, so values above 100 extend the right edge past the
     * width.
     */
    private int progress;

    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    public ProgressView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before the integer division keeps small percentages: width 300 at progress
        // 45 gives 13500 / 100 = 135 pixels.
        canvas.drawRect(0,0,width * progress / 100, height, paint);
        super.onDraw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Only changes the paint; the new colour shows on the next redraw.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new length appears.
        invalidate();
    }
}
