/*
 * Keeps which picker this is, and whether it shows phone codes, in the base view model's saved
 * arguments.
 */
package com.draviria.android.feature.nationalitypicker.view

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.utils.PersistentData

/**
 * Holds which picker this is and whether it shows phone codes.
 */
internal class NationalityPickerFragmentViewModel(
    state: SavedStateHandle,
) : BaseViewModel<NationalityPickerFragmentViewModel.Arguments>(state) {

    /**
     * There is no default: a picker can't work without its arguments, so asking for defaults
     * throws.
     */
    override fun createDefaultArguments(): Arguments = throw MissingArgumentsException()

    class Arguments(
        val pickerId: String,
        val showPhoneCode: Boolean,
    ) : PersistentData
}
