/*
 * Koin module that wires the thank-you page UI: its screen view model, its visual factory and its
 * navigation contracts.
 */
package com.draviria.android.feature.thankyoupage.ui.di

import com.draviria.android.feature.thankyoupage.api.IThankYouPageNavContracts
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageScreenViewModel
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageVisualFactory
import com.draviria.android.feature.thankyoupage.ui.navigation.ThankYouPageNavContracts
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val thankYouPageUiModule = module {
    // The screen's arguments come as the definition parameter (koinViewModel { parametersOf(...) }).
    viewModelOf(::ThankYouPageScreenViewModel)
    // factoryOf builds a new ThankYouPageVisualFactory on each request.
    factoryOf(::ThankYouPageVisualFactory)
    // Requests for IThankYouPageNavContracts get a new ThankYouPageNavContracts each time.
    factoryOf(::ThankYouPageNavContracts) { bind<IThankYouPageNavContracts>() }
}
