/*
 * Fills its bounds with a background color, then tiles the text in rotated rows across the whole
 * area to form a watermark.
 */
package app.floating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.util.DisplayUtil;

public class WatermarkDrawable extends Drawable {
    public Context context;
    public String text;
    /**
     * Color resource ID for the background, resolved on each draw.
     */
    public int colorRes;
    public int textColor;
    public Paint paint;
    /**
     * In sp; it is converted to pixels on each draw.
     */
    public float textSize;
    /**
     * Degrees, applied with canvas.rotate around the canvas origin at the top-left.
     */
    public float angle;

    public WatermarkDrawable(Context context) {
        paint = new Paint();
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        // text must be set before drawing; an empty string draws nothing, not even the background.
        if (text.isEmpty()) return;
        int width = getBounds().right;
        int height = getBounds().bottom;
        // Uses the diagonal as the extent so the rotated rows still cover every corner. For 1080
        // by 1920 the diagonal is 2202, giving a step of 220 and 10 rows.
        int max = (int) Math.sqrt(width * width + height * height);
        //配置画笔
        paint.setColor(textColor);//水印的颜色
        paint.setTextSize(DisplayUtil.spToPx(textSize));//水印的字体大小
        paint.setAntiAlias(true);//设置抗锯齿
        float textWidth = paint.measureText(text);//水印文字的宽度
        canvas.drawColor(context.getResources().getColor(colorRes));//绘制背景色
        canvas.save();//保存画布
        canvas.rotate(angle);//旋转坐标系，然后绘制文字
        //使用循环将整个画布都绘制上相应的水印，先绘制一横排水印，然后移动Y轴的，再绘制
        int count = 0;
        int step = Math.max(1, max / 10);
        for (int y = step; y <= max; y += step) {
            int rollSize = count++ % 2;
            // Odd rows start one text width further right, and texts in a row sit two widths
            // apart, so the rows form a staggered tiling.
            for (float x = -width + rollSize * textWidth; x < width; x += 2 * textWidth) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();//恢复画布
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
