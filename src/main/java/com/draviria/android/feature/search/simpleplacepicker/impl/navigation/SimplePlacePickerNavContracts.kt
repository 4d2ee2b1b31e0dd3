/*
 * Exposes the simple place picker to other modules through the ISimplePlacePickerNavContracts API.
 * Every call goes straight to the SimplePlacePickerFragment companion, so the key a caller listens
 * on is built by the same code the fragment uses when it posts its result.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.navigation

import com.draviria.android.feature.search.simpleplacepicker.api.ISimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerMode
import com.draviria.android.feature.search.simpleplacepicker.api.SimplePlacePickerSource
import com.draviria.android.feature.search.simpleplacepicker.impl.ui.SimplePlacePickerFragment
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment

internal class SimplePlacePickerNavContracts : ISimplePlacePickerNavContracts {

    override fun getRequestKey(source: SimplePlacePickerSource): String =
        SimplePlacePickerFragment.getRequestKey(source)

    override fun createSimplePlacePicker(
        simplePlacePickerSource: SimplePlacePickerSource,
        mode: SimplePlacePickerMode
    ): PickerBaseFragment<*> {
        // The returned fragment already carries the source and mode as its arguments.
        return SimplePlacePickerFragment.newInstance(simplePlacePickerSource, mode)
    }
}
