/*
 * Draws a ProgressBar with a bold black percentage label centered over it. setProgress recomputes
 * the label before updating the bar, and onDraw paints it.
 */
package com.xq.qcsy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.util.DisplayUtil;

public class MyProgressBar extends ProgressBar {
    public String text;
    public Paint paint;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void setText(int progress) {
        // Integer math truncates: progress 37 with max 50 gives 3700 / 50 = 74%, and 33 with max
        // 200 gives 16%. A max of 0 throws ArithmeticException.
        text = (progress * 100 / getMax()) + "%";
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setTextSize(DisplayUtil.dpToPx(getContext().getApplicationContext(), 12.0F));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#000000"));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // text stays null until setProgress runs, so drawing depends on a prior setProgress call.
        this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
        canvas.drawText(this.text, x, y, this.paint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }
}
