/*
 * Registers the tab navigation feature's dependencies as one Koin module that must be loaded
 * before these types are resolved; Koin fills each get() from the definition matching that
 * parameter's type.
 */
package com.draviria.android.feature.tabnavigation.impl.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.impl.domain.tracking.TabNavigationEventTracker
import com.draviria.android.feature.tabnavigation.impl.navigation.TabNavigation
import com.draviria.android.feature.tabnavigation.impl.navigation.TabNavigationContracts
import com.draviria.android.feature.tabnavigation.impl.ui.TabNavigationActivity
import com.draviria.android.feature.tabnavigation.impl.ui.TabNavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val tabNavigationModule =
    module {
        // Supplies the Class object rather than an instance, and only to lookups using this exact
        // qualifier.
        factory(named("rootActivityClass")) { TabNavigationActivity::class.java }
        viewModel {
            TabNavigationViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        // A factory builds a new tracker on every request, so callers never share one.
        factory { TabNavigationEventTracker(get(), get(), get(), get()) }
        // bind lets requests for ITabNavigationContracts reach this concrete factory.
        factoryOf(::TabNavigationContracts) bind ITabNavigationContracts::class
        // Each AppCompatActivity scope holds one TabNavigation, shared by everything in that scope
        // that resolves ITabNavigation.
        scope<AppCompatActivity> {
            scoped {
                TabNavigation(get(), get(), get(), get(), get())
            } bind ITabNavigation::class
        }
    }
