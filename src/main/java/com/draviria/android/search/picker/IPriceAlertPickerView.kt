package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

/**
 * Price alert picker view whose only addition is toggling the button's loading state.
 */
interface IPriceAlertPickerView : IToolbarView {

    fun setLoadingButton(isLoading: Boolean)
}
