/*
 * Draws a ProgressBar with a bold white label centered over it. Each setProgress call first picks
 * the label from the progress value and then updates the bar, and onDraw paints that label on top
 * of the bar.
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
import app.util.Logger;

public class EmptyProgressBar extends ProgressBar {
    public String text;
    public Paint paint;

    public EmptyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Values 100, 101 and 102 select fixed labels; every other value, including ordinary progress
     * such as 40, gets the fallback label.
     */
    private void setText(int progress) {
        Logger.log("setText", progress + "");
        if (progress == 100) {
            text = "安装";
        } else if (progress == 101) {
            text = "下载";
        } else if (progress == 102) {
            text = "在线玩";
        } else {
            text = "继续";
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setTextSize(DisplayUtil.dpToPx(getContext().getApplicationContext(), 12.0F));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // text stays null until setProgress has run, so drawing depends on at least one
        // setProgress call having come first.
        this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Subtracting the text bounds' center from the view's center centers the label both ways.
        // Bounds are measured from the baseline, so centerY is usually negative and moves the
        // baseline down.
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
