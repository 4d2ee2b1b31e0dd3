/*
 * Shows and dismisses picker fragments through the activity's support fragment manager. A picker
 * is shown only if no fragment with its tag exists yet. On devices not reported as dual pane,
 * non-fullscreen pickers are wrapped in a bottom picker dialog, so hiding dismisses that wrapper
 * when present.
 */
package com.draviria.android.core.helper

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.core.picker.BottomPickerDialog
import com.draviria.android.core.picker.PickerBaseFragment

class PickerHelper(
        private val activity: AppCompatActivity,
        deviceHelper: DeviceHelper
) : Helper() {

    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Two instances of the same class get the same tag, so only the first one is shown.
     */
    private var tagProvider: (Fragment) -> String = { fragment ->
        fragment.javaClass.simpleName
    }

    /**
     * This is read once at construction, so later dual-pane changes don't affect wrapping.
     */
    private val isTablet = deviceHelper.isDualPane()

    init {
        Handler()
    }

    fun <F> showPicker(fragment: F) where F : PickerBaseFragment<*> {
        showPicker(fragment, fragment.isFullScreen)
    }

    fun <F> showPicker(fragment: F,
                       fullScreen: Boolean) where F : PickerBaseFragment<*> {
        val tag = tagProvider.invoke(fragment)
        if (fragmentManager.findFragmentByTag(tag) == null) {
            showPicker(fragment, fullScreen, tag)
        }
    }

    fun onBack(): Boolean {
        var handled = false
        // Only the topmost fragment is checked, so a picker below another fragment is not found.
        val lastFragment = fragmentManager.fragments.lastOrNull()
        if (lastFragment is PickerBaseFragment<*>) {
            // Back counts as handled even when the picker handles its own close.
            handled = true
            if (!lastFragment.isCloseHandled())
                hidePicker(lastFragment)
        }
        return handled
    }

    fun onClose(fragment: DialogFragment) {
        hidePicker(fragment)
    }

    fun showPicker(fragment: PickerBaseFragment<*>,
                   fullScreen: Boolean,
                   tag: String) {
        var dialog: DialogFragment = fragment
        // On phones, non-fullscreen pickers are shown inside a bottom sheet
        if (!isTablet && !fullScreen) {
            dialog = BottomPickerDialog<PickerBaseFragment<*>>()
            dialog.nestedFragment = fragment
            dialog.isCancelable = fragment.isCancelable
        }
        dialog.show(fragmentManager, tag)
    }

    fun hidePicker(fragment: DialogFragment) {
        val parent = fragment.parentFragment
        // Dismissing only the nested picker would leave the bottom sheet open.
        if (parent is BottomPickerDialog<*>) {
            parent.dismiss()
        } else {
            fragment.dismiss()
        }
    }

}
