package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.factory.ContactDetailsVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailVisualFactory
import com.draviria.android.managemybooking.model.ui.factory.PassengerDetailsBagDimensionsVisualFactory
import com.draviria.android.managemybooking.tracking.PassengerDetailsEventTracker
import com.draviria.android.managemybooking.viewmodel.passengers.PassengerDetailsViewModel
import com.evtevia.skypicker.cache.AirlinesCache
import com.evtevia.skypicker.cache.PlacesCache
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import org.koin.core.definition.Definition

/**
 * The SavedStateHandle comes from the creation extras; the arguments map is the one parameter the
 * fragment passes, found by its type. Map type arguments are erased at runtime, so any Map passes
 * here, and wrong key or value types show up only when used.
 */
internal val PassengerDetailsViewModelDefinition:
    Definition<PassengerDetailsViewModel> = { params ->
    PassengerDetailsViewModel(
        params.get<SavedStateHandle>(),
        params.get<Map<Int, ViewModel<*>>>(),
        get<Dispatchers>(),
        get<AirlinesCache>(),
        get<PlacesCache>(),
        get<BookingEngine>(),
        get<ICurrencyHelper>(),
        get<Crashlytics>(),
        get<PreferencesHelper>(),
        get<ResourcesHelper>(),
        get<UnitsHelper>(),
        get<ContactDetailsVisualFactory>(),
        get<PassengerDetailVisualFactory>(),
        get<PassengerDetailsBagDimensionsVisualFactory>(),
        get<PassengerDetailsEventTracker>()
    )
}
