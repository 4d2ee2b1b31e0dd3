/*
 * Declares the Koin dependency graph for the search detail feature and how long each object lives:
 * navigation per activity scope, view models per owner, helpers rebuilt on each request, and one
 * shared connector. Each get() resolves a constructor argument by type, so every such type needs a
 * definition in a loaded module.
 */
package com.draviria.android.feature.search.detail.impl.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.search.detail.api.di.ISearchDetailNavContracts
import com.draviria.android.feature.search.detail.impl.connector.ProvidersPickerConnector
import com.draviria.android.feature.search.detail.impl.domain.AmenitiesFacade
import com.draviria.android.feature.search.detail.impl.domain.TrueHiddenCitiesDataFactory
import com.draviria.android.feature.search.detail.impl.navigation.SearchDetailNavContracts
import com.draviria.android.feature.search.detail.impl.navigation.SearchDetailNavigation
import com.draviria.android.feature.search.detail.impl.tracking.DetailEventFactory
import com.draviria.android.feature.search.detail.impl.tracking.DetailEventTracker
import com.draviria.android.feature.search.detail.impl.usecase.CreateSearchSharingLinkUseCase
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerViewModel
import com.draviria.android.feature.search.detail.impl.viewmodel.ProvidersPickerVisualFactory
import com.draviria.android.feature.search.detail.impl.viewmodel.ScreenshotSharingViewModel
import com.draviria.android.feature.search.detail.impl.viewmodel.TravelResultDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val searchDetailModule = module {
    // One SearchDetailNavigation exists per activity scope and goes away with it, so it must be
    // resolved from an activity scope, not the root scope.
    scope<AppCompatActivity> {
        scoped {
            SearchDetailNavigation(
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    viewModel {
        // The sixteen get() calls fill parameters in order by type, so adding a constructor
        // parameter needs another get() here.
        TravelResultDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModel {
        ProvidersPickerViewModel(
            get(),
            get(),
            get()
        )
    }

    viewModel { ScreenshotSharingViewModel(get()) }

    // factory builds a fresh instance on every injection, so these objects share no state.
    factory { CreateSearchSharingLinkUseCase(get(), get(), get()) }

    factory { AmenitiesFacade(get()) }
    factory { DetailEventFactory(get(), get()) }
    factory { DetailEventTracker(get(), get(), get()) }
    factory { ProvidersPickerVisualFactory(get(), get()) }
    // bind also hands this object to requests for the ISearchDetailNavContracts interface.
    factory { SearchDetailNavContracts() } bind ISearchDetailNavContracts::class
    factory { TrueHiddenCitiesDataFactory() }

    // single keeps one instance for the whole Koin application, shared by everything that injects
    // it.
    single { ProvidersPickerConnector() }
}
