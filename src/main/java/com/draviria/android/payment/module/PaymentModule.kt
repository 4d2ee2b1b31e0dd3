/*
 * Builds the Koin dependency graph for payments: view models, engines, logic and visual factories,
 * and an event tracker are registered so that screens can inject them by type. Each registration's
 * lifetime comes from the DSL call that wraps it. viewModel ties an instance to its
 * ViewModelStoreOwner, single shares one instance for the container's life, and factory builds a
 * new one on every lookup. Koin resolves dependencies between definitions when they are requested,
 * so the order of declarations inside the block does not matter.
 */
package com.draviria.android.payment.module

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.creditcardmanagement.model.ui.CardVisualFactory
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentCardTokenizationEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import com.draviria.android.payment.model.logic.CardMaskFactory
import com.draviria.android.payment.model.logic.CreditsFactory
import com.draviria.android.payment.model.logic.PaymentCardFactory
import com.draviria.android.payment.model.logic.PaymentConfigFactory
import com.draviria.android.payment.model.logic.PromoCodeFactory
import com.draviria.android.payment.model.network.CardTokenizationParamsFactory
import com.draviria.android.payment.model.validation.CpfIdValidator
import com.draviria.android.payment.model.validation.PaymentCardValidator
import com.draviria.android.payment.model.view.BillingDetailsVisualFactory
import com.draviria.android.payment.model.view.CardCurrencyWarningVisualFactory
import com.draviria.android.payment.model.view.CardTypeVisualFactory
import com.draviria.android.payment.model.view.CpfIdField
import com.draviria.android.payment.model.view.CreditsVisualFactory
import com.draviria.android.payment.model.view.PaymentCardVisualFactory
import com.draviria.android.payment.model.view.PaymentErrorVisualFactory
import com.draviria.android.payment.model.view.PromoCodeVisualFactory
import com.draviria.android.payment.model.view.TabVisualFactory
import com.draviria.android.payment.tracking.PaymentEventTracker
import com.draviria.android.payment.viewmodel.CreditsViewModel
import com.draviria.android.payment.viewmodel.LoyaltyRedemptionViewModel
import com.draviria.android.payment.viewmodel.PaymentBillingDetailsViewModel
import com.draviria.android.payment.viewmodel.PaymentCardViewModel
import com.draviria.android.payment.viewmodel.PaymentViewModel
import com.draviria.android.payment.viewmodel.PromoCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A top-level val, so one module object is built and can be passed to Koin at startup; nothing is
 * created until a definition is requested.
 */
val paymentModule = module {

    // ViewModels
    viewModel(definition = PaymentBillingDetailsViewModelDefinition)
    // Registered through viewModel, so an instance is kept per owner and survives configuration
    // changes instead of being rebuilt on each injection.
    viewModel(definition = PaymentViewModelDefinition)
    viewModel(definition = PaymentCardViewModelDefinition)
    viewModel(definition = PromoCodeViewModelDefinition)
    viewModel(definition = CreditsViewModelDefinition)
    viewModel(definition = LoyaltyRedemptionViewModelDefinition)

    // Engines
    single(definition = PaymentCardTokenizationEngineDefinition)
    // Engines are singletons, so any state they hold is shared by every view model and screen that
    // injects them.
    single(definition = PaymentConfigEngineDefinition)
    single(definition = PromoCodeEngineDefinition)
    single(definition = PaymentBillingDetailsEngineDefinition)
    single(definition = CreditsEngineDefinition)
    single(definition = PaymentCardEngineDefinition)
    single(definition = PaymentMethodsEngineDefinition)

    // factories
    factory(definition = CardTokenizationParamsFactoryDefinition)
    // Factory definitions give each consumer a fresh instance, so nothing carries over between
    // callers.
    factory(definition = PaymentConfigFactoryDefinition)
    factory(definition = PromoCodeFactoryDefinition)
    factory(definition = PaymentCardValidatorDefinition)
    factory(definition = CardMaskFactoryDefinition)
    factory(definition = CpfIdValidatorDefinition)
    factory(definition = CreditsFactoryDefinition)
    factory(definition = PaymentCardFactoryDefinition)

    // Visual factories
    factory(definition = CreditsVisualFactoryDefinition)
    // Visual factories are also created anew on every injection.
    factory(definition = PromoCodeVisualFactoryDefinition)
    factory(definition = BillingDetailsVisualFactoryDefinition)
    factory(definition = PaymentErrorVisualFactoryDefinition)
    factory(definition = CardTypeVisualFactoryDefinition)
    factory(definition = CardCurrencyWarningVisualFactoryDefinition)
    factory(definition = CardVisualFactoryDefinition)
    factory(definition = PaymentCardVisualFactoryDefinition)
    factory(definition = TabVisualFactoryDefinition)
    factory(definition = CpfIdFieldDefinition)

    // Trackers
    single(definition = PaymentEventTrackerDefinition)

    // Definitions in this block live in scopes keyed on the AppCompatActivity type. Their
    // instances are released when that activity's scope closes, unlike the singles above.
    scope<AppCompatActivity> {
        appCompatActivityScope()
    }
}
