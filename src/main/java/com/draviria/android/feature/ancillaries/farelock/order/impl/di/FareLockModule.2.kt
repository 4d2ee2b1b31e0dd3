package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import org.koin.dsl.module

/**
 * Every declaration lives in fareLockModuleDefinitions; this only wraps them for Koin loading.
 */
val fareLockModule = module(moduleDeclaration = fareLockModuleDefinitions)
