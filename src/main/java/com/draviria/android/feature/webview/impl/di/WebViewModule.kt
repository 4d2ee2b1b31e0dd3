/*
 * Koin module that wires the web-view feature: its view model, cookie manager, use cases, deeplink
 * parsers and navigation contracts. Factory definitions build a new instance on every lookup,
 * while the single cookie manager keeps one instance whose state all its users share.
 */
package com.draviria.android.feature.webview.impl.di

import android.webkit.CookieManager
import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.splash.api.initialization.ForegroundPrerequisite
import com.draviria.android.feature.webview.api.domain.IKiwiCookieManager
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import com.draviria.android.feature.webview.impl.deeplink.PasswordResetParserComponent
import com.draviria.android.feature.webview.impl.deeplink.WebViewParserComponent
import com.draviria.android.feature.webview.impl.domain.HandleDownloadUrlUseCase
import com.draviria.android.feature.webview.impl.domain.KiwiCookieManager
import com.draviria.android.feature.webview.impl.domain.ResolveCustomWebViewUrlDomainsUseCase
import com.draviria.android.feature.webview.impl.domain.ResolvePageTitleUseCase
import com.draviria.android.feature.webview.impl.navigation.WebViewNavContracts
import com.draviria.android.feature.webview.impl.ui.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val webViewModule = module {
    viewModelOf(::WebViewViewModel)

    // Single instance bound both as IKiwiCookieManager and as a ForegroundPrerequisite
    singleOf(::KiwiCookieManager) {
        bind<IKiwiCookieManager>()
        bind<ForegroundPrerequisite>()
    }

    // Each get() is resolved by parameter type from this graph; getAll() gathers every definition
    // registered for the third parameter's type, giving an empty list if there are none.
    factory<ResolveCustomWebViewUrlDomainsUseCase> {
        ResolveCustomWebViewUrlDomainsUseCase(
            get(),
            get(),
            getAll()
        )
    }

    factory {
        // The platform CookieManager is process-wide, so this factory still returns the same
        // object each time; registering it lets constructors receive it by type.
        CookieManager.getInstance()
    }

    factoryOf(::HandleDownloadUrlUseCase)

    factoryOf(::ResolvePageTitleUseCase)

    // This parser and the next both bind ParserComponent, so a getAll lookup of that type sees
    // each of them.
    factoryOf(::PasswordResetParserComponent) { bind<ParserComponent>() }

    factoryOf(::WebViewParserComponent) { bind<ParserComponent>() }

    factoryOf(::WebViewNavContracts) { bind<IWebViewNavContracts>() }
}
