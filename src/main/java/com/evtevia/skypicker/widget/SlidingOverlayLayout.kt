/*
 * Hosts a fragment in an overlay inside a sliding-up panel, sizes that overlay for phone or tablet
 * and for full-screen or not, and animates it between expanded and collapsed. Both public open
 * paths first call prepareOverlay to store the flags, apply layout params and attach the fragment,
 * then expand either after the container's next layout or after a fixed delay. Every expand or
 * collapse started here first blocks all touch dispatch, and a one-shot panel listener restores it
 * when the target state is reported. The binding is created in onFinishInflate, so it must run
 * before any open, close or fragment call. The tablet and full-screen flags and the touch flag
 * survive instance-state saving through SavedState.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.library.R
import com.evtevia.skypicker.databinding.WidgetSlidingOverlayBinding
import com.evtevia.skypicker.extension.returnTrue

class SlidingOverlayLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SlidingUpPanelLayout(context, attrs, defStyle) {

    private var isTablet = false
    private var isFullScreen = false

    private lateinit var slidingContainer: ViewGroup // index 1

    private var isDispatchTouchAllowed = true
    private var isOverlayTouchEnabled = true

    private var overlayTabletLayoutHeight: Int = 0
    private var overlayTabletLayoutWidth: Int = 0

    private lateinit var binding: WidgetSlidingOverlayBinding

    init {
        // Indexes 0 and 1 of the library's styleable array are read as the tablet height and
        // width. If an attribute is unset, the value stored is WRAP_CONTENT (-2).
        context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout).let {
            overlayTabletLayoutHeight = it.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            overlayTabletLayoutWidth = it.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.recycle()
        }
    }

    class FadedGestureDetectorListener(
        private val onTapListener: () -> Unit,
        private val onFlingDownListener: () -> Unit
    ) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(event: MotionEvent?) = returnTrue(onTapListener())

        override fun onFling(downEvent: MotionEvent?, moveEvent: MotionEvent?, velocityX: Float, velocityY: Float) =
            if (velocityY > 50) {
                onFlingDownListener()
                true
            } else {
                false
            }
    }

    fun open(fragment: Fragment, isTablet: Boolean, isFullScreen: Boolean, isTouchEnabled: Boolean) {
        prepareOverlay(isTablet, isFullScreen, fragment)
        // open the panel once the container has been laid out
        binding.overlayFragmentContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener removes itself before opening, so it runs for one layout only, even
                // if the expansion causes further layouts.
                view.removeOnLayoutChangeListener(this)
                this@SlidingOverlayLayout.open(isFullScreen, isTouchEnabled)
            }
        })
    }

    /**
     * The tablet height depends on this view's own height. While that height is still 0, the
     * container is hidden and sizing waits for the first global layout.
     */
    private fun calculateTabletLayoutHeight() {
        if (height > 0) {
            updateContainerHeight()
        } else {
            binding.overlayFragmentContainer.visibility = View.INVISIBLE
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    updateContainerHeight()
                    binding.overlayFragmentContainer.visibility = View.VISIBLE
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * This works like open, but it expands after a fixed delay instead of waiting for the
     * container's layout.
     */
    fun openDelayed(fragment: Fragment, isTablet: Boolean, isFullScreen: Boolean, isTouchEnabled: Boolean,
                    delayMs: Long) {
        prepareOverlay(isTablet, isFullScreen, fragment)
        binding.overlayFragmentContainer.postDelayed({
            open(isFullScreen, isTouchEnabled)
        }, delayMs)
    }

    /**
     * Returns true only when a collapse was started. If the panel is already collapsed, nothing
     * changes and it returns false.
     */
    fun close(): Boolean {
        (panelState != PanelState.COLLAPSED).let {
            if (it) {
                disableTouchEventsUntilState(PanelState.COLLAPSED, false)
                panelState = PanelState.COLLAPSED
            }
            return it
        }
    }

    fun getCurrentFragment() = binding.overlayFragmentContainer.retrieveFragment()

    /**
     * During intermediate panel states, such as dragging, both isOpen and isClosed are false.
     */
    val isOpen get() = panelState == PanelState.EXPANDED

    val isClosed get() = panelState == PanelState.COLLAPSED

    /**
     * Each call replaces any earlier touch listener on the sliding container. The detector's
     * return value decides whether the event is consumed.
     */
    fun setFadeGestureListener(listener: FadedGestureDetectorListener) {
        val detector = GestureDetector(context, listener)
        slidingContainer.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
    }

    fun clearFadeGestureListener() {
        slidingContainer.setOnTouchListener(null)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The panel's second child must be a ViewGroup, or this cast throws. In edit mode no
        // binding is inflated, so binding stays uninitialized there.
        slidingContainer = getChildAt(1) as ViewGroup
        if (!isInEditMode) {
            binding = LayoutInflater.from(context).let {
                WidgetSlidingOverlayBinding.inflate(it, slidingContainer, true)
            }
        }
    }

    /**
     * While dispatch is blocked, every touch to this view and its children is dropped and reported
     * as unhandled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) = isDispatchTouchAllowed && super.dispatchTouchEvent(ev)

    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()!!.let {
            return SavedState(it).apply {
                this.isTouchEnabled = isOverlayTouchEnabled
                this.isTablet = this@SlidingOverlayLayout.isTablet
                this.isFullScreen = this@SlidingOverlayLayout.isFullScreen
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            isOverlayTouchEnabled = state.isTouchEnabled
            isTablet = state.isTablet
            isFullScreen = state.isFullScreen
            // The container's layout params are not saved. When the restored panel is expanded,
            // sizing and touch are therefore re-applied from the restored flags.
            if (isOpen) {
                setTouchEnabled(isOverlayTouchEnabled)
                updateLayoutParams()
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The three flags are written as single bytes. The parcel constructor must read them in the
     * same order as writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {
        var isTouchEnabled = false
        var isTablet = false
        var isFullScreen = false

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        constructor(source: Parcel) : super(source) {
            isTouchEnabled = source.readByte().toInt() != 0
            isTablet = source.readByte().toInt() != 0
            isFullScreen = source.readByte().toInt() != 0
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (isTouchEnabled) 1 else 0).toByte())
            out.writeByte((if (isTablet) 1 else 0).toByte())
            out.writeByte((if (isFullScreen) 1 else 0).toByte())
        }
    }

    private fun prepareOverlay(isTablet: Boolean, isFullScreen: Boolean, fragment: Fragment) {
        this.isTablet = isTablet
        this.isFullScreen = isFullScreen
        updateLayoutParams()
        binding.overlayFragmentContainer.fragment = fragment
    }

    private fun open(isFullScreen: Boolean, isTouchEnabled: Boolean) {
        if (panelState != PanelState.EXPANDED) {
            // Sliding by touch comes back after expansion only for a non-full-screen overlay whose
            // caller asked for touch.
            disableTouchEventsUntilState(PanelState.EXPANDED, !isFullScreen && isTouchEnabled)
            panelState = PanelState.EXPANDED
        }
    }

    private fun updateLayoutParams() {
        if (isTablet) {
            updateTabletLayoutParams(isFullScreen)
        } else {
            updatePhoneLayoutParams(isFullScreen)
        }
    }

    /**
     * In ConstraintLayout a height of 0 means match constraints, so a full-screen overlay fills
     * its constraints. A bias of 1.0 pins a wrap-content overlay to the bottom.
     */
    private fun updatePhoneLayoutParams(isFullScreen: Boolean) {
        (binding.overlayFragmentContainer.layoutParams as ConstraintLayout.LayoutParams).let {
            it.height = if (isFullScreen) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            it.verticalBias = 1.0f
            binding.overlayFragmentContainer.layoutParams = it
        }
    }

    /**
     * The width comes from the attribute, and the height is set separately because it needs this
     * view's measured height.
     */
    private fun updateTabletLayoutParams(isFullScreen: Boolean) {
        (binding.overlayFragmentContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.width = overlayTabletLayoutWidth
            it.verticalBias = if (isFullScreen) 0.4f else 0.5f
            binding.overlayFragmentContainer.layoutParams = it
        }

        calculateTabletLayoutHeight()
    }

    /**
     * For example, a full-screen overlay with a tablet height of 600 gets 600 in an 800-pixel view
     * and MATCH_PARENT in a 500-pixel view. With the unset default of -2, the second branch always
     * applies and yields WRAP_CONTENT.
     */
    internal fun updateContainerHeight() {
        binding.overlayFragmentContainer.layoutParams.let {
            it.height = when {
                !isFullScreen -> ViewGroup.LayoutParams.WRAP_CONTENT
                overlayTabletLayoutHeight <= height -> overlayTabletLayoutHeight
                else -> ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.overlayFragmentContainer.layoutParams = it
        }
    }

    /**
     * Touches stay blocked until the panel reports finalState. If that state change never arrives,
     * dispatch remains off.
     */
    private fun disableTouchEventsUntilState(finalState: PanelState, reEnableSlidingTouch: Boolean) {
        isDispatchTouchAllowed = false
        isOverlayTouchEnabled = false
        setTouchEnabled(false)
        waitForPanelState(finalState) {
            isDispatchTouchAllowed = true
            isOverlayTouchEnabled = reEnableSlidingTouch
            setTouchEnabled(reEnableSlidingTouch)
        }
    }

    // runs the action once the panel reaches the given state, then stops listening
    private fun waitForPanelState(state: PanelState, action: (state: PanelState) -> Unit) {
        addPanelSlideListener(object: SimplePanelSlideListener() {
            override fun onPanelStateChanged(panel: View, previousState: PanelState, newState: PanelState) {
                // Intermediate states are ignored. Removing the listener before the action ensures
                // the action runs once.
                if (newState == state) {
                    removePanelSlideListener(this)
                    action(newState)
                }
            }
        })
    }
}
