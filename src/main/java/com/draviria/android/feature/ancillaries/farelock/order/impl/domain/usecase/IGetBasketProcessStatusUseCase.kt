/*
 * Contract for a stream of a shopping basket's process status, looked up by basket id within a
 * session.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import kotlinx.coroutines.flow.Flow

interface IGetBasketProcessStatusUseCase {
    operator fun invoke(basketId: BasketId, sessionId: String): Flow<BasketStatus>
}
