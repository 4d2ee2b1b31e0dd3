/*
 * Rewrites a booking deeplink into the URL string the booking web view opens. The ui parameter is
 * replaced with the remote config value, and affilid is added only when the deeplink has none.
 */
package com.draviria.android.feature.booking.webview.contract

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.booking.webview.remoteconfig.BookingWebViewUrlUiParamRemoteValue
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import okhttp3.HttpUrl

internal class ModifyBookingWebViewDeeplinkUrlUseCase(
    private val attributionEngine: IAttributionEngine,
    private val remoteConfig: RemoteConfig
) {

    operator fun invoke(deeplinkUrl: HttpUrl): String {
        return deeplinkUrl
            .newBuilder()
            .apply {
                // Removing before adding leaves exactly one ui parameter, so ?ui=a&ui=b becomes a
                // single ui set to the remote value.
                removeAllQueryParameters("ui")
                addQueryParameter(
                    "ui",
                    remoteConfig.getStringValue(BookingWebViewUrlUiParamRemoteValue)
                )

                // keep AffilID attribution from deeplink
                if (!deeplinkUrl.queryParameterNames.contains("affilid")) {
                    // When the attribution engine holds no affilId, SKYPICKER_AFFILID is sent
                    // instead, so an affilid is always present.
                    val affilId = attributionEngine.generalAffilParameters.value.affilId
                    addQueryParameter(
                        "affilid",
                        affilId ?: SKYPICKER_AFFILID
                    )
                }
            }
            .build()
            .toString()
    }

    private companion object {
        private const val SKYPICKER_AFFILID = "skypicker-android"
    }
}
