/*
 * Declares the feature's Koin module, which must be loaded before the view model, the sharing-apps
 * use case or the UI contract can be injected.
 */
package com.draviria.android.feature.screenshotsharing.impl.di

import com.draviria.android.feature.screenshotsharing.api.IScreenshotSharingUiContracts
import com.draviria.android.feature.screenshotsharing.impl.ScreenshotSharingUiContracts
import com.draviria.android.feature.screenshotsharing.impl.ui.ScreenshotSharingViewModel
import com.draviria.android.feature.screenshotsharing.impl.usecase.GetAvailableSharingAppsUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

val screenshotSharingModule = module {
    viewModelOf(::ScreenshotSharingViewModel)
    factoryOf(::GetAvailableSharingAppsUseCase)
    // factoryOf builds a new instance for each request, and bind lets callers resolve it by the
    // api interface type.
    factoryOf(::ScreenshotSharingUiContracts) bind IScreenshotSharingUiContracts::class
}
