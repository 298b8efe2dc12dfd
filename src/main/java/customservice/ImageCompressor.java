package customservice;

import android.content.Context;

import compressor.CompressListener;
import compressor.CompressionFilter;
import compressor.ImageCompression;
import compressor.RenameListener;

import engine.CompressEngine;

import listener.CompressCallback;

import mime.MimeTypes;

import utils.FileNameUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageCompressor implements CompressEngine {

    @Override
    public void compress(Context context, ArrayList arrayList, final CompressCallback callback) {
        ImageCompression.with(context).load(arrayList).ignoreBelow(100).setRenameListener(new RenameListener() {
            @Override
            public String rename(String str) {
                // generated name that keeps the source extension
                int lastIndexOf = str.lastIndexOf(".");
                String substring = lastIndexOf != -1 ?
                        str.substring(lastIndexOf) : ".jpg";
                return FileNameUtils.createName("CMP_") + substring;
            }
        }).filter(new CompressionFilter() {
            @Override
            public boolean shouldCompress(String str) {
                if (MimeTypes.isImage(str) && !MimeTypes.isHttp(str)) {
                    return true;
                }
                return !MimeTypes.isGif(str);
            }
        }).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String str, Throwable th) {
                CompressCallback compressCallback = callback;
                if (compressCallback != null)
                    compressCallback.onResult(str, null);
            }

            @Override
            public void onSuccess(String str, File file) {
                CompressCallback compressCallback = callback;
                if (compressCallback != null)
                    compressCallback.onResult(str, file.getAbsolutePath());
            }
        }).launch();
    }
}
