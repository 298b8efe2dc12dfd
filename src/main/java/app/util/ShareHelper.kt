package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/**
 * Sharing through Android's share sheet (the WeChat SDK is not available). The user picks the
 * target there, so isWichatFriend (chat vs. moments) and the page thumbnail are not used.
 */
object ShareHelper {

    fun shareWebPage(context: Context, url: String, isWichatFriend: Boolean, thumb: Bitmap) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        startChooser(context, intent)
    }

    fun shareImage(context: Context, isWichatFriend: Boolean, bitmap: Bitmap) {
        // Every image share adds a new picture to the device's gallery.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share", null)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
        startChooser(context, intent)
    }

    private fun startChooser(context: Context, intent: Intent) {
        // NEW_TASK lets this start from a context that is not an Activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
