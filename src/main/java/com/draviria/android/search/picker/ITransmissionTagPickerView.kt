package com.draviria.android.search.picker

import com.evtevia.skypicker.viewmodel.base.IToolbarView

/**
 * Transmission tag picker view that takes three flags: manual, automatic and any.
 */
interface ITransmissionTagPickerView : IToolbarView {

    fun setTransmission(
        manual: Boolean,
        automatic: Boolean,
        any: Boolean
    )
}
