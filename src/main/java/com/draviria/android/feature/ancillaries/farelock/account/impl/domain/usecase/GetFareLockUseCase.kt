/*
 * Watches both the active and the expired fare-lock repositories and emits the fare lock whose id
 * matches the one requested, from whichever repository lists it.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

class GetFareLockUseCase(
    private val activeFareLocksRepository: ActiveFareLocksRepository,
    private val expiredFareLocksRepository: ExpiredFareLocksRepository,
) {

    operator fun invoke(fareLockId: FareLockId): Flow<FareLock> {
        // merge passes on each list as either source emits it, so every list is searched alone,
        // and a match from either repository comes through.
        return merge(
            activeFareLocksRepository.fareLocks.map { it.list },
            expiredFareLocksRepository.fareLocks.map { it.list }
        )
            .mapNotNull { fareLocks ->
                fareLocks
                    .firstOrNull { fareLock ->
                        fareLock.fareLockId == fareLockId
                    }
            }
    }
}
