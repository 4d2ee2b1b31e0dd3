/*
 * Signs a user in with a Google ID token fetched through Credential Manager, then passes the
 * account id and token to the login facade. The one-tap path runs only when the remote feature
 * flag is on and makes a single auto-select attempt over already authorized accounts. The normal
 * path tries three request modes in order and moves on only when no credential is found. Every
 * successful fetch clears the client credential state before the facade call, and outcomes come
 * back as Success, Cancel or Failure instead of being thrown.
 */
package com.draviria.android.feature.login.impl.domain.usecase

import android.app.Activity
import android.content.Context

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.login.impl.R
import com.draviria.android.feature.login.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.login.impl.remoteconfig.GoogleOneTapSignInFeature
import com.draviria.android.feature.login.impl.ui.LoginSocialsViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.helper.PlayServicesChecker
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig

import java.security.MessageDigest
import java.util.UUID

import timber.log.Timber

class GoogleLoginUseCase(
    private val activity: Activity,
    private val loginFacade: ILoginFacade,
    private val featureConfig: FeatureConfig,
    private val eventTracker: LoginEventTracker,
    private val playServicesChecker: PlayServicesChecker
) {

    /**
     * BOTH and GOOGLE always return true, AVAILABLE depends on Play Services being present, and
     * any other mode returns false.
     */
    fun isGoogleAvailable(mode: LoginSocialsViewModel.Mode) = when (mode) {
        LoginSocialsViewModel.Mode.BOTH, LoginSocialsViewModel.Mode.GOOGLE -> true
        LoginSocialsViewModel.Mode.AVAILABLE -> playServicesChecker.isPlayServicesAvailable
        else -> false
    }

    suspend fun oneTapLogin(source: Source) = beginOneTapLoginRequest(source)

    suspend fun login(source: Source) = beginNormalLoginRequest(source)

    private suspend fun beginOneTapLoginRequest(source: Source): SignInResult {
        // A disabled flag yields Cancel, not Failure, so callers treat it like a dismissal, and no
        // allowed event is tracked.
        if (!featureConfig.isEnabled(GoogleOneTapSignInFeature)) return SignInResult.Cancel

        eventTracker.onGoogleOneTapLoginAllowed(source)

        val credentialManager = CredentialManager.create(activity)
        return try {
            signIn(credentialManager, source, Mode.OneTapLogIn)
            SignInResult.Success
        } catch (ex: GetCredentialCancellationException) {
            SignInResult.Cancel
        } catch (ex: NoCredentialException) {
            SignInResult.Cancel
        } catch (ex: Exception) {
            Timber.e(ex, "Google login failed")
            SignInResult.Failure(ex)
        }
    }

    private suspend fun beginNormalLoginRequest(source: Source): SignInResult {
        val credentialManager = CredentialManager.create(activity)

        // The modes widen step by step: authorized accounts only, then any Google account, then
        // the sign-in-with-Google flow. The first non-null result returns at once, so a cancel or
        // failure stops later modes from running.
        listOf(Mode.NormalLogIn, Mode.ExtendedLogin, Mode.SignUp).forEach { mode ->
            val result = trySignIn(credentialManager, source, mode)
            if (result != null) {
                return result
            }
        }

        // Reached only when all three modes threw NoCredentialException.
        return SignInResult.Failure(Exception("All login attempts failed"))
    }

    private suspend fun trySignIn(
        credentialManager: CredentialManager,
        source: Source,
        mode: Mode
    ): SignInResult? {
        // Null tells the loop in beginNormalLoginRequest to continue; any other outcome ends it.
        return try {
            signIn(credentialManager, source, mode)
            SignInResult.Success
        } catch (ex: NoCredentialException) {
            null // Try next mode
        } catch (ex: GetCredentialCancellationException) {
            SignInResult.Cancel
        } catch (ex: Exception) {
            Timber.e(ex, "Google login failed")
            SignInResult.Failure(ex)
        }
    }

    private suspend fun signOutFromClient(context: Context) {
        CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
    }

    private suspend fun signIn(credentialManager: CredentialManager, source: Source, mode: Mode) {
        val request = createRequest(mode)

        val result = credentialManager.getCredential(activity, request)
        // If the returned data is not a valid Google ID token, parsing throws, and the caller's
        // generic catch reports it as Failure.
        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(result.credential.data)

        // The state is cleared before the facade call, so it is already cleared even if
        // signInByGoogle then throws.
        signOutFromClient(activity)
        loginFacade.signInByGoogle(
            email = googleIdTokenCredential.id,
            idToken = googleIdTokenCredential.idToken,
            source = source
        )
    }

    private fun createRequest(mode: Mode): GetCredentialRequest {
        // The SignUp option takes the server client id in its builder and has no filter or
        // auto-select settings, so Mode flags apply only to the other branch.
        val credentialOption = if (mode == Mode.SignUp) {
            GetSignInWithGoogleOption.Builder(activity.getString(R.string.account_google_server_client_id))
                .setNonce(getNonce())
                .build()
        } else {
            GetGoogleIdOption.Builder()
                .setServerClientId(activity.getString(R.string.account_google_server_client_id))
                .setFilterByAuthorizedAccounts(mode.filterByAuthorizedAccounts)
                .setAutoSelectEnabled(mode.autoSelectEnabled)
                .setNonce(getNonce())
                .build()
        }

        return GetCredentialRequest.Builder().addCredentialOption(credentialOption).build()
    }

    /**
     * Each call hashes a fresh random UUID with SHA-256 and renders the 32 bytes as 64 lowercase
     * hex characters, e.g. byte 10 gives "0a" and byte -1 gives "ff".
     */
    private fun getNonce(): String {
        val uuid = UUID.randomUUID()
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(uuid.toString().toByteArray(Charsets.UTF_8))
        return hash.fold("") { str, it -> str + "%02x".format(it) }
    }

    /**
     * These flags are read only when building GetGoogleIdOption.
     */
    private enum class Mode(val autoSelectEnabled: Boolean, val filterByAuthorizedAccounts: Boolean) {
        OneTapLogIn(autoSelectEnabled = true, filterByAuthorizedAccounts = true),
        NormalLogIn(autoSelectEnabled = false, filterByAuthorizedAccounts = true),
        ExtendedLogin(autoSelectEnabled = false, filterByAuthorizedAccounts = false),
        SignUp(autoSelectEnabled = false, filterByAuthorizedAccounts = false)
    }

    sealed interface SignInResult {
        data object Success : SignInResult
        data object Cancel : SignInResult
        /**
         * Carries the caught exception to the caller; as a plain class it compares by identity.
         */
        class Failure(val exception: Exception) : SignInResult
    }
}
