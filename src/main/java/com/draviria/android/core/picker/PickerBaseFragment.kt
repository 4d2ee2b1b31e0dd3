/*
 * Base class for picker screens shown as dialogs. onCreate picks the dialog style from the device
 * type and isFullScreen. onViewCreated then applies the soft input mode, the tablet sizing, the
 * background and a keyboard hider bound to the dialog window, and onDestroyView disposes that
 * hider. onResume and onPause together switch window animations so that only the first opening
 * animates. close() is handed to a PickerHelper looked up in the hosting activity's scope.
 */
package com.draviria.android.core.picker

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.architecture.view.IKeyboardHiding
import com.draviria.android.architecture.view.KeyboardHider
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class PickerBaseFragment<TBinding : ViewDataBinding>(layoutId: Int) : BaseFragment<TBinding>(layoutId), IKeyboardHiding {

    override fun getTheme(): Int = R.style.PickerFullscreenDialog

    open val isFullScreen: Boolean = false
    /**
     * Stays false until the first onResume, so only later resumes turn the window animation off.
     */
    private var isOpened: Boolean = false

    private val keyboardHider = KeyboardHider(true)

    private val resourcesHelper: ResourcesHelper by inject()

    private val deviceHelper: DeviceHelper by inject()

    // Resolved from the hosting activity's scope
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        // The helper is looked up on every access rather than cached, so close() only works while
        // the fragment is attached to an activity.
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            this@PickerBaseFragment.getActivityScope().get<PickerHelper>()
    }

    /**
     * Computed once at construction, which resolves deviceHelper right away instead of on first
     * use.
     */
    protected val isTablet = deviceHelper.isDualPane()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tablet style wins over isFullScreen. A phone picker that is not fullscreen keeps the
        // default style and the theme from getTheme.
        if (isTablet) {
            setStyle(STYLE_NO_FRAME, R.style.PickerTabletDialog)
        } else if (isFullScreen) {
            setStyle(STYLE_NO_FRAME, R.style.PickerFullscreenDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        overrideSoftInputMode()

        if (isTablet) {
            adjustToTablet(view, isFullScreen)
        }

        view.background = getBackground(isFullScreen)
        // Without its own dialog, for example when hosted as a child of a bottom sheet, there is
        // no window and no keyboard hider is set up.
        dialog?.window?.also {
            initializeKeyboardHider(it, requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()

        if (isOpened) {
            // Coming back to an already opened picker shouldn't animate the window again
            dialog?.window?.setWindowAnimations(-1)
        }
        isOpened = true
    }

    override fun onPause() {
        super.onPause()

        // Restore the window animation
        dialog?.window?.setWindowAnimations(R.style.PickerTabletAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposeKeyboardHider()
    }

    open fun isCloseHandled(): Boolean = false

    /**
     * The callback runs after an animation_time_faster delay counted from when the lifecycle
     * reaches STARTED. The job is tied to lifecycleScope, so if the fragment is destroyed first
     * the callback never runs.
     */
    fun doOnViewAnimatedIn(callback: () -> Unit) {
        lifecycleScope.launchWhenStarted {
            val delayTime = resourcesHelper.getInteger(R.integer.animation_time_faster)
            delay(delayTime.toLong())
            callback.invoke()
        }
    }

    private fun adjustToTablet(view: View, isFullScreen: Boolean) {
        // Runs on the first global layout and then removes itself, so the size is applied only
        // once. The cast requires the root view's parent to lay it out with
        // FrameLayout.LayoutParams.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width =
                    resourcesHelper.getDimensionPixelSize(R.dimen.picker_container_width)
                val height =
                    resourcesHelper.getDimensionPixelSize(R.dimen.picker_container_height)

                val lp = view.layoutParams as FrameLayout.LayoutParams
                lp.width = width
                // Only fullscreen pickers get the fixed height; others keep the fixed width but
                // wrap their content height.
                lp.height = if (isFullScreen) height else FrameLayout.LayoutParams.WRAP_CONTENT
                lp.gravity = Gravity.CENTER
                view.layoutParams = lp

                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Call this just before changing the buttons' visibility or layout: the transition captures
     * the current state and animates to the next layout of root. The close button moves with a
     * decelerating AutoTransition while the save button slides in from the end edge, both over 250
     * ms.
     */
    fun animateButtons(closeButton: View, saveButton: View, root: ViewGroup) {
        val transitionSet = TransitionSet().apply {
            addTransition(AutoTransition().apply {
                addTarget(closeButton)
                setInterpolator(DecelerateInterpolator(2.5f))
            })
            addTransition(Slide().apply {
                addTarget(saveButton)
                slideEdge = Gravity.END
            })
            setDuration(250L)
        }

        TransitionManager.beginDelayedTransition(root, transitionSet)
    }

    /**
     * Called from onViewCreated before the keyboard hider is set up; subclasses can override it to
     * use a different mode.
     */
    open fun overrideSoftInputMode() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Closing goes through the activity's PickerHelper, which receives this fragment.
     */
    override fun close() {
        pickerHelper.onClose(this)
    }

    private fun getBackground(isFullScreen: Boolean): Drawable?  =
        resourcesHelper.getDrawable(if (isFullScreen) R.drawable.background_fullscreen_picker else R.drawable.background_wrap_picker)

    /**
     * All three keyboard hiding calls go to the same KeyboardHider instance created with the
     * fragment.
     */
    override fun disposeKeyboardHider() = keyboardHider.disposeKeyboardHider()

    override fun inhibitKeyboardHiding(timeInMillis: Long) = keyboardHider.inhibitKeyboardHiding(timeInMillis)

    override fun initializeKeyboardHider(window: Window, activity: Activity) {
        keyboardHider.initializeKeyboardHider(window, activity)
    }
}
