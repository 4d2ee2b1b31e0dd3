package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.IIsAccountIdentityUpdatedToServerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * True while no saved name or phone waits to be sent to the server.
 */
class IsAccountIdentityUpdatedToServerUseCase(
    private val propertiesRepository: PropertiesRepository,
) : IIsAccountIdentityUpdatedToServerUseCase {

    override fun invoke(): Flow<Boolean> = propertiesRepository.accountIdentitySyncNeeded.map { !it }
}
