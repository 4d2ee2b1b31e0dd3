/*
 * ViewPager page-change listener with empty callbacks; because it is open, subclasses override
 * only the events they need instead of all three.
 */
package com.draviria.android.util.widget

import androidx.viewpager.widget.ViewPager

open class DefaultOnPageChangedListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // NOP
    }

    override fun onPageSelected(position: Int) {
        // NOP
    }

    override fun onPageScrollStateChanged(state: Int) {
        // NOP
    }

}
