package com.xq.qcsy.recharge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.floating.WatermarkDrawable
import com.xq.zkc.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The quick recharge form's watermark, on a real (native) canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkDrawableTest {

    /** Drawing it leaves the canvas unrotated for what is drawn after it. */
    @Test
    fun drawingLeavesTheCanvasAsItWas() {
        // The native graphics mode makes canvas.matrix report the real transform.
        val watermark = WatermarkDrawable(RuntimeEnvironment.getApplication())
        watermark.text = "u10001"
        watermark.textColor = Color.parseColor("#E4E4E4")
        watermark.textSize = 18f
        // The text is drawn rotated, so the drawable must restore the canvas before it returns.
        watermark.angle = -25f
        watermark.colorRes = R.color.transparent
        watermark.setBounds(0, 0, 300, 400)
        // Same size as the bounds, 300 by 400.
        val canvas = Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888))
        watermark.draw(canvas)
        assertTrue(canvas.matrix.isIdentity)
    }
}
