package com.draviria.android.feature.account.api.domain.password

/**
 * Changes the signed-in user's password.
 */
interface IChangePasswordFacade {

    /**
     * How hard [password] is to guess, from 0 (weakest) to 4.
     */
    fun getPasswordStrength(password: String): Int

    suspend fun changePassword(currentPassword: String, newPassword: String): Result

    sealed interface Result {
        data object Success : Result
        data object InvalidCurrentPassword : Result
        data object Error : Result
    }
}
