/*
 * Adapts a Glide bitmap load to a plain callback: once the image is ready, the decoded bitmap is
 * handed to the function given at construction.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 位图加载完成后回调.
 */
class BitmapTarget(private val success: (Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        success(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
