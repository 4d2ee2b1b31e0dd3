/*
 * Defines the picker's two navigation outcomes: closing with no result, or closing while handing
 * back a picker result.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.ui

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction

internal sealed interface PassengersBagsNavigationAction : BaseNavigationAction {
    data object Close : PassengersBagsNavigationAction
    /**
     * A plain class rather than a data class, so two instances are equal only if they are the same
     * object.
     */
    class SaveAndClose(
        val result: IPassengersBagsPickerNavContracts.Result,
    ) : PassengersBagsNavigationAction
}
