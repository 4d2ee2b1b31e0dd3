/*
 * Registers the billing details feature with Koin: each view model takes a SavedStateHandle passed
 * in as a parameter, and its other constructor dependencies are resolved by type through get().
 * Definitions declared with factory build a new object on each request, while those declared with
 * single keep one shared instance. Both connectors are registered once and then exposed under
 * their emitter and observer types, so the two sides share one object.
 */
package com.draviria.android.billingdetails.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.billingdetails.connector.EditBillingDetailsConnector
import com.draviria.android.billingdetails.connector.EditBillingDetailsEmitter
import com.draviria.android.billingdetails.connector.EditBillingDetailsObserver
import com.draviria.android.billingdetails.connector.SelectBillingDetailsConnector
import com.draviria.android.billingdetails.connector.SelectBillingDetailsEmitter
import com.draviria.android.billingdetails.connector.SelectBillingDetailsObserver
import com.draviria.android.billingdetails.engine.BillingDetailsEngine
import com.draviria.android.billingdetails.model.logic.BillingDetailsFactory
import com.draviria.android.billingdetails.model.logic.BillingDetailsValidator
import com.draviria.android.billingdetails.model.network.arguments.AddBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.network.arguments.DeleteBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.network.arguments.UpdateBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.realm.RBillingDetailsFactory
import com.draviria.android.billingdetails.model.realm.RBillingDetailsRepository
import com.draviria.android.billingdetails.model.ui.BillingDetailsVisualFactory
import com.draviria.android.billingdetails.model.ui.EditBillingDetailsVisualFactory
import com.draviria.android.billingdetails.tracking.BillingDetailsEventFactory
import com.draviria.android.billingdetails.tracking.BillingDetailsEventTracker
import com.draviria.android.billingdetails.viewmodel.BillingDetailsContainerViewModel
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.BillingDetailsPickerViewModel
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListViewModel
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel
import com.draviria.android.booking.model.bookflight.network.BillingInfoParamsFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.error.NoBeanDefFoundException
import org.koin.dsl.module
import timber.log.Timber

/**
 * Each get() is resolved when an object is requested, not when the module is declared, so
 * definitions may refer to ones declared further down.
 */
val billingDetailsModule = module {

    // The handle comes from the view model's creation extras; the argument map is the parameter the
    // caller passes, found by its type.
    viewModel { (handle: SavedStateHandle) ->
        SavedBillingDetailsListViewModel(
            handle,
            get(),
            get<BillingDetailsEngine>(),
            get<BillingDetailsEventTracker>()
        )
    }

    // The handle is followed by eleven dependencies, each inferred from its constructor
    // parameter's type; changing that constructor's parameter types requires a matching definition
    // here.
    viewModel { (handle: SavedStateHandle) ->
        BillingDetailsEditViewModel(
            handle,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // Logs creation failures other than missing definitions before rethrowing them
    viewModel { parameters ->
        try {
            // Destructuring takes the first passed parameter as the handle, so callers must supply
            // it when requesting this view model.
            val (handle: SavedStateHandle) = parameters
            BillingDetailsContainerViewModel(handle)
        } catch (e: NoBeanDefFoundException) {
            // A missing definition is rethrown unchanged and is not logged.
            throw e
        } catch (e: Exception) {
            // Any other failure is logged with the class name and then rethrown wrapped in a
            // Throwable, with the original exception as its cause.
            Timber.e(e, "Unable to create instance of %s.", BillingDetailsContainerViewModel::class.java.toString())
            throw Throwable(e)
        }
    }

    viewModel { (handle: SavedStateHandle) ->
        SavedBillingDetailsListWidgetViewModel(
            handle,
            get(),
            get(),
            get(),
            get()
        )
    }

    // The handle and the argument map are found as for the list view model.
    viewModel { (handle: SavedStateHandle) ->
        BillingDetailsPickerViewModel(
            handle,
            get(),
            get(),
            get(),
            get()
        )
    }

    // These builders are factories, so each requesting object receives its own fresh instance.
    factory { BillingDetailsVisualFactory(get()) }
    factory { RBillingDetailsFactory() }
    factory { BillingDetailsFactory(get()) }
    factory { EditBillingDetailsVisualFactory() }
    factory { UpdateBillingDetailsArgumentsFactory() }
    factory { DeleteBillingDetailsArgumentsFactory() }
    factory { AddBillingDetailsArgumentsFactory() }

    // Singles are created on first request and then reused by every dependent object.
    single { BillingDetailsValidator() }
    single { BillingInfoParamsFactory() }
    // The engine is a single, so the view models that depend on it share one instance and any
    // state it holds.
    single { BillingDetailsEngine(get(), get(), get(), get(), get(), get(), get()) }
    single { RBillingDetailsRepository() }
    // The event factory and tracker are factories, so each view model gets its own tracker.
    factory { BillingDetailsEventFactory(get()) }
    factory { BillingDetailsEventTracker(get(), get()) }

    single { EditBillingDetailsConnector() }
    // The cast requires the connector to implement this interface, and it returns the same single
    // instance registered above.
    single { get<EditBillingDetailsConnector>() as EditBillingDetailsEmitter }
    single { get<EditBillingDetailsConnector>() as EditBillingDetailsObserver }

    single { SelectBillingDetailsConnector() }
    // This works like the edit connector above: the emitter and observer bindings both resolve to
    // the one select connector.
    single { get<SelectBillingDetailsConnector>() as SelectBillingDetailsEmitter }
    single { get<SelectBillingDetailsConnector>() as SelectBillingDetailsObserver }
}
