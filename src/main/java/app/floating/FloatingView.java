/*
 * Shows a draggable floating icon as its own window, placed with the WindowManager layout
 * parameters x and y. Touches are handled in onTouch. A press stops any slide or pending animation
 * and brings the icon fully into view. A move drags the window once the finger passes a distance
 * threshold or the press has lasted a second. A release picks an edge with snapToEdge, and
 * slideToEdge steps the window there on a 15 ms Timer, saves the final position to
 * SharedPreferences, and after a delay plays a half-hide animation. The timer tasks run off the UI
 * thread, check the shared isAutoMoving and isAnimating flags, and cast context to Activity so
 * they can post window updates.
 */
package app.floating;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xq.zkc.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util.AppNavigator;
import app.util.DensityUtils;
import app.util.DisplayUtil;
import app.util.Logger;

/**
 * 悬浮球的简单实现，可以拖动抬起后自动贴边，贴边后会露出一半在外边。
 */
public class FloatingView extends FrameLayout implements View.OnTouchListener {
    public String tag = "YouFloatView";
    public Context context = null;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    // 手指按下时在view中的相对偏移位置
    public float touchOffsetX;
    public float touchOffsetY;
    // 记录当前手指的位置
    public float rawX;
    public float rawY;
    // 按下的坐标位置
    public float downRawX;
    public float downRawY;
    // 抬起的坐标位置
    public float upRawX;
    public float upRawY;
    public volatile boolean isTouching;
    public volatile boolean isDragging;
    public volatile boolean isLongPress;
    public RelativeLayout floatLayout;
    public ImageView iconImage;
    public int[] screenLocation = new int[2];
    // 自动靠边时的一些参数
    public volatile AnimatorSet currentAnimator = null;
    public Timer moveTimer;
    public int positionX;
    public int positionY;
    public int stepSize = 10;
    public int remainingSteps = 0;
    public volatile boolean isAutoMoving = false;

    public int iconSize;
    public int screenWidth;
    public int screenHeight;

    /**
     * Single shared view. getInstance creates it only while this is null, and removeFromWindow
     * clears it so the next getInstance builds a new one.
     */
    public static FloatingView instance;

    /**
     * Set only when the instance is created; later getInstance calls leave it unchanged.
     */
    public static Activity hostActivity;

    /**
     * The activity argument is used only on the first call, or the first call after
     * removeFromWindow; any other call returns the existing view.
     */
    public static FloatingView getInstance(Activity activity) {
        if (instance == null) {
            hostActivity = activity;
            instance = new FloatingView(activity);
        }

        return instance;
    }

    /**
     * Screen size must be read before getStartPosition, because the default Y depends on
     * screenHeight. The content view is measured when it is created, so measured sizes exist
     * before the first layout pass.
     */
    public FloatingView(Context context) {
        super(context);
        this.context = context;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        iconSize = calcIconSize(metrics.densityDpi);
        screenWidth = DisplayUtil.getScreenWidth(context);
        screenHeight = DisplayUtil.getScreenHeight(context);
        // WindowManager.LayoutParams
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE keeps key input with the activity underneath, and NOT_TOUCH_MODAL lets
        // touches outside the icon reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity

        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // Fills positionX and positionY, which become the window's first x and y.
        getStartPosition();
        layoutParams.x = positionX;
        layoutParams.y = positionY;

        View view = createContentView(context);
        addView(view);

        this.setOnTouchListener(this);
    }

