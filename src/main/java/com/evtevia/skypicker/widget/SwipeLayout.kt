/*
 * Lets the user drag its first child, or the view set as swipeableChild, sideways, then either
 * snaps it back or animates it off-screen and calls onSwipedListener. onTouchEvent tracks one
 * active pointer, and updateDx turns its position into the clamped offset dx. That offset drives
 * both the child's translationX and onDraw, which paints the action background and icon in the
 * strip the child uncovered. runSwipeAnimation keeps dx in step with the animated translation so
 * the painting follows the animation, and resetTouchState clears gesture state after each up or
 * cancel.
 */
package com.evtevia.skypicker.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import org.koin.android.ext.android.inject

class SwipeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A view already inside this layout is only recorded; one with another parent makes addView
     * throw.
     */
    var swipeableChild: View? = null
        set(value) {
            field = value
            if (value != null && value.parent !== this) {
                addView(value)
            }
        }

    // Bit 1 allows swiping to the left, bit 2 to the right; 0 disables swiping.
    var swipeDirections = 3

    var onSwipedListener: (() -> Unit)? = null

    private var actionIconHorizontalMargin = 0

    private var actionIcon: Drawable? = null

    /**
     * The drawable is resolved only when the id changes, and null clears the icon so onDraw skips
     * it.
     */
    var swipeActionIconRes: Int? = null
        set(value) {
            if (field == value) return
            field = value
            this.actionIcon = value?.let { resourcesHelper.getDrawable(it) }
        }

    private var actionBackground: Drawable? = null

    /**
     * Set in init, so a background strip is drawn unless this is cleared.
     */
    var swipeActionBackgroundColorRes: Int? = null
        set(value) {
            if (field == value) return
            field = value
            this.actionBackground = value?.let{ ColorDrawable(resourcesHelper.getColor(it)) }
        }

    private var maxFlingVelocity = 0
    private var minFlingVelocity = 0

    private var isSwiping = false

    private var animationTime = 0L

    /**
     * The !! makes construction throw when getActivity() returns null, because init reads this
     * helper at once.
     */
    private val resourcesHelper: ResourcesHelper by getActivity()!!.inject()

    // The pointer we're swiping with. If we don't have one, it's set to -1.
    private var activePointerId = -0
    private var touchSlop = 0
    private var initialTouchX = 0
    private var initialTouchY = 0

    private var dy = 0f
    private var dx = 0f

    private var velocityTracker: VelocityTracker? = null

    init {
        activePointerId = -1
        ViewConfiguration.get(context).apply {
            touchSlop = this.scaledTouchSlop
            minFlingVelocity = this.scaledMinimumFlingVelocity * 16
            // ACTION_UP treats a release as a fling only between these two bounds, in pixels per
            // second.
            maxFlingVelocity = this.scaledMaximumFlingVelocity
        }

        animationTime = resourcesHelper.getInteger(android.R.integer.config_shortAnimTime).toLong()
        swipeActionBackgroundColorRes = R.color.ink_lighter
        actionIconHorizontalMargin = resourcesHelper.dpToPxRounded(28)
        // A ViewGroup skips onDraw by default; clearing this flag lets the action background and
        // icon be painted.
        setWillNotDraw(false)
    }

    /**
     * The listener is removed before cancelling, so a pending onSwipedListener call is not made;
     * the child and the painted strip then return to zero offset.
     */
    fun clearPreviousAnimationProgress() {
        swipeableChild?.animate()?.setListener(null)?.cancel()
        dx = 0f
        swipeableChild?.translationX = 0f
        invalidate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // use the first child of this ViewGroup as the swipeable one
        this.swipeableChild = when(childCount) {
            0 -> null
            else -> getChildAt(0)
        }
    }

    /**
     * Returns true only once a horizontal drag has been recognised, so MOVE events are consumed
     * from that point on.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeDirections == 0) {
            return false
        }
        velocityTracker?.addMovement(event)

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 12.6 becomes 13.
                initialTouchX = (event.x + 0.5f).toInt()
                initialTouchY = (event.y + 0.5f).toInt()

                // A fresh tracker for each gesture; UP and CANCEL recycle it and resetTouchState
                // drops the reference.
                velocityTracker = VelocityTracker.obtain()
                velocityTracker!!.addMovement(event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // Find the index of the active pointer and fetch its position.
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex >= 0) {
                    updateDx(event, pointerIndex)
                    // With a touch slop of 16, dx = 40 with dy = 15 starts a swipe, because 15 is
                    // under 40 / 2; dy = 25 does not. Once set, the flag stays until
                    // resetTouchState.
                    if (!isSwiping && Math.abs(dx) > touchSlop && Math.abs(dy) < Math.abs(dx) / 2) {
                        isSwiping = true
                    }
                    if (isSwiping) {
                        swipeableChild?.translationX = dx
                        invalidate()
                        return true
                    }
                }
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture always springs back to zero offset.
                runSwipeAnimation(dx, 0f)
                velocityTracker?.recycle()
                resetTouchState()
                false
            }
            MotionEvent.ACTION_UP -> {
                val pointerIndex: Int = event.findPointerIndex(activePointerId)
                updateDx(event, pointerIndex)

                // A unit of 1000 gives velocities in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000)
                val xVelocity = velocityTracker?.xVelocity ?: 0f
                val absXVelocity = Math.abs(xVelocity)
                val absYVelocity = Math.abs(velocityTracker?.yVelocity ?: 0f)

                var canSwipe = false
                var swipeRight = false
                // Dragging past half the width completes the swipe whatever the speed, e.g. on a
                // 1080 px view dx = -600 swipes left.
                if (Math.abs(dx) > width * .5f && isSwiping) {
                    swipeRight = dx > 0
                    canSwipe = true
                } else if (minFlingVelocity <= absXVelocity
                        && absXVelocity <= maxFlingVelocity
                        && absYVelocity < absXVelocity
                        && isSwiping) {
                    // Check if the velocity is the same direction as the movement.
                    canSwipe = ((xVelocity > 0f) == (dx > 0f))
                    // A fling against the drag direction leaves canSwipe false, so the child is
                    // animated back instead.
                    swipeRight = xVelocity > 0f
                }

                if (canSwipe) {
                    // The child slides a full width off-screen from its current offset, and
                    // onSwipedListener fires only when that animation ends.
                    runSwipeAnimation(dx, if (swipeRight) width.toFloat() else -width.toFloat(), object: AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onSwipedListener?.invoke()
                        }
                    })
                } else if(isSwiping) {
                    runSwipeAnimation(dx, 0f)
                }

                velocityTracker?.recycle()
                resetTouchState()
                false
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val actionIndex = event.actionIndex
                val pointerId = event.getPointerId(actionIndex)
                // When the active pointer lifts, tracking moves to the other pointer at index 0 or
                // 1; dx is still measured from the first touch point, which is not rebased.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    activePointerId = event.getPointerId(newIndex)
                    updateDx(event, actionIndex)
                }
                false
            }
            else -> {
                false
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (swipeDirections == 0) {
            return
        }
        val height = height

        // The strip fills the side the child moved away from, e.g. with left 0, right 1080 and dx
        // = -120 it covers x 960 to 1080.
        if(actionBackground != null) {
            when {
                dx < 0f -> {
                    actionBackground!!.setBounds(right + dx.toInt(), 0, right, height)
                    actionBackground!!.draw(canvas)
                }
                dx > 0f -> {
                    actionBackground!!.setBounds(left, 0, left + dx.toInt(), height)
                    actionBackground!!.draw(canvas)
                }
            }
        }

        if(actionIcon != null) {
            // Integer halving centres the icon vertically, e.g. height 200 and icon height 48 give
            // top 76 and bottom 124.
            val top = (height - actionIcon!!.intrinsicHeight) / 2
            when {
                dx < 0f -> {
                    // The icon sits actionIconHorizontalMargin in from the uncovered edge and is
                    // painted whenever dx is non-zero, even while the strip is narrower than that.
                    actionIcon!!.setBounds(right - actionIconHorizontalMargin - actionIcon!!.intrinsicWidth, top,
                            right - actionIconHorizontalMargin, height - top)
                    actionIcon!!.draw(canvas)
                }
                dx > 0f -> {
                    actionIcon!!.setBounds(left + actionIconHorizontalMargin, top,
                            left + actionIconHorizontalMargin + actionIcon!!.intrinsicWidth, height - top)
                    actionIcon!!.draw(canvas)
                }
            }
        }
    }

    private fun updateDx(ev: MotionEvent, pointerIndex: Int) {
        // Fetch the position of the given pointer.
        velocityTracker?.addMovement(ev)
        val x = ev.getX(pointerIndex)
        val y = ev.getY(pointerIndex)

        // Calculate the distance moved
        dx = x - this.initialTouchX
        dy = y - this.initialTouchY

        // Disallowed directions clamp dx at zero, e.g. with swipeDirections = 2 a leftward move of
        // -50 becomes 0, so the child neither moves nor uncovers a strip.
        if ((swipeDirections and 1) == 0) {
            dx = Math.max(0f, dx)
        }
        if ((swipeDirections and 2) == 0) {
            dx = Math.min(0f, dx)
        }
    }

    private fun runSwipeAnimation(start: Float, end: Float, listener: Animator.AnimatorListener? = null) {
        swipeableChild
                ?.animate()
                ?.translationX(end)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setDuration(animationTime)
                ?.setUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animator: ValueAnimator) {
                        // animatedValue runs from 0 to 1 through the interpolator, so dx tracks
                        // the translation, e.g. from -300 to -1080 a value of 0.5 gives -690.
                        dx = start - (start - end) * (animator.animatedValue as Float)
                        invalidate()
                    }
                })
                ?.setListener(listener)
    }

    /**
     * Reset the internal state pertaining to touch.
     */
    private fun resetTouchState() {
        // Callers recycle the tracker first, so only the reference is dropped here; dx is kept
        // because a running animation still updates it.
        velocityTracker = null
        isSwiping = false
        initialTouchX = 0
        initialTouchY = 0
        activePointerId = -1
        dy = 0f
    }
}
