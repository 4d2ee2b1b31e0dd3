/*
 * Two separate steps: validateEmail checks the address's form on the device and gives its error
 * text, and getAccountInfo asks the login facade about the address.
 */
package com.draviria.android.feature.login.impl.usecase

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.util.validateEmail
import com.draviria.android.shared.base.helper.ResourcesHelper

/**
 * Checks an entered e-mail address and asks the server which sign-in methods it has.
 */
class ValidateEmailUseCase(
    private val resources: ResourcesHelper,
    private val loginFacade: ILoginFacade,
) {
    /**
     * A null error from the shared validateEmail means VALID, and any text becomes INVALID with
     * that message; for example, a blank entry gives the must-be-filled string.
     */
    fun validateEmail(email: String): ValidationResult =
        validateEmail(resources, email)?.let { ValidationResult.INVALID(it) } ?: ValidationResult.VALID

    /**
     * Any exception from the facade, a network failure included, comes back as a failed Result and
     * is not thrown.
     */
    suspend fun getAccountInfo(email: String): Result<ILoginFacade.AccountInfoResult> =
        runCatching { loginFacade.getAccountInfoForEmail(email) }

    sealed class ValidationResult {
        data object VALID : ValidationResult()
        data class INVALID(val errorMessage: String) : ValidationResult()
    }
}
