/*
 * Builds the PkPassViewModel from the caller's SavedStateHandle plus network, crash-reporting,
 * pass-building and tracking dependencies taken from the container.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.managemybooking.model.pkpass.factory.PkPassFactory
import com.draviria.android.managemybooking.model.pkpass.ui.factory.PkPassVisualFactory
import com.draviria.android.managemybooking.tracking.TicketEventTracker
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.draviria.android.managemybooking.viewmodel.pkpass.PkPassViewModel
import org.koin.core.definition.Definition

/**
 * TicketEventTracker and TicketsEventTracker are separate factory types, so this view model gets a
 * fresh instance of each. PkPassFactory and PkPassVisualFactory differ: the first is a shared
 * single, the second is built new.
 */
internal val PkPassViewModelDefinition: Definition<PkPassViewModel> = { (savedState: SavedStateHandle) ->
    PkPassViewModel(
        savedState,
        get<NetworkHelper>(),
        get<Crashlytics>(),
        get<PkPassFactory>(),
        get<PkPassVisualFactory>(),
        get<TicketEventTracker>(),
        get<TicketsEventTracker>()
    )
}
