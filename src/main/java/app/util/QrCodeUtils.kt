/*
 * Renders a string as a QR code bitmap using ZXing.
 */
package app.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {

    /**
     * QR code bitmap of [content] (ZXing). [errorCorrection] is "L"/"M"/"Q"/"H", [margin] the quiet
     * zone in modules. Null when encoding fails.
     */
    fun createQRCodeBitmap(
        content: String,
        width: Int,
        height: Int,
        characterSet: String,
        errorCorrection: String,
        margin: String,
        colorBlack: Int,
        colorWhite: Int
    ): Bitmap? {
        // These hints pass the charset, error correction level and margin straight to the encoder.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to characterSet,
            EncodeHintType.ERROR_CORRECTION to errorCorrection,
            EncodeHintType.MARGIN to margin
        )
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Pixels are laid out row by row: index i maps to x = i % width and y = i / width. For
            // example, with width 3, i = 4 maps to (1, 1).
            val pixels = IntArray(width * height) { i ->
                if (matrix.get(i % width, i / width)) colorBlack else colorWhite
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            null
        }
    }
}
