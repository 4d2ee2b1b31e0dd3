/*
 * Collects the billing details implementation, UI and validation Koin modules into one list for
 * loading together.
 */
package com.draviria.android.app.di

import com.draviria.android.billingdetails.validation.di.billingDetailsValidation
import com.draviria.android.feature.billingdetails.impl.di.billingDetailsImplModule
import com.draviria.android.feature.billingdetails.ui.di.billingDetailsUiModule
import org.koin.core.module.Module

val billingDetailsModules: List<Module> = listOf(
    billingDetailsImplModule,
    billingDetailsUiModule,
    billingDetailsValidation
)
