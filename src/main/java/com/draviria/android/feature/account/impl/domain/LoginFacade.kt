/*
 * Signs users in and out by calling the LoginRequestService endpoints for magic links, email and
 * password, Google, Facebook and email verification, and then fetching the profile through a
 * UserQuery on PlexusApolloClient. Each flow that gets a token ends in getUserInfo, which builds
 * an Account.User and passes it to performSignIn. performSignIn calls signOut without server
 * invalidation, stores the new account in AccountRepository and, for full users, waits for
 * synchronization. signOut reads the current account, notifies listeners before the change, can
 * revoke the server token, then clears the repository and resets tracking. Every request carries
 * the app id query map.
 */
package com.draviria.android.feature.account.impl.domain

import android.util.Base64
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginFacade
import com.draviria.android.feature.account.impl.domain.exception.AccountBlockedException
import com.draviria.android.feature.account.impl.domain.exception.InvalidCredentialsException
import com.draviria.android.feature.account.impl.domain.exception.InvalidTokenException
import com.draviria.android.feature.account.impl.domain.exception.InvalidUserInfoException
import com.draviria.android.feature.account.impl.domain.synchronization.SynchronizationFacade
import com.draviria.android.feature.account.impl.domain.tracking.LoginEventTracker
import com.draviria.android.feature.account.impl.network.CreateMagicLinkRequest
import com.draviria.android.feature.account.impl.network.FacebookSignIn
import com.draviria.android.feature.account.impl.network.GoogleSignIn
import com.draviria.android.feature.account.impl.network.LoginRequestService
import com.draviria.android.feature.account.impl.network.MagicSignInErrorResponse
import com.draviria.android.feature.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.account.impl.network.SignIn
import com.draviria.android.feature.account.impl.network.SignUp
import com.draviria.android.feature.account.impl.network.UserExists
import com.draviria.android.feature.account.impl.network.VerifyEmailRequest
import com.draviria.android.feature.account.impl.network.plexus.UserQuery
import com.draviria.android.feature.account.impl.network.plexus.UserQuery.Data.Viewer.Companion.asUser
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import timber.log.Timber
import kotlin.text.Charsets

/**
 * accountListeners is a function, so the listener list is fetched again on each signOut rather
 * than captured when the object is built.
 */
