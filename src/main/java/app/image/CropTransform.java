/*
 * Holds a crop rectangle, an image rectangle, a rotation and a scale as public mutable fields with
 * plain getters; nothing here is derived or checked.
 */
package app.image;

import android.graphics.RectF;

public class CropTransform {

    public RectF cropRect;
    public float scale;
    public RectF imageRect;
    public float rotation;


    /**
     * Keeps both RectF references as passed, so later changes made through those objects show
     * through the getters.
     */
    public CropTransform(RectF cropRect, RectF imageRect, float rotation, float scale) {
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.rotation = rotation;
        this.scale = scale;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScale() {
        return scale;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    public float getRotation() {
        return rotation;
    }

}
