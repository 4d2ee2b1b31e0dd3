package com.draviria.android.shared.ui.view.base.picker

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import com.draviria.android.shared.ui.view.base.BaseFragment
import com.draviria.android.shared.uiview.R
import kotlinx.coroutines.delay

/**
 * Base of the picker screens (place, calendar, passengers…): a fragment that may fill the whole
 * screen and closes as the back button does.
 */
abstract class PickerBaseFragment<TBinding : ViewBinding>(
    @LayoutRes layoutId: Int = 0
) : BaseFragment<TBinding>(layoutId) {

    open val isFullScreen: Boolean = false

    /**
     * Whether the picker paints the theme's background under its content: it is added over the
     * screen that opened it, so one that says false (a sheet-like picker) shows that screen around
     * its content.
     */
    open val drawBackground: Boolean = true

    /**
     * Back while the picker is shown, taken before the screen behind it (whose own back handling was
     * added first): a picker that answers it in [onCanceled] does, the others close.
     */
    private val cancelCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() =
            if (this@PickerBaseFragment.javaClass.getMethod("onCanceled").declaringClass != PickerBaseFragment::class.java) onCanceled() else close()
    }

    /**
     * The user cancels the picker (back). A picker that overrides this answers back itself (its
     * view model decides, and the picker closes once it finishes); the others close.
     */
    open fun onCanceled() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cancelCallback)
        if (drawBackground && view.background == null) {
            val attributes = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            view.setBackgroundColor(attributes.getColor(0, Color.WHITE))
            attributes.recycle()
        }
    }

    /**
     * Runs [callback] once the picker has animated in: when started, after the animation's time.
     */
    fun doOnViewAnimatedIn(callback: () -> Unit) {
        lifecycleScope.launchWhenStarted {
            delay(resources.getInteger(R.integer.animation_time_faster).toLong())
            callback()
        }
    }

    /**
     * Animates the picker's buttons into their new places on the next layout change: the close
     * button moves, the save button slides in from the end.
     */
    fun animateButtons(closeButton: View, saveButton: View, root: ViewGroup) {
        val transitionSet = TransitionSet()
            .addTransition(AutoTransition().addTarget(closeButton).setInterpolator(DecelerateInterpolator(2.5f)))
            .addTransition(Slide(Gravity.END).addTarget(saveButton))
            .setDuration(250L)
        TransitionManager.beginDelayedTransition(root, transitionSet)
    }

    override fun close() {
        // A picker that showPicker added (its back stack entry named by its tag) takes itself away:
        // back would be answered first by the screen behind it.
        cancelCallback.isEnabled = false
        if (tag == javaClass.simpleName) parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE) else super.close()
    }
}
