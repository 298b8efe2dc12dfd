package ui.gesture;

import android.widget.ImageView;

/**
 * 图片加载器接口，由外部实现以负责实际的图片加载逻辑。
 */
public interface ImageLoader {

    /**
     * 加载指定 URL 的图片到给定的 ImageView。
     *
     * @param imgUrl    图片的地址
     * @param imageView 接收图片的 ImageView
     */
    void loadImage(String imgUrl, ImageView imageView);
}
