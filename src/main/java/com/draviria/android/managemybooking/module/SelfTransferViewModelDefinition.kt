/*
 * Builds the SelfTransferViewModel from the SavedStateHandle passed first at creation, plus
 * ResourcesHelper and PlacesCache resolved from the container when it is built.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.definition.Definition

internal val SelfTransferViewModelDefinition: Definition<SelfTransferViewModel> = { (savedState: SavedStateHandle) ->
    SelfTransferViewModel(
        savedState,
        get<ResourcesHelper>(),
        get<PlacesCache>()
    )
}
