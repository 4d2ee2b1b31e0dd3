package com.draviria.android.shared.ui.view.base.picker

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

    // Whether the picker's host draws its own background behind this screen.
    open val drawBackground: Boolean = true
}
