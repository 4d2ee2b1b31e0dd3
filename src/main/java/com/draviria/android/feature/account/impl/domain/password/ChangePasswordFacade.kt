/*
 * Measures password strength with zxcvbn and turns a password change request into one of three
 * results, storing the new token on success.
 */
package com.draviria.android.feature.account.impl.domain.password

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.password.IChangePasswordFacade
import com.draviria.android.feature.account.impl.domain.AccountRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.nulabinc.zxcvbn.Zxcvbn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A changed password gives the user a new token, which replaces the stored one.
 */
internal class ChangePasswordFacade(
    private val dispatchers: Dispatchers,
    private val accountPasswordRepository: AccountPasswordRepository,
    private val accountRepository: AccountRepository,
    private val zxcvbn: Zxcvbn,
) : IChangePasswordFacade {

    override fun getPasswordStrength(password: String): Int = zxcvbn.measure(password).score

    override suspend fun changePassword(currentPassword: String, newPassword: String): IChangePasswordFacade.Result =
        withContext(dispatchers.default) {
            // A thrown failure is logged. It and a null response (no User signed in) both give
            // Error.
            val response = runCatching { accountPasswordRepository.changePassword(currentPassword, newPassword) }
                .onFailure { Timber.e(it) }
                .getOrNull() ?: return@withContext IChangePasswordFacade.Result.Error
            // Every response that is not a success is read as a wrong current password.
            if (!response.isSuccess()) return@withContext IChangePasswordFacade.Result.InvalidCurrentPassword
            val token = response.token
            // Read from the store rather than the login engine. A sign-out in the meantime leaves
            // nothing to update.
            val user = accountRepository.account.first() as? Account.User
            // Without a token in the response, the stored account stays as it was, yet the result
            // is still Success.
            if (token != null && user != null) {
                accountRepository.updateAccount(user.copy(token = Account.User.Token(token), hasPassword = true))
            }
            IChangePasswordFacade.Result.Success
        }
}
