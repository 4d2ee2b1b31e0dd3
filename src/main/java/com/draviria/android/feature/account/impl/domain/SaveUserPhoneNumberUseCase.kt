/*
 * Writes a new phone number onto the stored user, flags account identity as needing
 * synchronization, and then requests a synchronization run. If the current account is not a user,
 * nothing is changed.
 */
package com.draviria.android.feature.account.impl.domain

import com.draviria.android.feature.account.api.domain.ISaveContactPhoneNumberUseCase
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade
import kotlinx.coroutines.flow.first

class SaveUserPhoneNumberUseCase constructor(
    private val accountRepository: AccountRepository,
    private val propertiesRepository: PropertiesRepository,
    private val synchronizationFacade: SynchronizationFacade,
) : ISaveContactPhoneNumberUseCase {

    /**
     * Kept on the device at once; the next synchronization sends it to the server.
     */
    override suspend fun invoke(phoneNumber: Account.User.PhoneNumber?) {
        // Reads only the current account snapshot. If it is null or not an Account.User, the call
        // returns before any write, so neither the flag nor a schedule request happens.
        val user = accountRepository.account.first() as? Account.User ?: return
        // Passing null stores the user with no phone number, and the other fields stay as they
        // were.
        accountRepository.updateAccount(user.copy(phoneNumber = phoneNumber))
        propertiesRepository.setAccountIdentitySyncNeeded(true)
        synchronizationFacade.scheduleSynchronization()
    }
}
