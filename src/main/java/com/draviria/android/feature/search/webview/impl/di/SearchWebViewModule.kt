/*
 * Registers the search web view feature's objects with Koin: one view model plus factories whose
 * constructor arguments Koin fills by resolving other definitions in the graph. Interface bindings
 * let callers that request the api-level contracts receive these implementations.
 */
package com.draviria.android.feature.search.webview.impl.di

import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.api.IWebViewResultsNavContracts
import com.draviria.android.feature.search.webview.impl.domain.ArgumentsToUrlUseCase
import com.draviria.android.feature.search.webview.impl.domain.CreateLoadUrlUseCase
import com.draviria.android.feature.search.webview.impl.domain.HandleUriDestinationUseCase
import com.draviria.android.feature.search.webview.impl.domain.WebUrlRepository
import com.draviria.android.feature.search.webview.impl.navigation.SearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.impl.navigation.WebViewResultsNavContracts
import com.draviria.android.feature.search.webview.impl.preferences.PreferenceProvider
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel
import com.draviria.android.feature.settings.api.domain.IPreferenceProvider
import com.draviria.android.shared.base.helper.NetworkHelper
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * With createdAtStart false, nothing is built when the module loads; each object is created on its
 * first lookup.
 */
public val searchWebViewModule: Module = module(createdAtStart = false) {
    // viewModelOf scopes the instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes.
    viewModelOf(::SearchWebViewModel)
    // factoryOf builds a fresh instance on every lookup; no instance is reused between injections.
    factoryOf(::ArgumentsToUrlUseCase)
    factoryOf(::CreateLoadUrlUseCase)
    factoryOf(::HandleUriDestinationUseCase)
    factoryOf(::NetworkHelper)
    // bind adds IPreferenceProvider as an extra lookup type for this definition, so requests for
    // the interface resolve here.
    factoryOf(::PreferenceProvider) { bind<IPreferenceProvider>() }
    factoryOf(::SearchWebViewScreenNavContracts) { bind<ISearchWebViewScreenNavContracts>() }
    factoryOf(::WebUrlRepository)
    factoryOf(::WebViewResultsNavContracts) { bind<IWebViewResultsNavContracts>() }
}
