/*
 * Koin module wiring the web view feature: a view model built from seven injected dependencies,
 * plus factories for the file name use case and the navigation contracts.
 */
@file:JvmName("MmbWebViewModuleKt")

package com.draviria.android.feature.mmb.webview.impl.di

import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts
import com.draviria.android.feature.mmb.webview.impl.domain.usecase.GetDownloadableFileNameUseCase
import com.draviria.android.feature.mmb.webview.impl.navigation.MmbWebViewNavContracts
import com.draviria.android.feature.mmb.webview.impl.ui.MmbWebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val mmbWebViewModule = module {
    // Each get() resolves a dependency by the constructor parameter type at its position.
    viewModel {
        // SavedStateHandle, arguments, download helper, file name use case, cookie manager, network helper, app version
        MmbWebViewViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factory { GetDownloadableFileNameUseCase() }
    // The bind also registers the instance under IMmbWebViewNavContracts, so callers can request
    // the interface, and factory creates a new instance for each request.
    factory { MmbWebViewNavContracts(get()) } bind IMmbWebViewNavContracts::class
}
