package customservice;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import engine.ImageEngine;

import resources.ImageRes;

import transform.CropTransform;
import transform.RoundedCornersTransform;

import utils.ContextUtils;

public class ImageLoader implements ImageEngine {

    @Override
    public void pauseRequests(Context context) {
        if (!ContextUtils.isValid(context)) return;
        Glide.with(context).z();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextUtils.isValid(context)) return;
        Glide.with(context).y();
    }

    @Override
    public void loadGridImage(Context context, String str, ImageView imageView) {
        if (!ContextUtils.isValid(context))
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(str).override(200, 200)).d()).U(ImageRes.placeholder)).into(imageView);
    }

    @Override
    public void loadRoundedThumbnail(Context context, String str, ImageView imageView) {
        if (!ContextUtils.isValid(context))
            return;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).b().load(str).override(180, 180)).b0(0.5f)).h0(new CropTransform(), new RoundedCornersTransform(8))).U(ImageRes.placeholder)).into(imageView);
    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String str, int i, int i2) {
        if (!ContextUtils.isValid(context))
            return;
        ((RequestBuilder) Glide.with(context).load(str).override(i, i2)).into(imageView);
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ContextUtils.isValid(context))
            return;
        Glide.with(context).load(str).into(imageView);
    }

    public abstract static class SingletonHolder {
        public static final ImageLoader INSTANCE = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
