/*
 * Koin factory that builds GetBasketProcessStatusUseCase around the IShoppingBasketRepository
 * resolved from the scope.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.GetBasketProcessStatusUseCase
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetBasketProcessStatusFactory : Function2<Scope, ParametersHolder, Any> {

    /**
     * The repository is requested by its interface, so whatever implementation the scope binds to
     * IShoppingBasketRepository is used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        GetBasketProcessStatusUseCase(
            shoppingBasketRepository = scope.get<IShoppingBasketRepository>()
        )
}
