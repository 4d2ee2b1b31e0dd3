/*
 * A vertical ScrollView whose touch-driven scrolling can be switched off, which reads top and
 * bottom border insets from XML attributes and can animate scrolling with countdown timers.
 * scrollUp and scrollDown convert pixel positions to dp, build a new timer in ScrollTimer and
 * start it. Each 10 ms tick converts a dp position back to pixels and scrolls there. stopScrolling
 * cancels whichever timers exist.
 */
package com.draviria.android.feature.search.calendar.impl.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.draviria.android.feature.search.calendar.impl.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.evtevia.skypicker.extension.loadStyledAttributes
import com.draviria.android.shared.utils.extension.requireActivity

import org.koin.android.ext.android.inject

class TravelCalendarScrollView(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleAttribute: Int = 0
) : ScrollView(context, attributes, defaultStyleAttribute), TravelCalendarScrollable {

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    /**
     * Resolved lazily through Koin from the activity behind the context; it is first touched when
     * a scroll animation starts.
     */
    private val resources: ResourcesHelper by context.requireActivity().inject()

    private val scrollTimer = ScrollTimer()

    private var topBorder: Int = 0
    private var bottomBorder: Int = 0

    override val topScrollBorder: Int
        get() = topBorder

    /**
     * Measured from the view's top: an 800 px tall view with a 100 px bottom border gives 700.
     */
    override val bottomScrollBorder: Int
        get() = height - bottomBorder

    private var shouldDisableScrolling = false

    init {
        context.loadStyledAttributes(attributes, R.styleable.TravelCalendarScrollView) {
            topBorder = getDimensionPixelSize(R.styleable.TravelCalendarScrollView_topBorder, 0)
            bottomBorder =
                getDimensionPixelSize(R.styleable.TravelCalendarScrollView_bottomBorder, 0)
        }
    }

    override fun setScrollEnabled(enabled: Boolean) {
        shouldDisableScrolling = !enabled
    }

    /**
     * When scrolling is disabled, the view never takes a gesture over from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (shouldDisableScrolling) false else super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // invalidate all children on every scroll change
        for (index in 0 until childCount) {
            getChildAt(index).invalidate()
        }
    }

    /**
     * Maps a content y to a viewport y. For example, y 500 with scrollY 300 gives 200.
     */
    override fun getVerticalPosition(y: Int) = y - scrollY

    override fun scrollTo(y: Int) {
        super.scrollTo(0, y)
    }

    override fun scrollUp() {
        // ScrollTimer works in dp, so the current offset is converted before the timer is built.
        scrollTimer.setTimerUp(resources.pxToDpRounded(scrollY))
        scrollTimer.startTimerUp()
    }

    override fun scrollDown() {
        // The content child's height sets the end of the animation, so nothing happens without a
        // child.
        getChildAt(0)?.let {
            scrollTimer.setTimerDown(
                resources.pxToDpRounded(scrollY),
                resources.pxToDpRounded(it.height)
            )
            scrollTimer.startTimerDown()
        }
    }

    override fun stopScrolling() {
        // Either timer may still be null if it was never set, which the safe calls allow.
        scrollTimer.stopTimerDown()
        scrollTimer.stopTimerUp()
    }

    inner class ScrollTimer {

        private var timerDown: CountDownTimer? = null

        private var timerUp: CountDownTimer? = null

        fun setTimerDown(startPosition: Int, endPosition: Int) {
            // The duration is 3 ms per dp. On each tick, the position is start plus (end minus
            // remaining/3). With start 0 and end 1000, the timer runs 3000 ms, and at 1500 ms
            // remaining it scrolls to 500 dp.
            timerDown = object : CountDownTimer((endPosition * 3).toLong(), 10) {
                override fun onFinish() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    val translationPos = startPosition + (endPosition - millisUntilFinished / 3)
                    this@TravelCalendarScrollView.scrollTo(0, resources.dpToPxRounded(translationPos))
                }
            }
        }

        fun setTimerUp(startPosition: Int) {
            // Each tick scrolls to remaining/3 dp, falling from startPosition toward 0. For
            // example, from 200 dp the timer runs 600 ms and is at 100 dp when 300 ms remain.
            timerUp = object : CountDownTimer((startPosition * 3).toLong(), 10) {
                override fun onFinish() {
                }

                override fun onTick(millisUntilFinished: Long) {
                    this@TravelCalendarScrollView.scrollTo(0, resources.dpToPxRounded(millisUntilFinished / 3))
                }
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

    companion object
}
