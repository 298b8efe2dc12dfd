package sdk.util;

import android.content.Context;

/**
 * Compresses a chat video from src to dest. No video transcoder is on the classpath, so
 * compress() reports error -1 and the caller keeps the original file.
 */
public class VideoCompressor {

    public interface Callback {
        void onSuccess(String destPath);

        void onProgress(float progress);

        void onStart();

        void onError(int errorCode);
    }

    /**
     * The context and both paths are ignored.
     */
    public VideoCompressor(Context context, String src, String dest) {
    }

    public void compress(int width, int height, int bitrate, boolean mute, Callback callback) {
        // onError(-1) runs at once on the calling thread. onStart, onProgress and onSuccess are
        // never called.
        callback.onError(-1);
    }
}
