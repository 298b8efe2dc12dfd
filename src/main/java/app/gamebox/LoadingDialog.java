/*
 * Shows a single shared, non-cancellable loading dialog: a transparent, undimmed window holding a
 * centred square layout with either a styled ProgressBar or a caller-supplied customView.
 * showLoading builds the instance on first call and shows it again afterwards. dismissDialog hides
 * it and clears the static instance, context and layout so the next showLoading builds a fresh
 * dialog. All state is static, so at most one instance is held at a time.
 */
package app.gamebox;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import sdk.util.ResourceUtil;

public class LoadingDialog extends Dialog {

    public static LoadingDialog instance;
    public static Context context;
    public static LinearLayout layout;
    /**
     * Side of the square layout in dp; one eighth of it, 10 dp for the default 80, is the padding
     * on each side, and the integer division rounds down values that are not multiples of 8.
     */
    public static int sizeDp = 80;
    /**
     * When set before a dialog is built, it is shown in place of the default ProgressBar.
     */
    public static View customView;

    public LoadingDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0);
        layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        // At density 2.75 the 80 dp side becomes 220 px and each 10 dp padding becomes 28 px
        // through dpToPx.
        layout.setPadding(dpToPx(context, sizeDp / 8), dpToPx(context, sizeDp / 8),
                dpToPx(context, sizeDp / 8), dpToPx(context, sizeDp / 8));
        // 设置LinearLayout的宽和高
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(dpToPx(context, sizeDp), dpToPx(context, sizeDp));
        layout.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParamsP =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // A view can have only one parent, so a shared customView is taken out of the layout of an
        // earlier dialog before it is added here.
        if (customView == null) {
            ProgressBar progressBar = new ProgressBar(context);
            // 给ProgressBar设置参数
            progressBar.setLayoutParams(layoutParamsP);
            progressBar.setPadding(dpToPx(context, 10), dpToPx(context, 10), dpToPx(context, 10),
                    dpToPx(context, 10));
            // 设置圆形进度条的样式
            progressBar.setIndeterminateDrawable(
                    context.getResources().getDrawable(ResourceUtil.getDrawableId(context,
                            "qk_cs_progressbar")));
            // 给LinearLayout添加进度控件
            layout.addView(progressBar);
        } else {
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            customView.setLayoutParams(layoutParamsP);
            layout.addView(customView);
        }
        onBackPressed();
        this.setContentView(layout);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Works when no dialog exists or it is already hidden; the statics are cleared in every case,
     * dropping the reference to the context that built the dialog.
     */
    public static void dismissDialog() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }

        instance = null;
        context = null;
        layout = null;
    }

    public static void showLoading(Context context) {
        LoadingDialog.context = context;
        if (context != null) {
            // An existing instance is shown again as it is, even if the context now passed differs
            // from the one it was built with; a null context only stores null and shows nothing.
            if (instance == null) {
                instance = new LoadingDialog(context);
                instance.setCanceledOnTouchOutside(false);
                instance.setCancelable(false);
                instance.show();
            } else {
                instance.show();
            }
        }
    }

    /**
     * dp 转 px
     *
     * @param dpValue dp
     * @return px
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
