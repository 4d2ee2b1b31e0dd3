/*
 * Declares how a picker source maps to its result request key, and builds a picker fragment for a
 * source and mode.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

interface ISimplePlacePickerNavContracts {
    fun getRequestKey(source: SimplePlacePickerSource): String
    fun createSimplePlacePicker(simplePlacePickerSource: SimplePlacePickerSource, mode: SimplePlacePickerMode): PickerBaseFragment<*>
}
