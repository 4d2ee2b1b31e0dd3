package com.draviria.android.feature.account.api.domain

import kotlinx.coroutines.flow.Flow

/**
 * Emits true once the name and phone saved on the device have reached the server.
 */
interface IIsAccountIdentityUpdatedToServerUseCase {

    operator fun invoke(): Flow<Boolean>
}
