/*
 * Builds a cold flow that asks the shopping basket repository for a fare lock basket's status
 * every five seconds and emits each non-null result. The loop never ends on its own. Collection
 * goes on until the collector's coroutine is cancelled or the repository call throws.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

internal class GetBasketProcessStatusUseCase(
    private val shoppingBasketRepository: IShoppingBasketRepository
) : IGetBasketProcessStatusUseCase {

    override operator fun invoke(basketId: BasketId, sessionId: String): Flow<BasketStatus> {
        return flow {
            while (true) {
                // A null status emits nothing, but the delay below still runs, so the next poll
                // comes five seconds later.
                shoppingBasketRepository.getFareLockBasketStatus(basketId.value, sessionId)?.let {
                    emit(it)
                }
                delay(REFRESH_TIME)
            }
        }
    }

    companion object {
        private val REFRESH_TIME = 5.seconds
    }
}
