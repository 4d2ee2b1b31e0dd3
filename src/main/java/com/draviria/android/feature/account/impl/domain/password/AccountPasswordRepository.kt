/*
 * Sends a password change to the sign-in service, authorised with the signed-in user's token and
 * the app id.
 */
package com.draviria.android.feature.account.impl.domain.password

import android.util.Base64
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.account.impl.network.ChangePassword
import com.draviria.android.feature.account.impl.network.LoginRequestService
import com.draviria.android.feature.account.impl.network.SignInResponse
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a password change for the signed-in user; null when nobody is signed in.
 */
internal class AccountPasswordRepository(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val getSessionApiService: LoginRequestService,
) {

    /**
     * Runs on the IO dispatcher. With no User signed in, it returns null without making a request.
     * Any exception from the request reaches the caller unchanged.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String): SignInResponse? = withContext(dispatchers.IO) {
        val user = loginEngine.getUser() ?: return@withContext null
        // The same Basic "<app id>:<user token>" header the sign-out sends.
        val credentials = Base64.encodeToString("YOUR_APP_ID:${user.token.secret}".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // The service's response is returned as it is; judging success is left to the caller.
        getSessionApiService.changePassword(
            authorization = "Basic $credentials",
            appId = "YOUR_APP_ID",
            request = ChangePassword(currentPassword = currentPassword, newPassword = newPassword),
        )
    }
}
