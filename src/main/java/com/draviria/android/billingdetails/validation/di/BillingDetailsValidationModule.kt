/*
 * Koin module giving a fresh BillingDetailsValidatorFactory per injection, its engine resolved by
 * Koin.
 */
package com.draviria.android.billingdetails.validation.di

import com.draviria.android.billingdetails.validation.domain.validator.BillingDetailsValidatorFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val billingDetailsValidation = module {
    factoryOf(::BillingDetailsValidatorFactory)
}
