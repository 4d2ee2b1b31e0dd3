/*
 * Builds the PassengerEditTypePickerViewModel from the SavedStateHandle passed first at creation
 * and the ResourcesHelper resolved from the container.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.viewmodel.picker.PassengerEditTypePickerViewModel
import org.koin.core.definition.Definition

internal val PassengerEditTypePickerViewModelDefinition:
    Definition<PassengerEditTypePickerViewModel> = { (savedState: SavedStateHandle) ->
    PassengerEditTypePickerViewModel(
        savedState,
        get<ResourcesHelper>()
    )
}
