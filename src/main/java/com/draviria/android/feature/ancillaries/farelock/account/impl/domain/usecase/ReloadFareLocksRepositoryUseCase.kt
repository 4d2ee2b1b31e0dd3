/*
 * Reloads the active and expired fare-lock repositories concurrently and reports whether both
 * reloads succeeded.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ActiveFareLocksRepository
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.repository.ExpiredFareLocksRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

internal class ReloadFareLocksRepositoryUseCase(
    private val activeFareLocksRepository: ActiveFareLocksRepository,
    private val expiredFareLocksRepository: ExpiredFareLocksRepository
) {
    /**
     * supervisorScope stops a failure in one reload from cancelling the other, and it still waits
     * for both children before returning, even when the expired result is never read.
     */
    suspend operator fun invoke(): Boolean = supervisorScope {

        val reloadActive = async { activeFareLocksRepository.reload() }
        val reloadExpired = async { expiredFareLocksRepository.reload() }

        // Returns true only when both reloads return true; a false active reload gives false
        // without awaiting the expired result.
        if (reloadActive.await()) reloadExpired.await()
        else false

    }
}
