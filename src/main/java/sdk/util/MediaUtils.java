/*
 * Static helpers for moving images and files as Base64, plus a few environment checks.
 * bitmapToBase64 calls compressBitmap and then lowers JPEG quality only when compressBitmap
 * returned a new bitmap, with the same upload-limit rule applied in both places. The other methods
 * stand alone: they save decoded Base64 to external storage, encode a file, build a
 * language-country tag, test network availability and report the API level.
 */
package sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public abstract class MediaUtils {
    
    /**
     * base64字符串解码后保存到文件
     */
    public static void saveBase64ToFile(final String base64, final String path, final String filename) throws IOException {
        byte[] bitmapArray;
        // The path is joined under the external storage root; the target directory must already
        // exist, because FileOutputStream does not create parent folders.
        bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path + "/";
        FileOutputStream fOut = new FileOutputStream(externalStoragePath + filename);
        fOut.write(bitmapArray);
        fOut.close();
    }
    
    /**
     * 图片转换成base64字符串
     */
    public static String bitmapToBase64(Bitmap bitmap, int serverImgUploadLimit) {
        Bitmap newBitmap = compressBitmap(bitmap, serverImgUploadLimit);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // A limit above 5 sets the target in KiB to 2400 divided by it, e.g. 10 gives 240 and 30
        // gives 80; a limit of 5 or less keeps 800.
        int uploadLimitByKiB = serverImgUploadLimit > 5 ? 2400 / serverImgUploadLimit : 800;
        int quality = 100;
        // Re-encoding runs only for a bitmap that compressBitmap replaced, so an unchanged bitmap
        // is always sent at quality 100. Integer division makes 240.9 KiB count as 240, and
        // quality steps through 90, 80 and so on down to 0.
        while (newBitmap != bitmap && os.size() / 1024 > uploadLimitByKiB && quality > 0) {
            os.reset();
            quality -= 10;
            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        byte[] byteArray = os.toByteArray();
        // NO_WRAP keeps the result on one line with no newline characters.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }
    
    public static Bitmap compressBitmap(Bitmap bitmap, int serverImgUploadLimit) {
        // The threshold is 20,000 KiB of bitmap memory; a smaller bitmap is returned as the same
        // instance, which bitmapToBase64 relies on. A 4000×3000 ARGB_8888 bitmap uses 48,000,000
        // bytes, about 46,875 KiB, so it is scaled.
        int target = 20 * 1000;
        if (getBitmapByteCount(bitmap) / 1024 < target) {
            return bitmap;
        }
        
        // Both sides are scaled to three quarters with filtering, e.g. 4000×3000 becomes
        // 3000×2250.
        int cutWidth = bitmap.getWidth() * 3 / 4;
        int cutHeight = bitmap.getHeight() * 3 / 4;
        float cutScaleWidth = ((float) cutWidth) / bitmap.getWidth();
        float cutScaleHeight = ((float) cutHeight) / bitmap.getHeight();
        Matrix cutMatrix = new Matrix();
        cutMatrix.postScale(cutScaleWidth, cutScaleHeight);
        Bitmap result;
        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), cutMatrix, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        result.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        
        int uploadLimitByKiB = 800;
        if (serverImgUploadLimit > 5) {
            uploadLimitByKiB = 2400 / serverImgUploadLimit;
        }
        int quality = 100;
        // The loop re-encodes first at 100 and then steps down by 10 to 0, stopping once the bytes
        // fit the limit; after 0 the quality becomes -10 and the loop ends even if the data is
        // still too large.
        while (baos.toByteArray().length / 1024 > uploadLimitByKiB && quality >= 0) {
            baos.reset();// 重置baos即清空baos
            result.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The final JPEG bytes are decoded into a new Bitmap, so the caller gets a decoded image
        // rather than the compressed data.
        result = BitmapFactory.decodeStream(bais, null, null);
        return result;
    }
    
    /**
     * 文件转换为base64字符串
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized by available() and filled with one read; Base64.DEFAULT inserts
            // line breaks in the output, and any exception yields null.
            byte[] bytes = new byte[inputStream.available()];
            int length = inputStream.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
        }
        return base64;
    }
    
    public static String getLocaleTag(Context context) {
        final Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        
        // Gives tags such as "zh-CN"; from API 24 the first locale of the configured list is used.
        return locale.getLanguage() + "-" + locale.getCountry();
    }
    
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns false when there is no active network or when any call throws.
            if (cm.getActiveNetworkInfo() != null) {
                return cm.getActiveNetworkInfo().isAvailable();
            }
        } catch (Exception e) {
        }
        return false;
    }
    
    public static int getBitmapByteCount(Bitmap bitmap) {
        // Reports the memory allocated for the bitmap, which can exceed what its current pixels
        // need when the bitmap has been reused.
        return bitmap.getAllocationByteCount();
    }
    
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
    
}
