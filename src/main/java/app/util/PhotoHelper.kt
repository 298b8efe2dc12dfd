/*
 * Converts between images and bitmaps. It reads a bitmap from a content Uri and draws a View into
 * a bitmap. It also saves a bitmap as a JPEG in the app's external pictures directory and loads a
 * URL through Glide into a callback via BitmapTarget.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.view.View
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PhotoHelper {
    val TAG = "PMSManagerPhoto"
    fun decodeUri(context: Context, uri: Uri): Bitmap? {
        try {
            // openFileDescriptor may return null, and the !! turns that into an exception, so any
            // failure here ends in null.
            val pfd = context.contentResolver.openFileDescriptor(uri, "r")!!
            val bitmap = BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
            pfd.close()
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    fun captureView(view: View, scale: Float): Bitmap {
        // The bitmap keeps the view's unscaled size and the scale applies only to drawing: a
        // 200x100 view at 0.5 fills the top-left 100x50 and leaves the rest transparent, while a
        // scale above 1 gets cropped.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix()
        matrix.preScale(scale, scale)
        canvas.setMatrix(matrix)
        view.draw(canvas)
        return bitmap
    }

    fun saveBitmap(context: Context,bmp: Bitmap): File? {
        val appDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath)
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // File names come from the current time in milliseconds, so two saves within the same
        // millisecond write to the same file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        try {
            val fos = FileOutputStream(file)
            val compress: Boolean = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos) // 判断是否成功压缩
            fos.flush() // 刷新一下流
            fos.close() // 记得关闭流啊
            return if (compress) file else null
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
    fun loadImageInto(context: Context, url: String, success: (Bitmap) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(BitmapTarget(success))
    }
}
