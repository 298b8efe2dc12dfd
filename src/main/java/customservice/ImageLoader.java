/*
 * Implements the picture selector's image engine on top of Glide. It loads images into ImageViews
 * for grids, album covers and previews, and pauses or resumes requests. Every method first checks
 * the context with assertValidRequest and does nothing when that check fails. A single shared
 * instance is available from getInstance.
 */
package customservice;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.luck.picture.lib.engine.ImageEngine;

import com.luck.picture.lib.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.luck.picture.lib.utils.ActivityCompatHelper;

public class ImageLoader implements ImageEngine {

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadGridImage(Context context, String str, ImageView imageView) {
        // Grid thumbnails are decoded at 200 by 200 pixels and center-cropped, with the library's
        // placeholder shown until loading finishes.
        if (!ActivityCompatHelper.assertValidRequest(context))
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str).override(200, 200)).centerCrop()).placeholder(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String str, ImageView imageView) {
        // Requests 180 by 180, which sizeMultiplier halves to about 90 by 90. It then center-crops
        // the image and rounds the corners with an 8-pixel radius.
        if (!ActivityCompatHelper.assertValidRequest(context))
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(str).override(180, 180)).sizeMultiplier(0.5f)).transform(new CenterCrop(), new RoundedCorners(8))).placeholder(R.drawable.ps_image_placeholder)).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String str, int i, int i2) {
        // The caller's width and height set the decode size, with no crop or placeholder.
        if (!ActivityCompatHelper.assertValidRequest(context))
            return;
        ((RequestBuilder) Glide.with(context).load(str).override(i, i2)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context))
            return;
        Glide.with(context).load(str).into(imageView);
    }

    /**
     * The holder class defers creating the instance until getInstance is first called.
     */
    public abstract static class SingletonHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
