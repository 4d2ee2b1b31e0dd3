package com.draviria.android.payment.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * viewModel entries are tied to their ViewModel owner. single entries are built once and shared by
 * every consumer. factory entries produce a new instance on each request.
 */
val paymentModule: Module = module {
    viewModel(definition = PaymentBillingDetailsViewModelDefinition)
    viewModel(definition = PaymentViewModelDefinition)
    single(definition = PaymentBillingDetailsEngineDefinition)
    single(definition = CreditsEngineDefinition)
    single(definition = PaymentCardEngineDefinition)
    single(definition = PaymentMethodsEngineDefinition)
    factory(definition = CardTokenizationParamsFactoryDefinition)
    factory(definition = PaymentConfigFactoryDefinition)
    factory(definition = PromoCodeFactoryDefinition)
    factory(definition = PaymentCardValidatorDefinition)
    factory(definition = CardMaskFactoryDefinition)
    factory(definition = CpfIdValidatorDefinition)
}
