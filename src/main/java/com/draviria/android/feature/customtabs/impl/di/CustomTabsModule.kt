/*
 * Koin module that provides the custom tabs navigation contracts under their interface.
 */
package com.draviria.android.feature.customtabs.impl.di

import com.draviria.android.feature.customtabs.api.navigation.ICustomTabsNavContracts
import com.draviria.android.feature.customtabs.impl.navigation.CustomTabsNavContracts

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val customTabsModule = module {
    // factoryOf builds a new instance on every request. bind lets callers resolve it as
    // ICustomTabsNavContracts.
    factoryOf(::CustomTabsNavContracts) { bind<ICustomTabsNavContracts>() }
}
