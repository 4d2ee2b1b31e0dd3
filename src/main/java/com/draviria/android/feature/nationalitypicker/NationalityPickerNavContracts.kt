package com.draviria.android.feature.nationalitypicker

import com.draviria.android.feature.nationalitypicker.view.NationalityPickerFragment
import com.draviria.android.feature.nationalitypicker.view.NationalityPickerFragmentViewModel
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import kotlinx.serialization.Serializable

class NationalityPickerNavContracts {

    /**
     * Fragments are created with a no-argument constructor, so the picker id and phone-code flag
     * are handed over as arguments.
     */
    fun createNationalityPicker(pickerId: String, showPhoneCode: Boolean): PickerBaseFragment<*> =
        NationalityPickerFragment().putArguments(
            NationalityPickerFragmentViewModel.Arguments(
                pickerId = pickerId,
                showPhoneCode = showPhoneCode,
            ),
        )

    object NationalityPickerDestination {
        // Serializable so the chosen country code and the id of the picker it came from can be
        // encoded together.
        @Serializable
        class Result(
            private val countryCode: String,
            private val pickerId: String,
        )
    }
}
