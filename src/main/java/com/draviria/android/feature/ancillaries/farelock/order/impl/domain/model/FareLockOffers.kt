/*
 * Pairs a list of fare lock offers with the session they belong to.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer

data class FareLockOffers(val offers: List<FareLockOffer>, val sessionId: SessionId)
