/*
 * Registers with Koin the view models of the saved-travelers screens, the helper objects they use,
 * and three connectors that carry events between screens. Each view model is built from a
 * SavedStateHandle passed in as its one parameter, plus dependencies that get() resolves by type
 * from the container when the view model is created. Helpers are declared with factory, so every
 * lookup builds a new one. Each connector is one shared object, registered again under its emitter
 * and observer types, so what one view model emits reaches another view model that observes.
 */
package com.draviria.android.savedtravelers.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.savedtravelers.connector.AddTravelerConnector
import com.draviria.android.savedtravelers.connector.AddTravelerEmitter
import com.draviria.android.savedtravelers.connector.AddTravelerObserver
import com.draviria.android.savedtravelers.connector.EditTravelerConnector
import com.draviria.android.savedtravelers.connector.EditTravelerEmitter
import com.draviria.android.savedtravelers.connector.EditTravelerObserver
import com.draviria.android.savedtravelers.connector.PreviewTravelerConnector
import com.draviria.android.savedtravelers.connector.PreviewTravelerEmitter
import com.draviria.android.savedtravelers.connector.PreviewTravelerObserver
import com.draviria.android.savedtravelers.model.realm.RTravelerFactory
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditFormValidator
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventFactory
import com.draviria.android.savedtravelers.tracking.SavedTravelersEventTracker
import com.draviria.android.savedtravelers.viewmodel.PersonalDetailsViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelerListWidgetViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersAddTravelerViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersContainerViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersDetailViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersEditDetailsViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersListViewModel
import com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel
import com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel
import com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel
import com.draviria.android.savedtravelers.viewmodel.traveldocument.TravelDocumentViewModel
import com.evtevia.skypicker.model.savedtravelers.SavedTravelerVisualFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definitions here resolve only after this module is loaded into the Koin application, and a
 * missing dependency for get() surfaces when that view model is first created, not at load time.
 */
val savedTravelersModule = module {
    // The handle comes from the view model's creation extras and the map is the one parameter the
    // caller passes (Koin 3.5 hands the handle by type, not as a first parameter).
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        SavedTravelersListViewModel(
            state = handle,
            nestedViewModels = get(),
            accountEngine = get()
        )
    }
    // The PreviewTravelerObserver here resolves to the same PreviewTravelerConnector that the
    // preview view model below receives as its emitter, so this screen sees what the preview
    // screen emits.
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        SavedTravelersAddTravelerViewModel(
            state = handle,
            nestedViewModels = get(),
            eventTracker = get(),
            addTravelerEmitter = get(),
            previewTravelerObserver = get(),
            networkHelper = get()
        )
    }
    // Each positional get() is resolved by the type of the constructor parameter in that slot, so
    // these arguments follow the constructor's parameter order rather than names.
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        EditPersonalDetailsViewModel(handle, get(), get(), get(), get(), get())
    }
    viewModel { (handle: SavedStateHandle) -> EditTravelDocumentViewModel(handle, get(), get(), get(), get(), get()) }
    // These two need only the handle and take nothing else from the container.
    viewModel { (handle: SavedStateHandle) -> PersonalDetailsViewModel(handle) }
    viewModel { (handle: SavedStateHandle) -> TravelDocumentViewModel(handle) }
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        SavedTravelersPreviewViewModel(
            state = handle,
            nestedViewModels = get(),
            savedTravelerFactory = get(),
            travelerRequestFactory = get(),
            accountEngine = get(),
            eventTracker = get(),
            previewTravelerEmitter = get(),
            networkHelper = get(),
            loginEngine = get(),
            rTravelerFactory = get(),
        )
    }
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        SavedTravelersDetailViewModel(
            state = handle,
            nestedViewModels = get(),
            accountEngine = get(),
            eventTracker = get(),
            savedTravelerVisualFactory = get(),
            travelerRequestFactory = get(),
            networkHelper = get(),
            savedTravelersEventTracker = get()
        )
    }
    // The validator comes from the TravelerEditFormValidator factory below, so each edit view
    // model gets its own, while editTravelerEmitter is the shared EditTravelerConnector.
    viewModel { (
                    handle: SavedStateHandle
                ) ->
        SavedTravelersEditDetailsViewModel(
            state = handle,
            nestedViewModels = get(),
            resources = get(),
            eventTracker = get(),
            editTravelerEmitter = get(),
            networkHelper = get(),
            accountEngine = get(),
            savedTravelerVisualFactory = get(),
            loginEngine = get(),
            rTravelerFactory = get(),
            validator = get()
        )
    }
    viewModel { (handle: SavedStateHandle) -> SavedTravelersContainerViewModel(state = handle) }
    // The list widget view model uses no nestedViewModels entry, unlike the screen view models
    // above.
    viewModel { (handle: SavedStateHandle) ->
        SavedTravelerListWidgetViewModel(
            state = handle,
            eventTracker = get(),
            accountEngine = get(),
            savedTravelerFactory = get(),
            networkHelper = get()
        )
    }
    // factory builds a new instance on every get(), so no two view models share these objects or
    // any state held in them.
    factory { SavedTravelerVisualFactory(get(), get(), get()) }
    factory { RTravelerFactory(get()) }
    factory { TravelerEditFormValidator(get(), get()) }
    factory { SavedTravelersEventTracker(get(), get()) }
    factory { SavedTravelersEventFactory(get(), get(), get(), get()) }
    // Each connector is a single instance exposed as both its emitter and its observer
    single { AddTravelerConnector() }
    // Returning get<AddTravelerConnector>() instead of constructing a connector here keeps the
    // emitter and the observer the same object; with two separate instances, emitted events would
    // never reach observers.
    single<AddTravelerEmitter> { get<AddTravelerConnector>() }
    single<AddTravelerObserver> { get<AddTravelerConnector>() }
    single { EditTravelerConnector() }
    single<EditTravelerEmitter> { get<EditTravelerConnector>() }
    single<EditTravelerObserver> { get<EditTravelerConnector>() }
    // This connector links SavedTravelersPreviewViewModel, which emits through it, to
    // SavedTravelersAddTravelerViewModel, which observes it.
    single { PreviewTravelerConnector() }
    single<PreviewTravelerEmitter> { get<PreviewTravelerConnector>() }
    single<PreviewTravelerObserver> { get<PreviewTravelerConnector>() }
}
