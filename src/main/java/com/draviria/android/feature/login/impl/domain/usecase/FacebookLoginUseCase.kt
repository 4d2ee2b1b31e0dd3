/*
 * Finishes a Facebook sign-in after the SDK login. It fetches the user's email from the Graph API
 * and passes it with the access token to the login facade. A denied email permission, a missing
 * email or a facade error is returned as a SignInResult, not thrown.
 */
package com.draviria.android.feature.login.impl.domain.usecase

import androidx.core.os.bundleOf
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginResult
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FacebookLoginUseCase(
    private val dispatchers: Dispatchers,
    private val loginFacade: ILoginFacade
) {

    suspend fun signIn(
        result: LoginResult,
        source: Source
    ): SignInResult = withContext(dispatchers.default) {
        // A user who just refused the email permission gets NoPermission before any network call.
        if (result.recentlyDeniedPermissions.contains(EMAIL)) {
            return@withContext SignInResult.NoPermission
        }

        val bundle = bundleOf("fields" to EMAIL)
        val graphRequest = GraphRequest(result.accessToken, "me", bundle, HttpMethod.GET)
        val response = graphRequest.executeAndWait()
        // No JSON body or no email field ends as InvalidAccount. Otherwise the email is sent as
        // the account identifier.
        val entityId = response.jsonObject?.takeIf { it.has(EMAIL) }?.getString(EMAIL)
            ?: return@withContext SignInResult.InvalidAccount

        try {
            loginFacade.signInByFacebook(entityId, result.accessToken.token, source)
            SignInResult.Success
        } catch (t: Throwable) {
            SignInResult.Failure(t)
        }
    }

    companion object {
        private const val EMAIL = "email"
    }

    sealed class SignInResult {
        data object Success : SignInResult()
        data object NoPermission : SignInResult()
        data object InvalidAccount : SignInResult()
        class Failure(val e: Throwable) : SignInResult()
    }
}
