/*
 * Registers the stored push token with the backend for the logged-in user, then saves the language
 * and time of that registration with the token. It waits for remote config to load and goes on
 * only if both push feature flags are on, a user is logged in and a token is stored. A token
 * already registered for the current language code is skipped. A failed request leaves the stored
 * token unchanged, so a later call tries again.
 */
package com.draviria.android.feature.pushnotification.impl.domain.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.pushnotification.api.remoteconfig.PushNotificationsFeature
import com.draviria.android.feature.pushnotification.api.remoteconfig.TramPushNotificationsFeature
import com.draviria.android.feature.pushnotification.impl.domain.PushToken
import com.draviria.android.feature.pushnotification.impl.domain.PushTokenRepository
import com.draviria.android.feature.pushnotification.impl.network.PushTokenRequestService
import com.draviria.android.feature.pushnotification.impl.network.TokenRegistration
import com.draviria.android.feature.splash.api.initialization.IAwaitRemoteConfigUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.flow.first
import org.joda.time.Instant

internal class RegisterPushTokenUseCase(
    buildType: BuildType,
    private val featureConfig: FeatureConfig,
    private val localeProvider: ILocaleProvider,
    private val awaitRemoteConfigUseCase: IAwaitRemoteConfigUseCase,
    private val loginEngine: ILoginEngine,
    private val pushTokenRepository: PushTokenRepository,
    private val pushTokenRequestService: PushTokenRequestService,
) {

    /**
     * Debug builds register as sandbox, and release and beta builds do not. The when covers every
     * BuildType, so a new build type must be mapped here before this compiles.
     */
    private val isSandbox = when (buildType) {
        BuildType.RELEASE,
        BuildType.BETA -> false
        BuildType.DEBUG -> true
    }

    suspend operator fun invoke() {
        if (!arePushNotificationsEnabled()) return

        val user = loginEngine.getUser() ?: return
        val pushToken = pushTokenRepository.getPushToken().first() ?: return
        // Already registered for the current language
        if (pushToken.registeredAt != null && pushToken.language == localeProvider.languageCode) return

        val tokenRegistration = TokenRegistration(
            token = pushToken.token,
            email = user.email,
            isSandbox = isSandbox
        )

        // The language code is read once and used for both the request and the saved record, so
        // the two match even if the locale changes during the call.
        val languageCode = localeProvider.languageCode

        runCatching {
            pushTokenRequestService.registerToken(
                authorization = user.token.bearer,
                accountId = user.id,
                locale = languageCode,
                tokenRegistration = tokenRegistration
            )
        }.getOrNullWithLog() ?: return

        val updatedPushToken = pushToken.copy(
            language = languageCode,
            registeredAt = Instant.now()
        )

        pushTokenRepository.setPushToken(updatedPushToken)
    }

    private suspend fun arePushNotificationsEnabled(): Boolean {
        // Suspends until remote config is ready, so the flags below are not read before it has
        // loaded.
        awaitRemoteConfigUseCase()

        return when {
            !featureConfig.isEnabled(PushNotificationsFeature) -> false
            !featureConfig.isEnabled(TramPushNotificationsFeature) -> false
            else -> true
        }
    }
}
