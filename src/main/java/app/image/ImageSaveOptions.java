/*
 * Bundles the settings for writing out an image: width and height limits, compression format and
 * quality, input and output paths, and an IntTriplet of EXIF values. The constructor fills all of
 * these, but sourceUri and croppedUri start null and get a value only through their setters, so
 * callers of those getters must allow null until a setter has run. All fields are public and can
 * also be changed directly.
 */
package app.image;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageSaveOptions {

    public Uri sourceUri, croppedUri;
    public Bitmap.CompressFormat compressFormat;
    public int maxWidth;
    public int maxHeight;
    /**
     * Stored as given, with no range check here.
     */
    public int quality;
    public String inputPath;
    public String outputPath;
    /**
     * Held by reference, and IntTriplet fields are public, so changes made through that object
     * elsewhere show up here.
     */
    public IntTriplet exifInfo;

    public ImageSaveOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat,
                            int quality, String inputPath, String outputPath, IntTriplet exifInfo) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.exifInfo = exifInfo;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public Uri getCroppedUri() {
        return croppedUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public IntTriplet getExifInfo() {
        return exifInfo;
    }

    public String getInputPath() {
        return inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setCroppedUri(Uri uri) {
        croppedUri = uri;
    }

    public void setSourceUri(Uri uri) {
        sourceUri = uri;
    }

}
