/*
 * Pairs a prepared basket's id with its session id.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

data class PreparedBasket(val basketId: BasketId, val sessionId: SessionId)
