/*
 * Compresses images picked through the picture-selector library using Luban and reports each
 * result back keyed by its source. launch runs the work asynchronously. For every input, the
 * callback receives the source key with either the compressed file path or null on error.
 */
package customservice;

import android.content.Context;
import android.net.Uri;

import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnRenameListener;

import com.luck.picture.lib.engine.CompressFileEngine;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import com.luck.picture.lib.config.PictureMimeType;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageCompressor implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> arrayList, final OnKeyValueResultCallbackListener callback) {
        // ignoreBy(100) leaves files under about 100 KB uncompressed.
        Luban.with(context).load(arrayList).ignoreBy(100).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String str) {
                // generated name that keeps the source extension
                int lastIndexOf = str.lastIndexOf(".");
                // For example, "IMG_1.png" keeps ".png", while a name with no dot gets ".jpg".
                String substring = lastIndexOf != -1 ?
                        str.substring(lastIndexOf) : ".jpg";
                return DateUtils.getCreateFileName("CMP_") + substring;
            }
        }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String str) {
                // Local image paths are always compressed. Any other path is compressed unless it
                // looks like a GIF.
                if (PictureMimeType.isUrlHasImage(str) && !PictureMimeType.isHasHttp(str)) {
                    return true;
                }
                return !PictureMimeType.isUrlHasGif(str);
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String str, Throwable th) {
                // A null value tells the caller that compression failed for that key.
                OnKeyValueResultCallbackListener compressCallback = callback;
                if (compressCallback != null)
                    compressCallback.onCallback(str, null);
            }

            @Override
            public void onSuccess(String str, File file) {
                OnKeyValueResultCallbackListener compressCallback = callback;
                if (compressCallback != null)
                    compressCallback.onCallback(str, file.getAbsolutePath());
            }
        }).launch();
    }
}
