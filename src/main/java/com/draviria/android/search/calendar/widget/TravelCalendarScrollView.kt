/*
 * Scrolls the calendar vertically, either to a direct position or by a timer-driven animation
 * toward the top or toward the first child's bottom. scrollUp and scrollDown convert offsets to
 * dp, configure the ScrollTimer and then start it, and stopScrolling cancels both timers. Border
 * values read from XML are reported to callers, and scrolling can be blocked by refusing to
 * intercept touches.
 */
package com.draviria.android.search.calendar.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.evtevia.skypicker.R
import com.evtevia.skypicker.extension.loadStyledAttributes

import org.koin.android.ext.android.inject

/**
 * ScrollView for the travel calendar.
 */
class TravelCalendarScrollView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) :
        ScrollView(context, attrs, defStyleAttr), TravelCalendarScrollable {

    /**
     * getActivity() is evaluated during construction, so a null result throws there; Koin resolves
     * the helper itself on first use.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()
    private var scrollTimer = ScrollTimer()
    private var topBorder = 0
    private var bottomBorder = 0
    private var shouldDisableScrolling = false

    override fun getTopScrollBorder() = topBorder

    /**
     * Measured up from the bottom edge: with height 800 and bottomBorder 50 this returns 750.
     */
    override fun getBottomScrollBorder(): Int {
        return height - bottomBorder
    }

    init {
        context.loadStyledAttributes(attrs, R.styleable.TravelCalendarScrollView) {
            topBorder = getDimensionPixelSize(R.styleable.TravelCalendarScrollView_topBorder, 0)
            bottomBorder = getDimensionPixelSize(R.styleable.TravelCalendarScrollView_bottomBorder, 0)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Every scroll step invalidates each direct child so it redraws at the new offset.
        for (i in 0 until childCount) {
            getChildAt(i).invalidate()
        }
    }

    /**
     * Subtracts the scroll offset, so rawY 500 with scrollY 200 gives 300.
     */
    override fun getVerticalPosition(rawY: Int) = rawY - scrollY

    override fun setScrollEnabled(enabled: Boolean) {
        shouldDisableScrolling = !enabled
    }

    override fun scrollTo(position: Int) = super.scrollTo(0, position)

    override fun scrollUp() {
        // The timer works in dp, so the offset is converted first, and 0 is the end target.
        scrollTimer.setTimerUp(resourcesHelper.pxToDpRounded(scrollY))
        scrollTimer.startTimerUp()
    }

    override fun scrollDown() {
        // Nothing happens without a child; the child's height in dp becomes the timer's end value.
        getChildAt(0)?.run {
            scrollTimer.setTimerDown(
                    resourcesHelper.pxToDpRounded(this@TravelCalendarScrollView.scrollY),
                    resourcesHelper.pxToDpRounded(height))
            scrollTimer.startTimerDown()
        }
    }

    override fun stopScrolling() {
        scrollTimer.stopTimerDown()
        scrollTimer.stopTimerUp()
    }

    /**
     * When disabled, the ScrollView never steals touches, so move events stay with the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) =
            if (shouldDisableScrolling) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }

    // Animates scrolling by one dp per 3 ms, ticking every 10 ms.
    inner class ScrollTimer {

        private var timerDown: CountDownTimer? = null
        private var timerUp: CountDownTimer? = null

        fun setTimerDown(startPosition: Int, endPosition: Int) {
            // The previous timer is cancelled first so that two animations never fight over
            // scrollY.
            timerDown?.cancel()
            // Duration is endPosition*3 ms, and the target is startPosition plus the elapsed dp.
            // For example, with start 100 and end 400 the duration is 1200 ms, and at 600 ms
            // remaining the target is 100+(400-200)=300 dp.
            timerDown = object : CountDownTimer((endPosition * 3).toLong(), 10) {

                override fun onTick(millisUntilFinished: Long) {
                    scrollTo(
                            resourcesHelper.dpToPxRounded(
                                    startPosition + (endPosition - millisUntilFinished / 3)))
                }

                override fun onFinish() = Unit
            }
        }

        fun setTimerUp(position: Int) {
            timerUp?.cancel()
            // Target is the remaining time divided by 3, which falls toward 0. For example,
            // position 200 gives 600 ms, and at 300 ms remaining the target is 100 dp.
            timerUp = object : CountDownTimer((position * 3).toLong(), 10) {

                override fun onTick(millisUntilFinished: Long) {
                    scrollTo(resourcesHelper.dpToPxRounded(millisUntilFinished / 3))
                }

                override fun onFinish() = Unit
            }
        }

        fun startTimerUp() {
            timerUp?.start()
        }

        fun startTimerDown() {
            timerDown?.start()
        }

        fun stopTimerUp() {
            timerUp?.cancel()
        }

        fun stopTimerDown() {
            timerDown?.cancel()
        }
    }
}
