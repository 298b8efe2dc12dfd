/*
 * Lets a row's contentLayout be dragged left to reveal a menu up to menuWidth wide, and on release
 * animates it fully open or closed. onTouchEvent records the down point, scrolls contentLayout on
 * mostly horizontal moves, clamped to 0..menuWidth, and on release starts scroller toward the
 * nearer end while marking slideState as opening or closing. computeScroll steps that animation
 * and, once the scroller finishes, turns the transitional state into opened or closed.
 * contentLayout, scroller and menuWidth are never assigned here, so they must be set before any
 * touches arrive.
 */
package com.xq.qcsy.view;

import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class LeftDeleteRecyclerView extends RecyclerView {

    /**
     * slideState holds one of these four values; the opening and closing states last only while
     * scroller is animating.
     */
    public static int stateClosing = 1;
    public int lastX, lastY;
    public int menuWidth;
    public Scroller scroller;
    /**
     * True from release until computeScroll sees the scroller finish.
     */
    public boolean isSettling;
    public boolean isDragging;
    /**
     * Set once a move is mostly horizontal and cleared on release; while it is set, each move
     * rebases lastX and lastY and the event is consumed.
     */
    public boolean isHorizontalSwipe;
    public static int stateClosed = 0;
    public static int stateOpening = 3;
    public static int stateOpened = 2;
    public LinearLayout contentLayout;
    public int slideState;

    /** Row action callback type; no methods are called on it. */
    public interface OnItemActionListener {
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // true if scrolling is not finished
        if (scroller.computeScrollOffset()) {
            contentLayout.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else {
            // The isSettling guard makes the state change happen once per animation, not on every
            // later draw pass after the scroller has stopped.
            if (isSettling) {
                isSettling = false;
                if (slideState == stateClosing) {
                    slideState = stateClosed;
                }
                if (slideState == stateOpening) {
                    slideState = stateOpened;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // set dragging only if a state has been changed to dragging
        isDragging = (state == SCROLL_STATE_DRAGGING);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls the content left and
                // reveals more of the menu.
                int dx = lastX - x;
                int dy = lastY - y;

                int oldScrollX = contentLayout.getScrollX();
                if (Math.abs(dx) > Math.abs(dy)) { // 滑动
                    isHorizontalSwipe = true;

                    // Example: with menuWidth 200 and scrollX 180, a dx of 30 gives 210, so the
                    // content is pinned at 200 and the event is not consumed.
                    int newScrollX = oldScrollX + dx;
                    if (newScrollX <= 0) {
                        contentLayout.scrollTo(0, 0);
                        return false;
                    } else if (newScrollX >= menuWidth) {
                        contentLayout.scrollTo(menuWidth, 0);
                        return false;
                    } else {
                        contentLayout.scrollBy(dx, 0);
                    }
                } else if (Math.abs(dx) > 30) {
                    // 纵向拖动超过30像素时，直接消费事件
                    return true;
                }

                // lastX and lastY only advance once the swipe is horizontal, so until then dx and
                // dy are measured from the down point and small drift builds up until one
                // direction wins.
                if (isHorizontalSwipe) {
                    lastX = x;
                    lastY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                isHorizontalSwipe = false;
                int scrollX = contentLayout.getScrollX();
                int start = 0;
                int dX = 0;
                int duration = 200;

                // if release position is above the middle open the content layout
                if (scrollX >= (menuWidth / 2)) {
                    start = scrollX;
                    dX = menuWidth - scrollX;
                    slideState = stateOpening;
                }
                // if release position is below the middle close the content layout
                else if (scrollX < (menuWidth / 2)) {
                    start = scrollX;
                    dX = -scrollX;
                    slideState = stateClosing;
                }
                scroller.startScroll(start, 0, dX, 0, duration);
                // invalidate drives computeScroll, and isSettling tells it to settle slideState
                // once the animation ends.
                this.isSettling = true;
                invalidate();
                break;
        }
        return super.onTouchEvent(e);
    }

    protected LeftDeleteRecyclerView() {
        super(null);
    }
}
