/*
 * Implements the picker's navigation contract. It builds the picker fragment from the caller's
 * arguments and exposes the key under which that fragment's result is requested.
 */
package com.draviria.android.feature.search.passengersbagspicker.impl.navigation

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.search.passengersbagspicker.impl.ui.PassengersBagsPickerFragment
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.requestKey

internal class PassengersBagsPickerNavContracts : IPassengersBagsPickerNavContracts {

    /**
     * Computed from the fragment class on every read rather than stored, so it stays tied to
     * PassengersBagsPickerFragment.
     */
    override val requestKey: String
        get() = PassengersBagsPickerFragment::class.requestKey

    /**
     * Typed as PickerBaseFragment so callers depend only on the shared picker base type.
     */
    override fun create(arguments: IPassengersBagsPickerNavContracts.Arguments): PickerBaseFragment<*> =
        PassengersBagsPickerFragment.newInstance(arguments)
}
