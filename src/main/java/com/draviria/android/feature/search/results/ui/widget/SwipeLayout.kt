/*
 * A FrameLayout that lets the user drag one child sideways, painting a colour strip and a
 * white-tinted icon in the space the child uncovers, then on release either slides the child off
 * by a full width and calls onSwipedListener or animates it back to rest. Touch handling feeds a
 * VelocityTracker and updateDx, which computes dx clamped by swipeDirections; the settle animation
 * keeps rewriting dx, and onDraw sizes the strip from it. A swipe starts only after the drag
 * passes touch slop and is mostly horizontal. clearPreviousAnimationProgress cancels any running
 * animation and zeroes dx so the layout can be reused.
 */
package com.draviria.android.feature.search.results.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.draviria.android.orbit.R
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.utils.extension.requireActivity

import org.koin.android.ext.android.inject

import kotlin.math.absoluteValue

@SuppressLint("ClickableViewAccessibility")
class SwipeLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(
        context,
        attrs,
        defStyleAttr
) {

    var swipeableChild: View? = null
        set(value) {
            field = value
            // A view already inside this layout, such as the inflated child from onFinishInflate,
            // is not added a second time.
            value?.let { if (it.parent !== this) addView(it) }
        }

    var swipeActionBackgroundColorRes: Int? = null
        set(value) {
            if (field == value) return
            field = value
            // The colour is resolved only when the resource changes; null removes the strip, and
            // onDraw then skips it.
            actionBackground = value?.let { ColorDrawable(resourcesHelper.getColor(value)) }
        }

    var swipeActionIconRes: Int? = null
        set(value) {
            if (field == value) return
            field = value
            // SRC_IN with white keeps the icon's shape from its alpha but paints every visible
            // pixel white.
            actionIcon = value?.let { resourcesHelper.getDrawable(value)?.apply { colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN) } }
        }

    // Bit 1 allows swiping to the left (negative dx), bit 2 to the right (positive dx).
    var swipeDirections: Int = 3

    var onSwipedListener: (() -> Unit)? = null

    private var velocityTracker: VelocityTracker? = null
    private var activePointerId = -1

    /**
     * init already reads this delegate, so it is resolved while the view is being constructed.
     */
    private val resourcesHelper: ResourcesHelper by context.requireActivity().inject()
    private var initialTouchX = 0
    private var initialTouchY = 0
    private var touchSlop = 0
    private var minFlingVelocity = 0
    private var maxFlingVelocity = 0
    private var dx = 0f
    private var dy = 0f
    private var isSwiping = false
    private var actionBackground: Drawable? = null
    private var actionIcon: Drawable? = null
    private var animationTime = 0L
    private var actionIconHorizontalMargin = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        // The platform minimum is raised sixteenfold, so only quick flicks count as flings; a
        // scaled minimum of 50 px/s becomes 800 px/s.
        minFlingVelocity = configuration.scaledMinimumFlingVelocity * 16
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        animationTime = resourcesHelper.getInteger(android.R.integer.config_shortAnimTime).toLong()
        // Assigned through the setter so actionBackground is built as well.
        swipeActionBackgroundColorRes = R.color.orbit_ink_light
        actionIconHorizontalMargin = resourcesHelper.dpToPxRounded(28)
        // FrameLayout skips onDraw by default; without this the strip and icon would never be
        // painted.
        setWillNotDraw(false)
    }

    fun clearPreviousAnimationProgress() {
        // The listener is removed before cancel, because cancelling also ends the animation and
        // would otherwise run onSwipedListener.
        swipeableChild?.animate()?.setListener(null)?.cancel()
        dx = 0f
        swipeableChild?.translationX = 0f
        invalidate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first child is treated as swipeable.
        swipeableChild = if (childCount > 0) getChildAt(0) else null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeDirections == 0) {
            return false
        }
        // On ACTION_DOWN the tracker is still null here, so the down event is added after the new
        // tracker is obtained.
        velocityTracker?.addMovement(event)
        val action = event.actionMasked
        val actionIndex = event.actionIndex
        val pointerIndex = event.findPointerIndex(activePointerId)
        when (action) {
            ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                // Adding 0.5 rounds the non-negative coordinate to the nearest pixel, so 10.6
                // becomes 11.
                initialTouchX = (event.x + 0.5f).toInt()
                initialTouchY = (event.y + 0.5f).toInt()
                val tracker = VelocityTracker.obtain()
                velocityTracker = tracker
                tracker.addMovement(event)
            }
            ACTION_MOVE -> {
                if (pointerIndex >= 0) {
                    updateDx(event, pointerIndex)
                    if (!isSwiping) {
                        // With a slop of 8, dx 20 and dy 9 start a swipe because 9 is under 10,
                        // while dy 12 does not; once started, later vertical movement no longer
                        // matters.
                        if (dx.absoluteValue > touchSlop && dy.absoluteValue < dx.absoluteValue / 2) {
                            isSwiping = true
                        }
                    }
                    if (isSwiping) {
                        swipeableChild?.translationX = dx
                        invalidate()
                        // Events are consumed only while a swipe is in progress; every other path
                        // falls through to return false.
                        return true
                    }
                }
            }
            ACTION_POINTER_UP -> {
                if (event.getPointerId(actionIndex) == activePointerId) {
                    // The pointer that lifted is replaced by whichever of the first two pointers
                    // remains.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newIndex)
                    updateDx(event, actionIndex)
                }
            }
            ACTION_UP -> {
                updateDx(event, pointerIndex)
                // A unit of 1000 gives pixels per second, the same unit as the ViewConfiguration
                // fling limits.
                velocityTracker?.computeCurrentVelocity(1000)
                val xVelocity = velocityTracker?.xVelocity ?: 0f
                val absXVelocity = xVelocity.absoluteValue
                val absYVelocity = (velocityTracker?.yVelocity ?: 0f).absoluteValue
                var showSwipeAction = false
                val swipeToStart: Boolean
                when {
                    // Dragging past half the width commits on distance alone; with width 1000 and
                    // dx -600 the child slides to -1000.
                    dx.absoluteValue > width * 0.5f && isSwiping -> {
                        swipeToStart = dx > 0
                        showSwipeAction = true
                    }
                    // A fling commits only when it points the same way as the drag; dx +100 with
                    // velocity -1200 px/s instead springs back to 0.
                    minFlingVelocity <= absXVelocity && absXVelocity <= maxFlingVelocity
                            && absYVelocity < absXVelocity && isSwiping -> {
                        swipeToStart = xVelocity > 0
                        val xDirectionMatch = (xVelocity > 0f) == (dx > 0f)
                        if (xDirectionMatch) {
                            showSwipeAction = true
                        }
                    }
                    else -> {
                        swipeToStart = false
                    }
                }

                if (showSwipeAction) {
                    val animatorListener = object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onSwipedListener?.invoke()
                        }
                    }
                    runSwipeAnimation(dx, if (swipeToStart) width.toFloat() else -width.toFloat(), animatorListener)
                } else if (isSwiping) {
                    runSwipeAnimation(dx, 0f)
                }

                velocityTracker?.recycle()
                resetTouchState()
            }
            ACTION_CANCEL -> {
                // A cancelled gesture always settles back to rest.
                runSwipeAnimation(dx, 0f)
                velocityTracker?.recycle()
                resetTouchState()
            }
        }
        return false
    }

    /**
     * View.draw calls onDraw before drawing the children, so the child covers this painting
     * everywhere except the strip it has moved off.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (swipeDirections == 0) {
            return
        }

        val height = height

        actionBackground?.let {
            if (dx < 0f) {
                // The strip is |dx| wide and sits at the edge the child moved away from.
                it.setBounds(right + dx.toInt(), 0, right, height)
                it.draw(canvas)
            } else if (dx > 0f) {
                it.setBounds(left, 0, left + dx.toInt(), height)
                it.draw(canvas)
            }
        }

        actionIcon?.let {
            // Centres the icon vertically; a height of 100 with a 24-pixel icon gives top 38 and
            // bottom 62.
            val iconTop = (height - it.intrinsicHeight) / 2
            if (dx < 0f) {
                it.setBounds(right - actionIconHorizontalMargin - it.intrinsicWidth, iconTop, right - actionIconHorizontalMargin, height - iconTop)
                it.draw(canvas)
            } else if (dx > 0f) {
                it.setBounds(left + actionIconHorizontalMargin, iconTop, left + actionIconHorizontalMargin + it.intrinsicWidth, height - iconTop)
                it.draw(canvas)
            }
        }
    }

    /**
     * dx and dy are measured from the down point, and swipeDirections clamps dx; with
     * swipeDirections 2, a drag to -30 becomes 0.
     */
    private fun updateDx(ev: MotionEvent, pointerIndex: Int) {
        velocityTracker?.addMovement(ev)
        val x = ev.getX(pointerIndex)
        val y = ev.getY(pointerIndex)
        dx = x - initialTouchX
        dy = y - initialTouchY

        if (swipeDirections and 1 == 0) {
            dx = maxOf(0f, dx)
        }
        if (swipeDirections and 2 == 0) {
            dx = minOf(0f, dx)
        }
    }

    private fun runSwipeAnimation(initialDx: Float, targetDx: Float, listener: Animator.AnimatorListener? = null) {
        swipeableChild
                ?.animate()
                ?.translationX(targetDx)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setDuration(animationTime)
                ?.setUpdateListener {
                    // The animator's value runs from 0 to 1, moving dx from initialDx to targetDx
                    // so the strip follows the child; with 400 to 0 at 0.25, dx is 300.
                    dx = initialDx - (initialDx - targetDx) * it.animatedValue as Float
                    invalidate()
                }
                ?.setListener(listener)
    }

    private fun resetTouchState() {
        // Callers recycle the tracker before this runs; nulling it keeps later events from
        // reaching a recycled tracker.
        velocityTracker = null
        isSwiping = false
        initialTouchX = 0
        initialTouchY = 0
        activePointerId = -1
        // dx is left alone because a running settle animation keeps updating it.
        dy = 0f
    }

    companion object
}
