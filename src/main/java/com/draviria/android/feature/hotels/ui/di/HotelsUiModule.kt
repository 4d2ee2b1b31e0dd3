package com.draviria.android.feature.hotels.ui.di

import com.draviria.android.feature.deeplink.api.domain.ParserComponent
import com.draviria.android.feature.hotels.api.navigation.IHotelsNavContracts
import com.draviria.android.feature.hotels.ui.controls.webview.HotelsWebViewScreenViewModel
import com.draviria.android.feature.hotels.ui.domain.HotelsBookingUrlBuilder
import com.draviria.android.feature.hotels.ui.domain.parser.HotelsParserComponent
import com.draviria.android.feature.hotels.ui.navigation.HotelsNavContracts
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val hotelsUiModule = module {
    // The screen passes its hotel params with parametersOf; the rest resolve from the graph.
    viewModelOf(::HotelsWebViewScreenViewModel)
    factoryOf(::HotelsBookingUrlBuilder)
    factoryOf(::HotelsNavContracts) { bind<IHotelsNavContracts>() }
    // The deeplink parser collects every ParserComponent; this one opens the hotels for /hotels links.
    factoryOf(::HotelsParserComponent) { bind<ParserComponent>() }
}
