/*
 * Writes new first and last names onto the stored user, flags account identity as needing
 * synchronization, and then requests a synchronization run. If the current account is not a user,
 * nothing is changed.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.ISaveUserNameUseCase
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade
import kotlinx.coroutines.flow.first

class SaveUserNameUseCase constructor(
    private val accountRepository: AccountRepository,
    private val propertiesRepository: PropertiesRepository,
    private val synchronizationFacade: SynchronizationFacade,
) : ISaveUserNameUseCase {

    /**
     * Kept on the device at once; the next synchronization sends it to the server.
     */
    override suspend fun invoke(firstName: String?, lastName: String?) {
        // Reads only the current account snapshot. If it is null or not an Account.User, the call
        // returns before any write, so the flag is not set either.
        val user = accountRepository.account.first() as? Account.User ?: return
        // copy keeps every other field, such as the phone number, unchanged.
        accountRepository.updateAccount(user.copy(firstName = firstName, lastName = lastName))
        propertiesRepository.setAccountIdentitySyncNeeded(true)
        synchronizationFacade.scheduleSynchronization()
    }
}
