/*
 * Groups the Koin modules for fare lock, hotels and third-party ancillaries into one list so they
 * can be loaded together.
 */
package com.draviria.android.app.di

import com.draviria.android.feature.ancillaries.farelock.account.impl.di.fareLockAccountModule
import com.draviria.android.feature.ancillaries.farelock.order.impl.di.fareLockModule
import com.draviria.android.feature.ancillaries.farelock.order.ui.di.fareLockUiModule
import com.draviria.android.feature.ancillaries.thirdparty.impl.di.thirdPartyAncillariesModule
import com.draviria.android.feature.hotels.impl.di.hotelsModule
import com.draviria.android.feature.hotels.ui.di.hotelsUiModule
import org.koin.core.module.Module

/**
 * Covers the order, UI and account parts of fare lock plus the hotel domain and UI modules; a
 * feature module left out of this list is not loaded through it.
 */
val ancillariesModules: List<Module> = listOf(
    fareLockModule,
    fareLockUiModule,
    fareLockAccountModule,
    hotelsModule,
    hotelsUiModule,
    thirdPartyAncillariesModule
)
