/*
 * Saves the user's first and last name, then suspends until the account-identity flow emits true
 * or fifteen seconds pass, returning whether the server update was confirmed.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.IIsAccountIdentityUpdatedToServerUseCase
import com.draviria.android.feature.account.api.domain.ISaveUserNameUseCase
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class UpdateUserDetailsUseCase(
    private val saveUserNameUseCase: ISaveUserNameUseCase,
    val isSaveUserNameUseCase: IIsAccountIdentityUpdatedToServerUseCase,
) {

    suspend operator fun invoke(firstName: String?, lastName: String?): Boolean {
        saveUserNameUseCase(firstName, lastName)

        // Waits until the identity is reported as updated on the server; false on timeout.
        val isSaved = withTimeoutOrNull(USER_NAME_SAVING_TIMEOUT) {
            // first skips false emissions and stops at the first true one; a flow that completes
            // without emitting true throws NoSuchElementException instead of yielding false.
            isSaveUserNameUseCase()
                .first { isSaved ->
                    isSaved
                }
        } ?: false

        return isSaved
    }

    companion object {

        private val USER_NAME_SAVING_TIMEOUT = 15.seconds
    }
}
