/*
 * A ViewPager that never intercepts or handles touches, so swiping never changes the page and only
 * code moves it.
 */
package com.draviria.android.booking.widget.steps

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.draviria.android.booking.adapter.StepsPagerAdapter

class StepsViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Returns null both when no adapter is set and when the adapter isn't a StepsPagerAdapter.
     */
    override fun getAdapter(): StepsPagerAdapter? {
        return super.getAdapter()?.run {
            this as? StepsPagerAdapter
        }
    }
    
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // never intercept touch event
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // never get touch events
        return false
    }
}
