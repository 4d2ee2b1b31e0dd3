/*
 * Builds the StuckAtAirportViewModel from the caller's SavedStateHandle and three dependencies
 * resolved from the container.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.viewmodel.stuckatairport.StuckAtAirportViewModel
import org.koin.core.definition.Definition

/**
 * ManageMyBookingDetailEventTracker is a factory, so each StuckAtAirportViewModel gets its own
 * tracker. If no SavedStateHandle parameter is passed, creation fails when the screen first asks
 * for the view model.
 */
internal val StuckAtAirportViewModelDefinition:
    Definition<StuckAtAirportViewModel> = { (savedState: SavedStateHandle) ->
        StuckAtAirportViewModel(
            savedState,
            get<PreferencesHelper>(),
            get<ICurrencyHelper>(),
            get<ManageMyBookingDetailEventTracker>()
        )
    }
