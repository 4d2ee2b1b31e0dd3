/*
 * Keeps this device's Firebase messaging token in step with the backend.
 * refreshTokenAndPerformPendingActions fetches a token, compares it with the one held in
 * PreferencesHelper and records what still has to be sent as pending flags on the stored
 * MessagingToken. For a logged-in user, the pending registrations and updates are then sent
 * through MessagingRequestService, and each reply sets or clears its flag so a failed call is
 * retried on a later run. unregisterToken removes the stored token by its backend ID, using the
 * same feature checks.
 */
package com.draviria.android.messaging.helper

import androidx.annotation.CheckResult
import com.google.firebase.iid.FirebaseInstanceId
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.helper.Helper
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.messaging.model.MessagingToken
import com.draviria.android.messaging.model.network.TokenRegistration
import com.draviria.android.messaging.model.network.TokenRegistrationResponse
import com.draviria.android.messaging.model.network.TokenUpdate
import com.draviria.android.messaging.service.MessagingRequestService
import com.skypicker.main.R
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.constant.Config
import io.reactivex.Completable
import io.reactivex.Single
import org.koin.core.component.inject
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

class MessagingHelper(
    private val moshi: Moshi,
    private val resources: ResourcesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val featureConfig: FeatureConfig,
    private val localesHelper: LocalesHelper,
    private val eventHelper: EventHelper
) : Helper() {

    /**
     * Resolved lazily through Koin on first use, with a qualifier built from the service class,
     * the NORMAL timeout name and a label.
     */
    private val messagingRequestService by inject<MessagingRequestService>(
        LabeledNamedTypeQualifier(
            MessagingRequestService::class,
            Timeout.NORMAL.name,
            Label("")
        )
    )

    @CheckResult
    fun refreshTokenAndPerformPendingActions(userToken: String, isLoggedIn: Boolean): Completable {
        // Nothing runs here: both Completables are cold, so the Firebase call happens only when
        // the returned Completable is subscribed.
        val refreshToken = refreshToken()

        val performPendingActions = if (isLoggedIn) {
            performPendingActions(userToken)
        } else {
            Completable.complete()
        }

        // andThen runs the pending actions only after the save completes. If the token can't be
        // fetched or saved, the pending actions are skipped for this run.
        return refreshToken.andThen(performPendingActions)
    }

    @CheckResult
    private fun refreshToken(): Completable {
        return generateToken().flatMapCompletable {
            saveToken(it)
        }
    }

    @CheckResult
    private fun generateToken(): Single<MessagingToken> {
        // FirebaseInstanceId.getToken is a blocking call. Wrapping it in fromCallable makes it run
        // on whatever scheduler the subscriber chooses.
        return Single.fromCallable {
            val senderId = resources.getString(R.string.gcm_defaultSenderId)
            val type = "FCM"
            val token = FirebaseInstanceId.getInstance().getToken(senderId, type)
                ?: throw IOException("Unable to get Firebase token.")
            Timber.d("generateMessagingToken(): token: %s", token)
            MessagingToken(
                senderId,
                type,
                token
            )
        }
    }

    @CheckResult
    private fun saveToken(newToken: MessagingToken): Completable {
        return Completable.fromAction {
            val currentToken = preferencesHelper.messagingToken
            // With nothing stored yet, the new token is saved with the flags it was created with.
            // If the stored token string equals the new one, neither branch runs and nothing is
            // written or tracked.
            if (currentToken.isEmpty()) {
                // new token
                preferencesHelper.messagingToken = newToken
                eventHelper.trackPushToken(newToken.token)
            } else if (currentToken.token != newToken.token) {
                // token update
                preferencesHelper.messagingTokenOld = currentToken // save old token
                // The backend ID and the two registration flags carry over. The update flag is the
                // inverse of the messaging registration flag. For example, if the stored
                // registration is still pending (true), the update flag becomes false and the new
                // token is simply registered. If it is already registered (false), the update flag
                // becomes true.
                preferencesHelper.messagingToken = newToken.copy(
                    id = currentToken.id,
                    isMessagingTokenRegistrationPending = currentToken.isMessagingTokenRegistrationPending,
                    isMessagingTokenUpdatePending = !currentToken.isMessagingTokenRegistrationPending, // if token is pending for registration, do not make it pending for update
                    isUserTokenRegistrationPending = currentToken.isUserTokenRegistrationPending
                )
                eventHelper.trackPushToken(newToken.token)
            }
        }
    }

    /**
     * Performs pending actions if any.
     */
    @CheckResult
    private fun performPendingActions(userToken: String): Completable {
        // defer reads the feature flags and preferences at subscribe time, not when the
        // Completable is built.
        return Completable.defer {
            if (!featureConfig.isPushNotificationsEnabled) {
                Timber.w("performPendingActions(): push notifications are disabled")
                return@defer Completable.complete()
            }

            if (!featureConfig.isChirpPushNotificationsEnabled) {
                Timber.w("performPendingActions(): chirp push notifications are disabled")
                return@defer Completable.complete()
            }

            val token = preferencesHelper.messagingToken
            if (token.isEmpty()) {
                Timber.w("performPendingActions(): token is empty")
                return@defer Completable.complete()
            }

            // Which calls to queue is decided from this one snapshot. Each setter re-reads
            // preferences before copying, so the writes made by earlier calls are not lost.
            val completables = mutableListOf<Completable>()

            // If /register failed or new token is generated, register FCM
            if (token.isMessagingTokenRegistrationPending) {
                completables += registerMessagingToken(
                    userToken = userToken,
                    token = token.token
                )
            }

            // If /register failed, register user ID
            if (token.isUserTokenRegistrationPending) {
                completables += registerUserToken(
                    userToken = userToken,
                    token = token.token
                )
            }

            // if new FCM token appeared (and old token is already registered in backend), update the token
            if (token.isMessagingTokenUpdatePending) {
                completables += updateToken(
                    userToken = userToken,
                    id = preferencesHelper.messagingTokenOld.id,
                    token = token.token
                )
            }

            // concat runs the calls in this order, one after another. The first error ends the
            // chain and skips the rest. An empty list completes at once.
            Completable.concat(completables)
        }
    }

    @CheckResult
    private fun registerMessagingToken(userToken: String, token: String): Completable {
        val registration = TokenRegistration(
            token,
            "gcm",
            localesHelper.languageCode,
            Config.BUILD_TYPE.isSandboxChirp()
        )

        return registerToken(userToken, registration)
            .doOnSuccess {
                // An empty response leaves registration pending, and the ID returned by the
                // response replaces the stored one.
                setPendingMessagingTokenRegistration(it.isEmpty(), it.getTokenId())
            }
            .doOnError {
                // On failure the ID is reset to -1, which makes unregisterToken skip the call.
                // doOnError does not swallow the error, so concat still stops.
                setPendingMessagingTokenRegistration(true, -1)
            }
            .ignoreElement()
    }

    private fun setPendingMessagingTokenRegistration(isPending: Boolean, tokenId: Int) {
        preferencesHelper.messagingToken = preferencesHelper.messagingToken.copy(
            id = tokenId,
            isMessagingTokenRegistrationPending = isPending
        )
    }

    @CheckResult
    private fun registerUserToken(userToken: String, token: String): Completable {
        // Same call as registerMessagingToken with a different second field. Only the
        // user-registration flag is written; the stored ID is left unchanged.
        val registration = TokenRegistration(
            token,
            "kiwicom",
            localesHelper.languageCode,
            Config.BUILD_TYPE.isSandboxChirp()
        )

        return registerToken(userToken, registration)
            .doOnSuccess { response ->
                setPendingUserTokenRegistration(response.isEmpty())
            }
            .doOnError {
                setPendingUserTokenRegistration(true)
            }
            .ignoreElement()
    }

    private fun setPendingUserTokenRegistration(isPending: Boolean) {
        preferencesHelper.messagingToken = preferencesHelper.messagingToken.copy(
            isUserTokenRegistrationPending = isPending
        )
    }

    @CheckResult
    private fun registerToken(userToken: String, registration: TokenRegistration): Single<TokenRegistrationResponse> {
        val locale = localesHelper.languageCode
        // The locale is sent as its own argument as well as inside the registration body.
        return messagingRequestService
            .registerToken(locale, userToken, registration)
            .map { handleTokenRegistrationResponse(it) }
    }

    private fun handleTokenRegistrationResponse(response: Response<TokenRegistrationResponse>): TokenRegistrationResponse {
        // The service returns a Retrofit Response, so HTTP error codes arrive here as values
        // instead of errors. Only transport failures make the Single fail.
        return when (response.code()) {
            200 -> getTokenRegistrationResponseFromSuccess(response)

            // A 409 is treated as "already registered", and the error body is read for the
            // existing token ID.
            409 ->
                // return registered token ID from error body
                getTokenRegistrationResponseFromError(response)

            // unknown code, assume the registration failed
            else -> TokenRegistrationResponse()
        }
    }

    private fun getTokenRegistrationResponseFromSuccess(response: Response<TokenRegistrationResponse>): TokenRegistrationResponse {
        // A 200 with no body falls back to reading the error body. When that is also absent, the
        // result is a default response.
        return response.body() ?: getTokenRegistrationResponseFromError(response)
    }

    private fun getTokenRegistrationResponseFromError(response: Response<TokenRegistrationResponse>): TokenRegistrationResponse {
        // errorBody.string() consumes the body, so it can be parsed only once.
        val errorBody = response.errorBody() ?: return TokenRegistrationResponse()
        return try {
            moshi.adapter(TokenRegistrationResponse::class.java)
                .fromJson(errorBody.string()) ?: TokenRegistrationResponse()
        } catch (e: IOException) {
            TokenRegistrationResponse()
        }
    }

    @CheckResult
    private fun updateToken(userToken: String, id: Int, token: String): Completable {
        val update = TokenUpdate(
            token
        )

        // Clears the update flag only after the request completes, and sets it again on error so
        // the next run retries.
        return updateToken(userToken, id, update)
            .doOnComplete {
                setPendingMessagingTokenUpdate(false)
            }
            .doOnError {
                setPendingMessagingTokenUpdate(true)
            }
    }

    private fun setPendingMessagingTokenUpdate(isPending: Boolean) {
        preferencesHelper.messagingToken = preferencesHelper.messagingToken.copy(
            isMessagingTokenUpdatePending = isPending
        )
    }

    @CheckResult
    private fun updateToken(userToken: String, id: Int, update: TokenUpdate): Completable {
        val locale = localesHelper.languageCode
        // The ID identifies the stored token on the backend; the new token string travels in the
        // body.
        return messagingRequestService.updateToken(id, locale, userToken, update)
    }

    /**
     * Unregisters the stored token if the user is logged in and the token has a known ID.
     */
    @CheckResult
    fun unregisterToken(userToken: String, isLoggedIn: Boolean): Completable {
        // The checks run in order at subscribe time, and each one that fails completes without a
        // network call.
        return Completable.defer {
            if (!isLoggedIn) {
                return@defer Completable.complete()
            }

            if (!featureConfig.isPushNotificationsEnabled) {
                Timber.w("unregisterToken(): push notifications are disabled")
                return@defer Completable.complete()
            }

            if (!featureConfig.isChirpPushNotificationsEnabled) {
                Timber.w("unregisterToken(): chirp push notifications are disabled")
                return@defer Completable.complete()
            }

            val token = preferencesHelper.messagingToken
            if (token.isEmpty()) {
                Timber.w("unregisterToken(): token is empty")
                return@defer Completable.complete()
            }

            // -1 is the ID written when a messaging registration fails.
            if (token.id == -1) {
                Timber.w("unregisterToken(): token ID is undefined")
                return@defer Completable.complete()
            }

            unregisterToken(userToken, token.id)
        }
    }

    @CheckResult
    private fun unregisterToken(userToken: String, id: Int): Completable {
        // This private overload sends the request directly, without the checks done by the public
        // one.
        return messagingRequestService.unregisterToken(id, userToken)
    }
}
