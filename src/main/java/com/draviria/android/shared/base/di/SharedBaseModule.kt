/*
 * Registers shared helper, locale and location classes with Koin; each constructor's parameters
 * are resolved from the same container, so their dependencies must be declared in a loaded module.
 */
package com.draviria.android.shared.base.di

import com.draviria.android.shared.base.helper.DownloadHelper
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.base.helper.NetworkHelper
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.base.locale.LocaleProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val sharedBaseModule = module {
    // helpers
    factoryOf(::PlayServicesChecker)
    // factoryOf builds a fresh instance on every injection, so no state is shared between callers.
    factoryOf(::ResourcesHelper)
    // singleOf keeps one shared instance per Koin container, created on first request.
    singleOf(::DownloadHelper)
    singleOf(::NetworkHelper)

    // locale
    singleOf(::LocaleProvider) { bind<ILocaleProvider>() }

    // location provider
    singleOf(::LocationProvider)
}
