package com.draviria.android.shared.ui.view.base.picker

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.draviria.android.shared.ui.view.base.BaseFragment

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (drawBackground && view.background == null) {
            val attributes = view.context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
            view.setBackgroundColor(attributes.getColor(0, Color.WHITE))
            attributes.recycle()
        }
    }
}
