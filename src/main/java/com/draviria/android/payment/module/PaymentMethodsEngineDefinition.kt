/*
 * Builds the PaymentMethodsEngine, which draws on the widest set of dependencies in this package:
 * the dispatchers, the locale, currency, preferences and feature config helpers, and the promo
 * code, login, credits, loyalty wallet, errors, card, billing details and payment config engines.
 * CreditsEngine, PaymentCardEngine and PaymentBillingDetailsEngine have definitions of their own
 * in this package, so when those definitions are the registered ones, resolving this engine also
 * resolves their dependencies.
 */
package com.draviria.android.payment.module

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.payment.engine.CreditsEngine
import com.draviria.android.payment.engine.PaymentBillingDetailsEngine
import com.draviria.android.payment.engine.PaymentCardEngine
import com.draviria.android.payment.engine.PaymentConfigEngine
import com.draviria.android.payment.engine.PaymentErrorsEngine
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.android.payment.engine.PromoCodeEngine
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines [PaymentMethodsEngine] to be injected instance provider.
 */
internal object PaymentMethodsEngineDefinition : Function2<Scope, DefinitionParameters, PaymentMethodsEngine> {

    /**
     * All thirteen arguments are resolved by type with no qualifier, and the parameters are not
     * used. Kotlin evaluates the arguments in the order written, so the first missing declaration
     * in that order is the one whose failure is reported.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PaymentMethodsEngine(
            dispatcher = scope.get<Dispatchers>(),
            paymentConfigEngine = scope.get<PaymentConfigEngine>(),
            localesHelper = scope.get<LocalesHelper>(),
            currencyHelper = scope.get<ICurrencyHelper>(),
            preferencesHelper = scope.get<PreferencesHelper>(),
            promoCodeEngine = scope.get<PromoCodeEngine>(),
            loginEngine = scope.get<LoginEngine>(),
            creditsEngine = scope.get<CreditsEngine>(),
            loyaltyWalletEngine = scope.get<LoyaltyWalletEngine>(),
            featureConfig = scope.get<FeatureConfig>(),
            paymentErrorsEngine = scope.get<PaymentErrorsEngine>(),
            paymentCardEngine = scope.get<PaymentCardEngine>(),
            paymentBillingDetailsEngine = scope.get<PaymentBillingDetailsEngine>()
        )
}