    /**
     * Reads the "x|y" string that slideToEdge saves, for example "0|900" gives (0, 900). With no
     * saved value the position is x 0 and y screenHeight / 2 + 150. If parsing fails, y becomes
     * screenHeight / 2 without the 150. A string with no "|" parses x and then throws on x_y[1];
     * the outer catch handles that, so the parsed x stays with the default y.
     */
    private void getStartPosition() {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("location",
                    Context.MODE_PRIVATE);
            String location = sharedPreferences.getString("float_location", "");
            positionX = 0;
            positionY = screenHeight / 2 + 150;
            if (!location.equals("")) {
                String[] x_y = location.split("\\|");
                try {
                    positionX = Integer.parseInt(x_y[0]);
                    positionY = Integer.parseInt(x_y[1]);
                } catch (NumberFormatException e) {
                    positionX = 0;
                    positionY = screenHeight / 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate checked by show; it currently lets every call through.
     */
    public boolean canShow() {
        return true;
    }

    /**
     * Does nothing more when the view is already shown. Otherwise it adds the view to the window
     * and schedules the half-hide 3000 ms later. The edge is chosen with the same rules as
     * snapToEdge, but from layoutParams x and y instead of the on-screen location.
     */
    public void show() {
        if (canShow()) {
            if (isShown()) {
                return;
            }
            if (windowManager != null) {
                windowManager.addView(this, layoutParams);
            }
            if (screenWidth < screenHeight) {
                // 竖屏
                if (layoutParams.x < screenWidth / 2 - getMeasuredWidth() / 2) {
                    // 靠左显示
                    scheduleIconAnimation(0, 3000);
                } else {
                    // 靠右显示
                    scheduleIconAnimation(1, 3000);
                }
            } else {
                // 横屏
                if (layoutParams.x <= screenWidth / 4 || (layoutParams.y >= screenHeight / 2
                        && layoutParams.x <= screenWidth / 2)) {
                    // 靠左显示
                    scheduleIconAnimation(0, 3000);
                } else if (layoutParams.x < screenWidth * 3 / 4 && layoutParams.y < screenHeight / 2) {
                    // 上侧显示
                    scheduleIconAnimation(3, 3000);
                } else {
                    // 靠右显示
                    scheduleIconAnimation(1, 3000);
                }
            }
        }
        // Runs after the window is added, and also when canShow is false; the early return for an
        // already-shown view skips it.
        Logger.INSTANCE.log("float_qingcai");
    }

    /**
     * Also clears the shared instance and windowManager, so this object cannot be shown again.
     */
    public void dismiss() {
        removeFromWindow();
    }


    /**
     * Keeps the grabbed point under the finger. For example, rawX 500 with touchOffsetX 40 gives a
     * window x of 460. Call it only on the UI thread while the view is attached.
     */
    public final void updatePosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * targetEdge 0 is left, 1 is right and 3 is top. screenLocation must be fresh, and snapToEdge
     * refreshes it. For a left slide in portrait from x 305 with step 10, remainingSteps is 30,
     * and the 15 ms ticks set x to 290, 280 and so on down to 0. A final tick then pins x exactly
     * and saves the position. Any other code gives distance 0, so the first tick goes straight to
     * the final branch and leaves the position unchanged.
     */
    public void slideToEdge(final int targetEdge, int delay) {
        if (targetEdge == 3 || screenWidth <= screenHeight) {
            stepSize = 10;
        } else {
            stepSize = 15;
        }

        int distance;
        switch (targetEdge) {
            case 0:
                distance = screenLocation[0];
                break;
            case 1:
                distance = screenWidth - screenLocation[0];
                break;
            case 3:
                distance = screenLocation[1];
                break;
            default:
                distance = 0;
                break;
        }
        // Integer division drops the remainder, for example 305 / 10 = 30. The final branch covers
        // the leftover pixels by pinning x or y to the edge.
        remainingSteps = distance / stepSize;
        // Runs on the Timer thread. It changes layoutParams there, and the window itself is
        // updated only through runOnUiThread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // ACTION_DOWN clears isAutoMoving, so the next tick stops both its timer and
                // itself.
                if (!isAutoMoving) {
                    if (moveTimer != null) {
                        moveTimer.cancel();
                        moveTimer = null;
                    }
                    cancel();
                    return;
                }
                // The count is decreased before the check, so the slide ends on the tick where it
                // reaches -1.
                remainingSteps--;
                if (remainingSteps >= 0) {
                    switch (targetEdge) {
                        case 0:
                            // 靠左显示
                            layoutParams.x = remainingSteps * stepSize;
                            break;
                        case 1:
                            // 靠右显示
                            layoutParams.x = screenWidth - remainingSteps * stepSize;
                            break;
                        case 3:
                            // 上侧显示
                            layoutParams.y = remainingSteps * stepSize;
                            break;
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Checked again because a touch can arrive between posting this
                            // runnable and running it.
                            if (!isAutoMoving) {
                                return;
                            }


                            // removeFromWindow sets windowManager to null, so a late tick must not
                            // update a removed view.
                            if (windowManager == null) {
                                return;
                            }
                            windowManager.updateViewLayout(FloatingView.this, layoutParams);
                        }
                    });
                } else {
                    // Stops further ticks. Cancelling an already-cancelled Timer again in
                    // ACTION_DOWN has no effect.
                    isAutoMoving = false;
                    if (moveTimer != null) {
                        moveTimer.cancel();
                    }
                    switch (targetEdge) {
                        case 0:
                            // 靠左显示
                            layoutParams.x = 0;
                            break;
                        case 1:
                            // 靠右显示
                            layoutParams.x = screenWidth - FloatingView.this.getMeasuredWidth();
                            break;
                        case 3:
                            // 上侧显示
                            layoutParams.y = 0;
                            break;
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            if (windowManager == null) {
                                return;
                            }
                            windowManager.updateViewLayout(FloatingView.this, layoutParams);

                            // 存到缓存
                            SharedPreferences sharedPreferences = context.getSharedPreferences("location",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // Saved in the "x|y" format that getStartPosition reads back. commit
                            // writes synchronously on the UI thread.
                            edit.putString("float_location", layoutParams.x + "|" + layoutParams.y);
                            edit.commit();
                        }
                    });
                    // Same delayed half-hide as scheduleIconAnimation, started once the icon has
                    // reached the edge.
                    TimerTask finalStep = new TimerTask() {
                        @Override
                        public void run() {
                            if (!isAnimating) {
                                if (animTimer != null) {
                                    animTimer.cancel();
                                    animTimer = null;
                                }
                                cancel();
                                return;
                            }
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    ObjectAnimator translationY = null;
                                    ObjectAnimator rotation = null;
                                    if (!isAnimating) {
                                        return;
                                    }

                                    // The previous animator is ended before it is cancelled, so
                                    // its end values are applied before the new animation starts.
                                    if (currentAnimator != null
                                            && (currentAnimator.isStarted() || currentAnimator.isRunning())) {
                                        currentAnimator.end();
                                        currentAnimator.cancel();
                                    }
                                    switch (targetEdge) {
                                        case 0:
                                            // 靠左显示
                                            translationY = new ObjectAnimator();
                                            // Moves floatLayout half the icon's measured width
                                            // past the edge while it turns a full circle. For
                                            // example, a 120 px icon moves from translationX 0 to
                                            // -60.
                                            translationY = ObjectAnimator.ofFloat(floatLayout, "translationX",
                                                    0,
                                                    -iconImage.getMeasuredWidth() * 1 / 2);

                                            rotation = new ObjectAnimator();
                                            rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, -360);
                                            break;
                                        case 1:
                                            // 靠右显示
                                            translationY = new ObjectAnimator();
                                            translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", 0,
                                                    iconImage.getMeasuredWidth() * 1 / 2);

                                            rotation = new ObjectAnimator();
                                            rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, 360);
                                            break;
                                        case 3:
                                            // 上侧显示
                                            translationY = new ObjectAnimator();
                                            translationY = ObjectAnimator.ofFloat(floatLayout, "translationY", 0,
                                                    -iconImage.getMeasuredWidth() * 1 / 2);

                                            rotation = new ObjectAnimator();
                                            rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, -360);
                                            break;
                                    }
                                    // Kept in the shared field so that ACTION_DOWN can stop it.
                                    currentAnimator = new AnimatorSet();
                                    currentAnimator.playTogether(translationY, rotation);
                                    currentAnimator.setDuration(1000);
                                    currentAnimator.start();
                                }
                            });
                        }
                    };
                    // 贴边后延时播放半隐藏动画
                    isAnimating = true;
                    animTimer = new Timer();
                    animTimer.schedule(finalStep, delay);
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FloatingView.this.invalidate();
                    }
                });
            }
        };
        // Set before scheduling so the first tick, which runs at once and then every 15 ms, does
        // not stop immediately.
        isAutoMoving = true;
        moveTimer = new Timer();
        moveTimer.schedule(task, 0, 15);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // MOVE and UP are ignored unless a DOWN set this flag first.
                isTouching = true;
                // Cancels a slide in progress and any pending half-hide, so the icon stays where
                // the finger caught it.
                if (moveTimer != null) {
                    isAutoMoving = false;
                    moveTimer.cancel();
                    moveTimer = null;
                }
                if (animTimer != null) {
                    isAnimating = false;
                    animTimer.cancel();
                    animTimer = null;
                }
                // Offset of the finger inside the view, used by updatePosition.
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                if (currentAnimator != null && (currentAnimator.isStarted() || currentAnimator.isRunning())) {
                    currentAnimator.end();
                    currentAnimator.cancel();
                    currentAnimator = null;
                }

                // Brings floatLayout back from its half-hidden offset to 0 at once (duration 0).
                // The axis and direction come from the same edge rules as snapToEdge. Rotation is
                // left as the last animation set it, and a full turn looks unrotated.
                ObjectAnimator translationY = null;
                view.getLocationOnScreen(screenLocation); // 获取控件在屏幕上的位置
                if (screenWidth < screenHeight) {
                    // 竖屏
                    if (screenLocation[0] < screenWidth / 2 - getMeasuredWidth() / 2) {
                        translationY = new ObjectAnimator();
                        translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", -view.getMeasuredWidth() * 1 / 2,
                                0);
                    } else {
                        translationY = new ObjectAnimator();
                        translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", view.getMeasuredWidth() * 1 / 2,
                                0);
                    }
                } else {
                    // 横屏
                    if (screenLocation[0] <= screenWidth / 4 || (screenLocation[1] >= screenHeight / 2
                            && screenLocation[0] <= screenWidth / 2)) {
                        translationY = new ObjectAnimator();
                        translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", -view.getMeasuredWidth() * 1 / 2,
                                0);
                    } else if (screenLocation[0] < screenWidth * 3 / 4 && screenLocation[1] < screenHeight / 2) {
                        translationY = new ObjectAnimator();
                        translationY = ObjectAnimator.ofFloat(floatLayout, "translationY", -view.getMeasuredWidth() * 1 / 2,
                                0);
                    } else {
                        translationY = new ObjectAnimator();
                        translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", view.getMeasuredWidth() * 1 / 2,
                                0);
                    }
                }
                currentAnimator = new AnimatorSet();
                currentAnimator.playTogether(translationY);
                currentAnimator.setDuration(0);
                currentAnimator.start();

                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    break;
                }

                rawX = event.getRawX();
                rawY = event.getRawY();

                // Latched once the gesture has lasted 1000 ms since its down time. After that, the
                // drag starts without the distance threshold.
                if (!isLongPress) {
                    isLongPress = isHoldTimeReached(event.getDownTime(), event.getEventTime(), 1000);
                }

                // Dragging waits until the summed x and y movement reaches a third of width plus
                // height. For a 180 by 180 view that is 120 px.
                if (!isDragging && !isLongPress
                        && (Math.abs(rawX - downRawX) + Math.abs(rawY - downRawY)) < (view.getMeasuredWidth()
                        + view.getMeasuredHeight()) / 3) {
                    break;
                }
                // Once set, it stays set until UP, so small later moves still drag.
                isDragging = true;

                updatePosition();
                break;
            // CANCEL is handled like UP, so an interrupted gesture still snaps to an edge.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!isTouching) {
                    break;
                }
                // 计算坐标
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                view.getLocationOnScreen(screenLocation);

                // The same threshold separates a tap from a drag. A tap also runs the login check,
                // and both cases snap with a 200 ms delay before the half-hide.
                if (!isDragging && (Math.abs(upRawX - downRawX) + Math.abs(upRawY - downRawY)) < (view.getMeasuredWidth()
                        + view.getMeasuredHeight()) / 3) {
                    // 点击事件
                    view.getLocationOnScreen(screenLocation); // 获取控件在屏幕上的位置

                    AppNavigator.INSTANCE.checkLoginState(context);
                    snapToEdge(view, 200);
                } else {
                    // 自动贴边
                    snapToEdge(view, 200);
                }
                // Reset so the next gesture starts as a possible tap.
                isDragging = false;
                isLongPress = false;
                isTouching = false;

                break;
        }

        // Returning true consumes the event so the whole gesture reaches this listener.
        return true;
    }

    /**
     * Refreshes screenLocation, which slideToEdge then uses as its travel distance. In portrait
     * only left or right is chosen; the top edge is possible only in landscape. A null view does
     * nothing.
     */
    public final void snapToEdge(View view, int delay) {
        if (view == null) {
            return;
        }
        view.getLocationOnScreen(screenLocation); // 获取控件在屏幕上的位置
        if (screenWidth < screenHeight) {
            // 竖屏
            if (screenLocation[0] < screenWidth / 2 - view.getMeasuredWidth() / 2) {
                slideToEdge(0, delay);
            } else {
                slideToEdge(1, delay);
            }
        } else {
            // 横屏
            if (screenLocation[0] <= screenWidth / 4 || (screenLocation[1] >= screenHeight / 2
                    && screenLocation[0] <= screenWidth / 2)) {
                slideToEdge(0, delay);
            } else if (screenLocation[0] < screenWidth * 3 / 4 && screenLocation[1] < screenHeight / 2) {
                slideToEdge(3, delay);
            } else {
                slideToEdge(1, delay);
            }
        }
    }

    /**
     * Shared by show, slideToEdge and onTouch. isAnimating starts true and is cleared only by
     * ACTION_DOWN.
     */
    public Timer animTimer = null;
    public volatile boolean isAnimating = true;

    /**
     * One-shot half-hide after delay milliseconds, using the same edge codes as slideToEdge; show
     * uses a 3000 ms delay.
     */
    public final void scheduleIconAnimation(final int targetEdge, int delay) {
        TimerTask finalStep = new TimerTask() {
            @Override
            public void run() {
                if (!isAnimating) {
                    if (animTimer != null) {
                        animTimer.cancel();
                        animTimer = null;
                    }
                    cancel();
                    return;
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!isAnimating) {
                            return;
                        }

                        ObjectAnimator translationY = null;
                        ObjectAnimator rotation = null;
                        if (currentAnimator != null && (currentAnimator.isStarted() || currentAnimator.isRunning())) {
                            currentAnimator.end();
                            currentAnimator.cancel();
                            currentAnimator = null;
                        }
                        switch (targetEdge) {
                            case 0:
                                // 靠左显示
                                translationY = new ObjectAnimator();
                                translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", 0,
                                        -iconImage.getMeasuredWidth() * 1 / 2);

                                rotation = new ObjectAnimator();
                                rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, -360);
                                break;
                            case 1:
                                // 靠右显示
                                translationY = new ObjectAnimator();
                                translationY = ObjectAnimator.ofFloat(floatLayout, "translationX", 0,
                                        iconImage.getMeasuredWidth() * 1 / 2);

                                rotation = new ObjectAnimator();
                                rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, 360);
                                break;
                            case 3:
                                // 上侧显示
                                translationY = new ObjectAnimator();
                                translationY = ObjectAnimator.ofFloat(floatLayout, "translationY", 0,
                                        -iconImage.getMeasuredWidth() * 1 / 2);

                                rotation = new ObjectAnimator();
                                rotation = ObjectAnimator.ofFloat(floatLayout, "rotation", 0, -360);
                                break;
                        }
                        currentAnimator = new AnimatorSet();
                        currentAnimator.playTogether(translationY, rotation);
                        currentAnimator.setDuration(1000);
                        currentAnimator.start();
                    }
                });
            }
        };
        // 延时播放半隐藏动画
        isAnimating = true;
        animTimer = new Timer();
        animTimer.schedule(finalStep, delay);
    }

    /**
     * Must run before any animation, because the animators read floatLayout and iconImage.
     * Measuring with UNSPECIFIED gives the 60 dp content a measured size before the view is
     * attached.
     */
    public final View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.floating_menu, null,
                false);
        floatLayout = view.findViewById(R.id.rl_floating);
        iconImage = view.findViewById(R.id.floating_img);

        ViewGroup.LayoutParams params = floatLayout.getLayoutParams();
        params.width = DensityUtils.INSTANCE.dp2px(context, (float) 60);
        params.height = DensityUtils.INSTANCE.dp2px(context, (float) 60);
        floatLayout.setLayoutParams(params);

        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        return view;
    }

    /**
     * The view is removed only while it is shown, but windowManager and instance are cleared in
     * every case. After this, show skips addView and pending timer tasks skip their updates.
     */
    public final void removeFromWindow() {
        if (isShown()) {
            if (windowManager != null) {
                windowManager.removeViewImmediate(this);
            }
        }
        windowManager = null;
        instance = null;
    }

    /**
     * Maps density buckets at 120, 160, 240 and 320 dpi to 36, 48, 72 and 96; anything higher
     * gives 108. For example, 240 dpi returns 72.
     */
    public final int calcIconSize(int densityDpi) {
        if (densityDpi <= 120) {
            return 36;
        } else if (densityDpi <= 160) {
            return 48;
        } else if (densityDpi <= 240) {
            return 72;
        } else if (densityDpi <= 320) {
            return 96;
        } else {
            return 108;
        }
    }

    /**
     * The comparison is inclusive, so holding for exactly holdTime counts.
     */
    public final boolean isHoldTimeReached(long startTime, long endTime, long holdTime) {
        return (endTime - startTime) >= holdTime;
    }
}
