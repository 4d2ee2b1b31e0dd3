/*
 * Turns the booking detail arguments into the web address the screen loads. A supplied deeplink is
 * returned unchanged. Otherwise the address is built from a base URL, the booking id, the selected
 * currency, any marketing parameters and, when payment sandboxing is on, mock feature flags. The
 * base URL comes from preferences only when custom endpoints are enabled.
 */
package com.draviria.android.feature.mmb.detail.impl.domain

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.detail.impl.ui.detail.ManageMyBookingDetailViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl

class ArgumentsToUrlUseCase(
    private val preferences: IMmbBasePreferences,
    private val currencyHelper: ICurrencyHelper,
    private val attributionEngine: IAttributionEngine
) {

    private fun getManageMyBookingWebUrl(): String {
        // If custom endpoints are on but no custom URL is stored, the default address is used.
        return if (preferences.isCustomEndPointsEnabled) {
            preferences.manageMyBookingWebViewUrl ?: "https://www.draviria.com/content/manage/"
        } else "https://www.draviria.com/content/manage/"
    }

    /**
     * The deeplink takes priority, so bookingId is ignored whenever a deeplink is present.
     */
    internal operator fun invoke(arguments: ManageMyBookingDetailViewModel.Arguments): String =
        arguments.deeplink ?: buildUrl(arguments.bookingId)

    /**
     * toHttpUrl throws if a custom base is not a valid http(s) URL. Example: the default base with
     * id 42 and currency "EUR" gives .../content/manage/42?currency=eur, because the id replaces
     * the empty trailing segment.
     */
    private fun buildUrl(bookingId: Int): String = getManageMyBookingWebUrl().toHttpUrl().newBuilder().apply {
        addPathSegment(bookingId.toString())
        addQueryParameter("currency", currencyHelper.selectedCurrencyCode.lowercase())

        // The current value is read once, and only the non-null utm fields are appended, in this
        // fixed order.
        attributionEngine.marketingParameters.value.let {
            if (!it.isEmpty) {
                it.utmSource?.let { utmSource -> addQueryParameter("utm_source", utmSource) }
                it.utmMedium?.let { utmMedium -> addQueryParameter("utm_medium", utmMedium) }
                it.utmContent?.let { utmContent -> addQueryParameter("utm_content", utmContent) }
                it.utmCampaign?.let { utmCampaign -> addQueryParameter("utm_campaign", utmCampaign) }
                it.utmTerm?.let { utmTerm -> addQueryParameter("utm_term", utmTerm) }
            }
        }
        // Both values share one key, so the query carries darwin_mock_feature_on twice.
        if (preferences.isMmbPaymentSandboxed) {
            addQueryParameter("darwin_mock_feature_on", "PAYMENT_PAGE")
            addQueryParameter("darwin_mock_feature_on", "PAYMENT_IFRAME_DEV")
        }
    }.build().toString()
}
