/*
 * Registers the credit card management dependencies with Koin: view models, tracking and argument
 * factories, and picker connectors. Each view model receives its SavedStateHandle from the caller
 * at resolution time. Every other constructor argument is resolved by type from whatever modules
 * are loaded. Each picker connector is one shared instance that is also exposed under its observer
 * and emitter interfaces.
 */
package com.draviria.android.creditcardmanagement.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.creditcardmanagement.connector.AddCardPickerConnector
import com.draviria.android.creditcardmanagement.connector.AddCardPickerEmitter
import com.draviria.android.creditcardmanagement.connector.AddCardPickerObserver
import com.draviria.android.creditcardmanagement.connector.CardMenuPickerConnector
import com.draviria.android.creditcardmanagement.connector.CardMenuPickerEmitter
import com.draviria.android.creditcardmanagement.connector.CardMenuPickerObserver
import com.draviria.android.creditcardmanagement.model.network.arguments.CardArgumentsFactory
import com.draviria.android.creditcardmanagement.tracking.CreditCardManagementEventFactory
import com.draviria.android.creditcardmanagement.tracking.CreditCardManagementEventTracker
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementContainerViewModel
import com.draviria.android.creditcardmanagement.viewmodel.CreditCardManagementViewModel
import com.draviria.android.creditcardmanagement.viewmodel.PaymentCardFormViewModel
import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel
import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val creditCardManagementModule = module {

    // Destructuring the parameters means the caller must supply a SavedStateHandle through
    // parametersOf, or resolution throws.
    viewModel { (handle: SavedStateHandle) ->
        CreditCardManagementContainerViewModel(handle)
    }

    // All eleven remaining arguments are resolved by type, so each constructor parameter type
    // needs a binding somewhere in the loaded modules.
    viewModel { (handle: SavedStateHandle) ->
        CreditCardManagementViewModel(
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
            get(),
        )
    }

    viewModel { (handle: SavedStateHandle) ->
        CardMenuPickerViewModel(
            handle,
            get(),
        )
    }

    // The result key map is the parameter passed by the caller, found by its type
    viewModel { parameters ->
        AddCardPickerViewModel(
            parameters.component1(),
            parameters.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Like the other view models, this needs the SavedStateHandle as its first caller parameter.
    viewModel { (handle: SavedStateHandle) ->
        PaymentCardFormViewModel(
            handle,
            get(),
            get(),
            get(),
            get(),
        )
    }

    // With factory, every request builds a new tracker, so no two consumers share one.
    factory {
        CreditCardManagementEventTracker(
            get(),
            get(),
        )
    }

    factory {
        CreditCardManagementEventFactory()
    }

    factory {
        CardArgumentsFactory()
    }

    single { AddCardPickerConnector() }
    // These interface bindings fetch the connector singleton rather than constructing one, so code
    // using the observer and code using the emitter get the same connector object.
    single<AddCardPickerObserver> { get<AddCardPickerConnector>() }
    single<AddCardPickerEmitter> { get<AddCardPickerConnector>() }

    single { CardMenuPickerConnector() }
    // Same sharing as the add card picker: both interfaces resolve to the one connector instance.
    single<CardMenuPickerObserver> { get<CardMenuPickerConnector>() }
    single<CardMenuPickerEmitter> { get<CardMenuPickerConnector>() }
}
