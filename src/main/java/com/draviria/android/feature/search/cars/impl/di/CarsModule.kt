/*
 * Registers the cars search form's dependencies with Koin so that the view model, repositories and
 * network service are built from the graph. `factory` entries give a new instance on each request
 * and `single` entries share one. `binds` also makes some classes available under their `ICars*`
 * interfaces.
 */
package com.draviria.android.feature.search.cars.impl.di

import com.draviria.android.feature.search.cars.api.ICarsFormNavContracts
import com.draviria.android.feature.search.cars.api.ICarsFormUiContracts
import com.draviria.android.feature.search.cars.api.ICarsParamsRepository
import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.feature.search.cars.impl.domain.CarsParamsRepository
import com.draviria.android.feature.search.cars.impl.domain.DataStoreProvider
import com.draviria.android.feature.search.cars.impl.domain.RentalCarsRepository
import com.draviria.android.feature.search.cars.impl.domain.SimplePlacesCarsStrategy
import com.draviria.android.feature.search.cars.impl.navigation.CarsFormNavContracts
import com.draviria.android.feature.search.cars.impl.network.RentalCarsApiService
import com.draviria.android.feature.search.cars.impl.ui.CarsFormUiContracts
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormTimePickerIntervalFactory
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormViewModel
import com.draviria.android.feature.search.cars.impl.ui.viewmodel.CarsFormVisualFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val carsModule: Module = module {

    // Every argument comes from `get()`, so dispatchers, the active-booking use case and the event
    // tracker must be defined in another loaded module, or creating the view model fails.
    viewModel {
        CarsFormViewModel(

            carsFormTimePickerIntervalFactory = get(),
            carsParamsRepository = get(),
            dispatchers = get(),
            getActiveBookingUseCase = get(),
            searchEventTracker = get(),
            visualFactory = get()
        )
    }

    factory {
        CarsFormTimePickerIntervalFactory()
    }

    factory {
        CarsFormVisualFactory()
    }

    // `binds` lets callers ask for the interface type as well as the concrete class, with both
    // coming from the same factory.
    factory { CarsFormNavContracts() } binds arrayOf(
        ICarsFormNavContracts::class
    )

    factory { CarsFormUiContracts() } binds arrayOf(
        ICarsFormUiContracts::class
    )

    factory {
        CarsParamsRepository(appScope = get(), dataStoreProvider = get(), moshi = get())
    } binds arrayOf(ICarsParamsRepository::class)

    // This has no `binds`, so it resolves only as the concrete type, which is what the strategy
    // below asks for.
    factory { RentalCarsRepository(rentalCarsService = get(), localeProvider = get()) }

    factory { SimplePlacesCarsStrategy(rentalCarsRepository = get()) } binds arrayOf(
        ICarsSimplePlaceRepository::class
    )

    // As a `single`, one provider is shared by every repository instance that the factories
    // create.
    single { DataStoreProvider(context = get()) }

    // The shared `Retrofit.Builder` is built once here, and the service is registered under its
    // interface type for `RentalCarsRepository`.
    single {
        get<Retrofit.Builder>()
            .baseUrl("https://rentalcars.com/")
            .build()
            .create(RentalCarsApiService::class.java)
    }
}
