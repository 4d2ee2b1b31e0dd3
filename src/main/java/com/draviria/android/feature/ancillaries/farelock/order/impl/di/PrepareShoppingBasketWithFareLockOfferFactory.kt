/*
 * Builds PrepareShoppingBasketWithFareLockOfferUseCase for Koin from the shopping basket
 * repository and the IErrorReporting helper.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import com.draviria.android.shared.base.helper.IErrorReporting
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrepareShoppingBasketWithFareLockOfferFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * Uses the same IShoppingBasketRepository type as GetBasketProcessStatusFactory. Parameters
     * passed at injection time are ignored, and both lookups run on every invocation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = PrepareShoppingBasketWithFareLockOfferUseCase(
        shoppingBasketRepository = scope.get<IShoppingBasketRepository>(),
        errorReporting = scope.get<IErrorReporting>()
    )
}
