/*
 * Translates fare-lock status between the GraphQL enum and the domain status in both directions,
 * one value for one value. Only the GraphQL fallback value has no domain counterpart.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.mapper

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.graphql.plexus.network.type.FareLockStatus as GraphqlFareLockStatus

class FareLocksStatusMapper {

    /**
     * UNKNOWN__ is the generated fallback for server values this client's schema lacks. It maps to
     * null, so the caller discards that fare lock.
     */
    fun fromGraphql(status: GraphqlFareLockStatus): FareLockStatus? {
        return when (status) {
            GraphqlFareLockStatus.ACTIVE -> FareLockStatus.Active
            GraphqlFareLockStatus.CONFIRMED -> FareLockStatus.Confirmed
            GraphqlFareLockStatus.EXPIRED -> FareLockStatus.Expired
            GraphqlFareLockStatus.REFUNDED -> FareLockStatus.Refunded
            GraphqlFareLockStatus.PROCESSING -> FareLockStatus.Processing
            GraphqlFareLockStatus.UNKNOWN__ -> null
        }
    }

    /**
     * Every domain status has a GraphQL counterpart, so this never returns UNKNOWN__. Because the
     * when has no else branch, a new domain status will not compile until it is mapped here.
     */
    fun toGraphql(status: FareLockStatus): GraphqlFareLockStatus {
        return when (status) {
            FareLockStatus.Active -> GraphqlFareLockStatus.ACTIVE
            FareLockStatus.Confirmed -> GraphqlFareLockStatus.CONFIRMED
            FareLockStatus.Expired -> GraphqlFareLockStatus.EXPIRED
            FareLockStatus.Refunded -> GraphqlFareLockStatus.REFUNDED
            FareLockStatus.Processing -> GraphqlFareLockStatus.PROCESSING
        }
    }
}
