/*
 * Lets one row of a LinearLayoutManager list at a time slide left to reveal a menu held in the
 * row's second child. onInterceptTouchEvent records the down point, finds the touched row and its
 * menu width, and closes any row opened before. It then takes over the gesture once the horizontal
 * movement passes the touch slop or a fast horizontal fling is seen. onTouchEvent scrolls that row
 * within its menu width and, on release, has scroller animate it open or closed, which
 * computeScroll applies frame by frame. Both touch paths share velocityTracker, and it is released
 * on up.
 */
package com.xq.qcsy.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public VelocityTracker velocityTracker;

    public Scroller scroller;
    public float lastX;

    public int slidingPosition;

    public int menuWidth;

    public boolean isSliding;
    public float downX;
    public Rect hitRect;
    public int touchSlop;
    public ViewGroup slidingItem;
    public float downY;


    /**
     * Snaps the last slid row shut with no animation.
     */
    public void closeOpenItem() {
        if (slidingItem != null && slidingItem.getScrollX() != 0)
            slidingItem.scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // Only slidingItem is moved, so an animation can run only after a down event has set
        // slidingItem.
        if (scroller.computeScrollOffset()) {
            slidingItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }


    /**
     * The tracker is created lazily and reused until releaseVelocityTracker recycles it.
     */
    public final void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    /**
     * Walks children from last to first so the topmost drawn child wins where hit rectangles
     * overlap, and returns the first visible position plus the child index, or -1 when no visible
     * child contains the point. The Rect is cached in hitRect so touches do not allocate.
     */
    public int findPositionAt(int x, int y) {
        int start = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();

        Rect frame = hitRect;
        if (frame == null) {
            frame = new Rect();
            hitRect = frame;
        }

        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return start + i;
                }
            }
        }
        return -1;
    }

    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        trackVelocity(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stopping an unfinished animation lets a new touch take hold of a row in
                // mid-slide.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                lastX = x;
                downX = x;
                downY = y;

                slidingPosition = findPositionAt(x, y);

                if (slidingPosition != -1) {
                    ViewGroup oldSlidingItem = slidingItem;
                    // Subtracting the first visible position turns the position back into a child
                    // index.
                    slidingItem = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // Switching rows shuts the old one at once, so at most one row stays open.
                    if (oldSlidingItem != null && slidingItem != oldSlidingItem && oldSlidingItem.getScrollX() != 0) {
                        oldSlidingItem.scrollTo(0, 0);
                    }

                    // A row that does not have exactly two children gets menuWidth -1, which
                    // onTouchEvent treats as not slidable.
                    if (slidingItem.getChildCount() == 2) {
                        menuWidth = slidingItem.getChildAt(1).getWidth();//其中index0为itemView，index1为隐藏菜单
                    } else {
                        menuWidth = -1;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Units of 1000 give pixels per second. A horizontal speed over 600 that beats the
                // vertical speed intercepts even before the slop is crossed.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                if (Math.abs(xVelocity) > 600.0F && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    isSliding = true;
                    return true;
                }

                // Otherwise the finger must have moved at least touchSlop horizontally from the
                // down point, and more horizontally than vertically.
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    isSliding = true;
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                releaseVelocityTracker();
                break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Any gesture not claimed as a slide falls through to normal list handling.
        if (!isSliding || slidingPosition == -1) {

            // 当上一次侧拉的item仍然是打开状态时，将其关闭
            closeOpenItem();
            releaseVelocityTracker();
            return super.onTouchEvent(e);
        }

        float x = e.getX();

        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth == -1) {
                    break;
                }

                float dx = lastX - x;
                // Example: with menuWidth 200 and scrollX 150, a 40 px move left gives 190, which
                // is within range, so it scrolls. A further 20 px would give 210 and is skipped,
                // as is any step reaching exactly 0. lastX advances either way.
                if (slidingItem.getScrollX() + dx <= menuWidth && slidingItem.getScrollX() + dx > 0){
                    slidingItem.scrollBy((int) dx, 0);
                }

                lastX = x;
                break;
            case MotionEvent.ACTION_UP:

                if (menuWidth != -1) {
                    int scrollX = slidingItem.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);

                    // Negative X velocity is a leftward fling and opens the row; a rightward one
                    // of 600 or more closes it, and slower releases snap to whichever side of
                    // menuWidth / 2 scrollX is on. Duration in ms equals the distance in pixels,
                    // so scrollX 150 of 200 opens over 50 ms.
                    if (velocityTracker.getXVelocity() < -600.0F) {
                        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                    } else if (velocityTracker.getXVelocity() >= 600.0F) {
                        scroller.startScroll(scrollX, 0, - scrollX, 0, Math.abs(scrollX));
                    } else {
                        if (scrollX >= menuWidth / 2) {
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                        } else {
                            scroller.startScroll(scrollX, 0, - scrollX, 0, Math.abs(scrollX));
                        }
                    }

                    invalidate();
                }

                // These resets end the slide, so the next gesture must be intercepted again before
                // a row moves.
                menuWidth = -1;
                isSliding = false;
                slidingPosition = -1;
                releaseVelocityTracker();
                break;
        }
        // Returning true keeps the rest of a slide gesture coming here.
        return true;
    }

    protected SlideRecyclerView() {
        super(null);
    }
}
