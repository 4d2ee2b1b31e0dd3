package com.draviria.android.feature.booking.googlepay.impl.usecase

import com.draviria.android.feature.booking.googlepay.api.GooglePayLaunchpadConfig
import com.draviria.android.feature.booking.googlepay.impl.model.AllowedPaymentMethods
import com.draviria.android.feature.booking.googlepay.impl.model.ReadyToUseRequest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The isReadyToPay request JSON for the card networks and auth methods the page's config allows.
 */
internal class GetGooglePayReadyToUseRequestUseCase {

    operator fun invoke(config: String): String {
        val launchpadConfig = googlePayJson.decodeFromString<GooglePayLaunchpadConfig>(config)
        return googlePayJson.encodeToString(
            ReadyToUseRequest(allowedPaymentMethods = listOf(launchpadConfig.toAllowedPaymentMethods(null)))
        )
    }
}

/** Google Pay reads apiVersion and type, so defaults are written; absent values are left out. */
internal val googlePayJson = Json {
    encodeDefaults = true
    explicitNulls = false
    ignoreUnknownKeys = true
}

internal fun GooglePayLaunchpadConfig.toAllowedPaymentMethods(
    tokenizationSpecification: AllowedPaymentMethods.TokenizationSpecification?,
) = AllowedPaymentMethods(
    tokenizationSpecification = tokenizationSpecification,
    parameters = AllowedPaymentMethods.Parameters(
        allowedCardNetworks = allowedCardNetworks,
        allowedAuthMethods = allowedAuthMethods,
    ),
)
