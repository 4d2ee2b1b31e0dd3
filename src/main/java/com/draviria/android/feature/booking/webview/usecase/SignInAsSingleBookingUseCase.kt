/*
 * Asks the simple-token login use case which replace action applies to a booking id and token, and
 * signs in through the login facade as a single booking only for REPLACE_USER or OVERRIDE_LOGIN;
 * other actions are ignored and an error result is only logged.
 */
package com.draviria.android.feature.booking.webview.usecase

import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.api.domain.model.ReplaceAction
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.api.domain.usecase.ISimpleTokenLoginUseCase
import timber.log.Timber

class SignInAsSingleBookingUseCase(
    private val simpleTokenLoginUseCase: ISimpleTokenLoginUseCase,
    private val loginFacade: ILoginFacade,
) {

    suspend operator fun invoke(bookingId: Int, authToken: String) {
        when (val result = simpleTokenLoginUseCase.getReplaceUserActionData(Token.SimpleToken(authToken, bookingId))) {
            is Result.Success -> {
                when (result.data.replaceAction) {
                    ReplaceAction.REPLACE_USER, ReplaceAction.OVERRIDE_LOGIN ->
                        loginFacade.signInAsSingleBooking(
                            result.data.deepLinkEmail ?: "",
                            authToken,
                            bookingId,
                        )
                    else -> {}
                }
            }
            is Result.Error -> Timber.wtf("Unable to login user as SingleBooking, missing contact email.")
        }
    }
}