internal class LoginFacade(
    private val dispatchers: Dispatchers,
    private val accountRepository: AccountRepository,
    private val eventTracker: LoginEventTracker,
    private val moshi: Moshi,
    private val synchronizationFacade: SynchronizationFacade,
    private val loginRequestService: LoginRequestService,
    private val localeProvider: ILocaleProvider,
    private val plexusApolloClient: PlexusApolloClient,
    private val accountListeners: () -> List<IAccountStateListener>
) : ILoginFacade {

    override suspend fun signInByMagicLink(magicToken: String, source: Source): ILoginFacade.SignInMagicResult {
        val response = loginRequestService.magicSignIn(magicToken, buildAppIdRequestQuery())
        val responseBody = response.body()
        val token = responseBody?.token
        if (responseBody == null || token == null) {
            // A missing error body becomes an empty string, and a failed parse is caught by
            // runCatching, so errorResponse ends up null instead of throwing.
            val errorResponseString = response.errorBody()?.string() ?: ""
            val errorResponse = runCatching {
                moshi.adapter(MagicSignInErrorResponse::class.java)
                    .fromJson(errorResponseString)
            }.getOrNull()
            // With no parsed error code, the tracker receives an empty string.
            eventTracker.onUnsuccessfulMagicSignInLogs(errorResponse?.errorCode ?: "", null)

            // For example, the code "EXPIRED_MAGIC_TOKEN" gives ExpiredToken, while any unlisted
            // code, or null, gives Error.
            return when (errorResponse?.errorCode) {
                "REUSED_MAGIC_TOKEN" -> ILoginFacade.SignInMagicResult.ReusedToken
                "INVALID_MAGIC_TOKEN" -> ILoginFacade.SignInMagicResult.InvalidToken
                "EXPIRED_MAGIC_TOKEN" -> ILoginFacade.SignInMagicResult.ExpiredToken
                else -> ILoginFacade.SignInMagicResult.Error
            }
        } else {
            eventTracker.onSuccessfulMagicSignInLogs(responseBody.message ?: "", token, source)
        }

        // This line is reached only when both the body and the token are present. getUserInfo can
        // still throw, so Success is returned only if the profile fetch and sign-in also succeed.
        val supportTokenInfo = getUserInfo(token)
        return ILoginFacade.SignInMagicResult.Success(supportTokenInfo)
    }

    /**
     * Sign-up sends empty first and last names. The caller learns only success, or the server
     * message, which is empty if absent; no account is stored here.
     */
    override suspend fun signUpByEmail(email: String, password: String): ILoginFacade.SignUpResult {
        val response = loginRequestService.signUp(
            request = SignUp(
                firstName = "",
                lastName = "",
                email = email,
                password = password
            ),
            query = buildAppIdRequestQuery()
        )
        return if (response.isSuccess()) ILoginFacade.SignUpResult.Success
        else ILoginFacade.SignUpResult.Error(response.message ?: "")
    }

    /**
     * Unlike the magic-link flow, email sign-in reports failure by throwing, and it returns
     * normally only after getUserInfo has stored the user.
     */
    override suspend fun signInByEmail(email: String, password: String, source: Source) {
        val response = loginRequestService.signIn(SignIn(email, password), buildAppIdRequestQuery())
        val message = response.message ?: ""
        if (!response.isSuccess()) {
            eventTracker.onUnsuccessfulEmailSignInLogs(email, message)
            // The check is case-sensitive, so only a message containing lowercase "blocked" gives
            // AccountBlockedException. Every other failure, including an empty message, gives
            // InvalidCredentialsException.
            if (message.contains("blocked")) {
                throw AccountBlockedException(response)
            } else {
                throw InvalidCredentialsException(response)
            }
        }

        // A response that reports success but has no token still fails, here with
        // InvalidTokenException.
        val token = response.token ?: throw InvalidTokenException(response)
        eventTracker.onSuccessfulEmailSignInLogs(email, token, message, source)
        getUserInfo(token)
    }

    /**
     * email is used only for tracking and may be null. Every unsuccessful response becomes
     * InvalidCredentialsException, with no check for blocked accounts.
     */
    override suspend fun signInByGoogle(email: String?, idToken: String, source: Source) {
        val response = loginRequestService.googleSignIn(GoogleSignIn(idToken), buildAppIdRequestQuery())
        if (!response.isSuccess()) {
            eventTracker.onUnsuccessfulGoogleSignInLogs(email, response.message)
            throw InvalidCredentialsException(response)
        }

        val token = response.token ?: throw InvalidTokenException(response)
        val message = response.message ?: ""
        eventTracker.onSuccessfulGoogleSignInLogs(email, token, message, source)
        getUserInfo(token)
    }

    override suspend fun signInByFacebook(email: String, accessToken: String, source: Source) {
        val response = loginRequestService.facebookSignIn(FacebookSignIn(accessToken), buildAppIdRequestQuery())
        if (!response.isSuccess()) {
            eventTracker.onUnsuccessfulFacebookSignInLogs(email, response.message)
            throw InvalidCredentialsException(response)
        }

        val token = response.token ?: throw InvalidTokenException(response)
        val message = response.message ?: ""
        // The tracker receives the Facebook access token passed in, not the token returned by the
        // server.
        eventTracker.onSuccessfulFacebookSignInLogs(email, accessToken, message, source)
        getUserInfo(token)
    }

    override suspend fun signInByVerifyEmailLink(verifyToken: String): ILoginFacade.SignInVerifyEmailResult {
        val response = loginRequestService.verifyEmail(
            request = VerifyEmailRequest(emailToken = verifyToken),
            query = buildAppIdRequestQuery()
        )

        // Only this exact message is treated as an already-used link. Any other error falls
        // through to the token check below.
        if (response.errorMessage == "Token already verified.") {
            eventTracker.onUnsuccessfulVerifyEmailWithAlreadyVerified()
            return ILoginFacade.SignInVerifyEmailResult.ReusedToken
        }

        // A missing token throws IllegalStateException through error(), not a domain exception.
        val token = response.token ?: error("missing token")
        return ILoginFacade.SignInVerifyEmailResult.Success(getUserInfo(token))
    }

    /**
     * The single-booking account skips the profile fetch and synchronization. performSignIn stores
     * it directly, after clearing any previous account.
     */
    override suspend fun signInAsSingleBooking(email: String, simpleToken: String, bookingId: Int): Account.SingleBooking {
        val user = Account.SingleBooking(email, simpleToken, bookingId)
        performSignIn(user)
        return user
    }

    /**
     * A failure is thrown on to the caller, which shows it.
     */
    override suspend fun sendMagicLink(email: String) {
        runCatching {
            loginRequestService.requestMagicLink(CreateMagicLinkRequest(email), buildAppIdRequestQuery())
        }.getOrThrow()
    }

    /**
     * The request reuses SignIn with a null password. The result is only whether the server
     * reported success.
     */
    override suspend fun sendResetPasswordLink(email: String): Boolean {
        val response = loginRequestService.forgottenPassword(request = SignIn(email, null), query = buildAppIdRequestQuery())
        return response.isSuccess()
    }

    override suspend fun getAccountInfoForEmail(email: String): ILoginFacade.AccountInfoResult {
        val response = loginRequestService.userExists(UserExists(email), buildAppIdRequestQuery())
        // password is the inverse of passwordless, so a passwordless account reports password =
        // false.
        return ILoginFacade.AccountInfoResult(
            exists = response.exists,
            password = !response.passwordless,
            google = response.socialNetworks.hasGoogle,
            facebook = response.socialNetworks.hasFacebook,
            verified = response.verified
        )
    }

    override suspend fun signOut(invalidateServerToken: Boolean) {
        withContext(dispatchers.default) {
            // first() takes the account that is current at sign-out time from the repository flow.
            val account = accountRepository.account.first()
            // Listeners run while the old account is still stored, before the repository is
            // cleared.
            accountListeners().forEach { it.beforeAccountChange(account) }
            // Only an Account.User has a token to revoke. A failed server call is logged and
            // ignored, so the local sign-out always continues.
            if (invalidateServerToken && account is Account.User) {
                runCatching {
                    val authorizationHeaderValue = buildAuthorizationHeader(account.token)
                    loginRequestService.signOut(authorizationHeaderValue, buildAppIdRequestQuery())
                }.getOrNullWithLog()
            }
            accountRepository.updateAccount(null)
            eventTracker.invalidateTrackingAccount()
        }
    }

    private suspend fun getUserInfo(token: String): Account.User {
        // A failure while executing the query is tracked as "invalidResponse" and logged, then
        // rethrown to the sign-in caller.
        val response = runCatching { plexusApolloClient.query(token, UserQuery()).execute() }
            .onFailure {
                eventTracker.onAuthLoginTokenErrorWhenRetrievingUserInfo("invalidResponse")
                Timber.e(it)
            }
            .getOrThrow()

        val viewerUser = response.data?.viewer?.asUser()
        val identity = viewerUser?.identity

        // The error message joins the GraphQL error messages with ", ", and is null when the
        // response carries no error list.
        if (viewerUser == null || identity == null) {
            throw InvalidUserInfoException(response.errors?.joinToString(separator = ", ", transform = { it.message }))
        }

        // A null or blank userId is reported through Timber.wtf but does not stop sign-in; the id
        // is stored as "".
        val userId = viewerUser.userId.also {
            if (it.isNullOrBlank()) {
                Timber.e(viewerUser.toString())
                Timber.wtf(IllegalEmptyUserIdException())
            }
        }

        // The profile must contain an email, because identity.email!! throws NullPointerException
        // otherwise. A missing hasPassword defaults to false.
        val user = Account.User(
            id = userId ?: "",
            email = identity.email!!,
            firstName = identity.name?.first,
            lastName = identity.name?.last,
            avatarUrl = viewerUser.avatar?.url,
            token = Account.User.Token(token),
            hasPassword = viewerUser.hasPassword ?: false,
            phoneNumber = identity.phone?.let { phone ->
                val nationality = phone.country?.code?.let(localeProvider::getNationalityByCode)
                // An empty number is treated as absent. The phone is kept only when the country
                // code resolves to a nationality and the number is non-empty; for example, a valid
                // country with number "" yields a null phoneNumber.
                val phoneNumber = phone.phoneNumber?.ifEmpty { null }

                nationality?.let { nationalityCode ->
                    phoneNumber?.let { phoneNumberString ->
                        Account.User.PhoneNumber(
                            country = nationalityCode,
                            number = phoneNumberString
                        )
                    }
                }
            },
        )
        // The user is stored, and synchronization is awaited, before the user is returned. A
        // failure here propagates even though the profile was fetched.
        performSignIn(user)
        return user
    }

    private suspend fun performSignIn(user: Account) {
        if (user is Account.User) {
            // Signing out first notifies listeners and clears the previous account.
            // invalidateServerToken is false, so the previous server token is not revoked while
            // the account is switched.
            signOut(invalidateServerToken = false)
            accountRepository.updateAccount(user)
            // Only full users wait for synchronization, so sign-in returns after the sync
            // finishes. Tracking is then reset again for the new account.
            synchronizationFacade.awaitSynchronization()
        } else {
            signOut(invalidateServerToken = false)
            accountRepository.updateAccount(user)
        }
        eventTracker.invalidateTrackingAccount()
    }

    // Basic auth header of "<app id>:<user token>", Base64 without line wrapping.
    private fun buildAuthorizationHeader(token: Account.User.Token): String {
        val userNameAndPassword = "YOUR_APP_ID:${token.secret}"
        val encodedCredentials = Base64.encode(userNameAndPassword.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Base64 output is ASCII, so decoding the encoded bytes as UTF-8 reproduces the encoded
        // text exactly.
        return "Basic ${encodedCredentials.toString(Charsets.UTF_8)}"
    }

    /**
     * Each call builds a new single-entry map, and that map is passed as the query to every
     * LoginRequestService call.
     */
    private fun buildAppIdRequestQuery(): Map<String, String> {
        return mapOf("app_id" to "YOUR_APP_ID")
    }
}
