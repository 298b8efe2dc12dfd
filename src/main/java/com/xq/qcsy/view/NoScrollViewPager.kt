/*
 * Extends ViewPager so that, while noScroll is set (the default), it declines every touch event
 * and swiping cannot change pages. Calling setCurrentItem with only an index jumps to the page
 * without animation. setNoScroll turns the touch blocking on or off at runtime.
 */
package com.xq.qcsy.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    // While set, the pager ignores touch events so it cannot be swiped
    private var noScroll = true

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }
    /**
     * Not intercepting lets child views still receive the touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean{
        return if (noScroll) false else super.onInterceptTouchEvent(event)
    }
    /**
     * Returning false leaves the touch unconsumed, so the pager never drags between pages.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(event)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    fun setNoScroll(noScroll: Boolean) {
        this.noScroll = noScroll
    }
}
