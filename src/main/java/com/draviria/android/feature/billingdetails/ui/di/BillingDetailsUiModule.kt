/*
 * Registers the billing-details UI layer in a Koin module: its view models, the connectors that
 * carry edit and selection results, and factories for pickers, navigation contracts, visuals and
 * event tracking. Each view model resolves its dependencies from the graph by type. The form view
 * model also takes a BillingDetails and a Source that the caller supplies. Each connector is one
 * shared instance exposed under both its observer and its emitter type, so what one side emits
 * reaches the other through the same object. Factory definitions create a new instance on every
 * request.
 */
package com.draviria.android.feature.billingdetails.ui.di

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsNavContracts
import com.draviria.android.feature.billingdetails.api.IBillingDetailsPickerFactory
import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsConnector
import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsEmitter
import com.draviria.android.feature.billingdetails.ui.connector.EditBillingDetailsObserver
import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsConnector
import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsEmitter
import com.draviria.android.feature.billingdetails.ui.connector.SelectBillingDetailsObserver
import com.draviria.android.feature.billingdetails.ui.controls.form.BillingDetailsFormViewModel
import com.draviria.android.feature.billingdetails.ui.controls.form.DeleteConfirmationViewModel
import com.draviria.android.feature.billingdetails.ui.controls.list.BillingDetailsListScreenViewModel
import com.draviria.android.feature.billingdetails.ui.controls.list.picker.BillingDetailsPickerScreenViewModel
import com.draviria.android.feature.billingdetails.ui.controls.navhost.BillingDetailsNavHostViewModel
import com.draviria.android.feature.billingdetails.ui.factory.BillingDetailsFactory
import com.draviria.android.feature.billingdetails.ui.factory.BillingDetailsPickerFactory
import com.draviria.android.feature.billingdetails.ui.navigation.BillingDetailsNavContracts
import com.draviria.android.feature.billingdetails.ui.tracking.BillingDetailsEventTracker
import com.draviria.android.feature.billingdetails.ui.visual.BillingDetailsVisualFactory
import com.draviria.android.feature.tracking.event.model.common.Source
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val billingDetailsUiModule = module {

	// Koin destructures the caller's parameters by position, so the caller must pass the
	// BillingDetails first and the Source second.
	viewModel { (billingDetails: BillingDetails, source: Source) ->
		BillingDetailsFormViewModel(
			dispatchers = get(),
			selectedBillingDetails = billingDetails,
			source = source,
			billingDetailsValidatorFactory = get(),
			billingDetailsEngine = get(),
			billingDetailsFactory = get(),
			currencyHelper = get(),
			editBillingDetailsEmitter = get(),
			loginEngine = get(),
			localeProvider = get(),
			networkHelper = get(),
			tracker = get()
		)
	}

	viewModel {
		BillingDetailsNavHostViewModel(
			loginEngine = get()
		)
	}

	viewModel {
		BillingDetailsListScreenViewModel(
			tracker = get(),
			appScope = get(),
			billingDetailsEngine = get(),
			networkHelper = get()
		)
	}

	viewModel {
		BillingDetailsPickerScreenViewModel(
			state = get(),
			tracker = get(),
			billingDetailsEngine = get(),
			selectBillingDetailsEmitter = get(),
			billingDetailsValidatorFactory = get(),
			currencyHelper = get(),
			appScope = get(),
			networkHelper = get(),
			preselectedBillingDetailsId = get()
		)
	}

	// Both arguments are resolved by type, so this view model needs a BillingDetails that Koin can
	// supply when it is created.
	viewModel {
		DeleteConfirmationViewModel(
			billingDetails = get(),
			tracker = get()
		)
	}

	// A single definition bound to both interfaces means that injecting EditBillingDetailsEmitter
	// (as the form view model does) and EditBillingDetailsObserver returns the same connector,
	// which links the two sides.
	single {
		EditBillingDetailsConnector()
	}.binds(
		arrayOf(
			EditBillingDetailsObserver::class,
			EditBillingDetailsEmitter::class
		)
	)

	// Because of the same sharing, the picker view model's selectBillingDetailsEmitter and every
	// SelectBillingDetailsObserver use one connector instance.
	single {
		SelectBillingDetailsConnector()
	}.binds(
		arrayOf(
			SelectBillingDetailsObserver::class,
			SelectBillingDetailsEmitter::class
		)
	)

	// Bound to the api interface, so code that depends on IBillingDetailsPickerFactory gets this
	// implementation, created anew for each injection.
	factory {
		BillingDetailsPickerFactory(
			get()
		)
	}.bind(IBillingDetailsPickerFactory::class)

	factory {
		BillingDetailsNavContracts(
			nationalityPickerNavContracts = get(),
		)
	}.bind(IBillingDetailsNavContracts::class)

	factory {
		BillingDetailsVisualFactory(
			localeProvider = get(),
			billingDetailsValidatorFactory = get()
		)
	}

	factory {
		BillingDetailsFactory()
	}

	factory {
		BillingDetailsEventTracker(
			tracker = get()
		)
	}

}
