/*
 * Builds manage-booking web URLs on top of the UrlBuilder base class. The fluent setters basketId,
 * currency and deeplink store values in mutable fields that stay set for later builds on the same
 * instance. buildUrl(bookingId) first writes the inherited urlBase through buildBaseUrl. It then
 * picks a path for the stored deeplink, and the path helpers all read urlBase, so buildBaseUrl
 * must run first. Finally it hands the path and a freshly built query map to the inherited
 * buildUrl overload.
 */
package com.draviria.android.feature.mmb.base.impl.network

import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.mmb.base.api.network.IMmbUrlBuilder
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.urlbuilder.UrlBuilder

import timber.log.Timber

class MmbUrlBuilder(
    private val preferences: IMmbBasePreferences,
    private val attributionEngine: IAttributionEngine,
    private val localeProvider: ILocaleProvider
) : UrlBuilder(), IMmbUrlBuilder {
private companion object {
    private const val paramUi = "ui"
    private const val paramSource = "source"
    private const val paramSourceAndroid = "androidappmmb"
    private const val paramPlatform = "platform"
    private const val paramPlatformAndroid = "android"
    private const val paramUtmSource = "utm_source"
    private const val paramUtmMedium = "utm_medium"
    private const val paramUtmContent = "utm_content"
    private const val paramUtmCampaign = "utm_campaign"
    private const val paramUtmTerm = "utm_term"
    /**
     * The page and frame constants hold the same parameter name string.
     */
    private const val paramSandboxedPaymentPage = "darwin_mock_feature_on"
    private const val paramSandboxedPaymentFrame = "darwin_mock_feature_on"
    private const val paramSandboxedPaymentPageValue = "PAYMENT_PAGE"
    private const val paramSandboxedPaymentFrameValue = "PAYMENT_IFRAME_DEV"
    private const val paramCurrency = "currency"
}


    /**
     * Starts non-null and no method here changes it, so getParamsMap adds the ui parameter on
     * every build.
     */
    private var ui: String? = "webview"
    private var basketId: String? = null
    private var currencyCode: String? = null
    private var offerId: String? = null
    private var deeplink: IMmbUrlBuilder.Deeplink? = null

    private val domainWebUrl = "https://www.travel.example/"

    /**
     * Builds a new insertion-ordered map on each call; source and platform are always present,
     * while every other entry depends on current state.
     */
    private fun getParamsMap(): Map<String, String> = mutableMapOf<String, String>().also { params ->
        if(!ui.isNullOrBlank()) params[paramUi] = ui!!
        params[paramSource] = paramSourceAndroid
        params[paramPlatform] = paramPlatformAndroid
        // Reads the attribution engine's current value at build time, so each build reflects the
        // marketing parameters current at that moment.
        val marketingParameters: MarketingParameters = attributionEngine.marketingParameters.value
        // UTM entries are added only when the parameters are not empty, and then each one only if
        // it is non-null.
        if(!marketingParameters.isEmpty) {
            marketingParameters.utmSource?.let { params[paramUtmSource] = it }
            marketingParameters.utmMedium?.let { params[paramUtmMedium] = it }
            marketingParameters.utmContent?.let { params[paramUtmContent] = it }
            marketingParameters.utmCampaign?.let { params[paramUtmCampaign] = it }
            marketingParameters.utmTerm?.let { params[paramUtmTerm] = it }
        }
        if (preferences.isMmbPaymentSandboxed) {
            params[paramSandboxedPaymentPage] = paramSandboxedPaymentPageValue
            // Both go out under the same name, and a map keeps one value a name: the frame value follows
            // the page value as the name's second occurrence, written unencoded by buildUrl.
            params[paramSandboxedPaymentFrame] = "${params[paramSandboxedPaymentPage]}&$paramSandboxedPaymentFrame=$paramSandboxedPaymentFrameValue"
        }
        // Added only after currency() was called, and lowercased, so "EUR" becomes "eur".
        currencyCode?.let { params[paramCurrency] = it.lowercase() }
    }

    override fun buildUrl(bookingId: Int?): String {
        Timber.d("buildUrl()")
        // Must run before the when, because every branch reads the urlBase it writes.
        buildBaseUrl(bookingId)
        val url = when(val deeplinkLocal = deeplink) {
            null -> urlBase
            // With urlBase ".../en/trips/42" this gives ".../en/trips/42/" followed by the
            // Invoices value.
            IMmbUrlBuilder.Deeplink.Invoices -> "${urlBase.addSlashIfNeeded()}${deeplinkLocal.value}"
            IMmbUrlBuilder.Deeplink.RefundMethods,
            IMmbUrlBuilder.Deeplink.RefundOfferAlternativeMethod,
            IMmbUrlBuilder.Deeplink.RefundOfferOutOfPocket,
            IMmbUrlBuilder.Deeplink.ProactiveRefund ->
                buildRefundOffersUrl(deeplinkLocal.value)
            IMmbUrlBuilder.Deeplink.Payment -> buildPaymentUrl()
            IMmbUrlBuilder.Deeplink.Seating -> buildSeatingUrl()
            // Both urlBase and the deeplink value get a trailing slash, so a value "abc" yields
            // ".../en/trips/42/abc/".
            IMmbUrlBuilder.Deeplink.ScheduleChange -> "${urlBase.addSlashIfNeeded()}${deeplinkLocal.value?.addSlashIfNeeded()}"
        }
        return buildUrl(url, getParamsMap(), arrayOf(paramSandboxedPaymentFrame))
    }


    private fun buildBaseUrl(bookingId: Int?) {
        urlBase = buildString {
            append(domainWebUrl.addSlashIfNeeded())
            append(localeProvider.languageCode)
            bookingId?.run {
                append("/trips/$this")
            }
        }
    }

    /**
     * Yields urlBase + "/refunds/offers/". The offerId is appended only if it is not blank, and
     * the deeplink only when an offerId was appended, e.g. ".../refunds/offers/7/abc".
     */
    private fun buildRefundOffersUrl(deeplink: String?): String = StringBuilder(urlBase).apply {
        appendSlashIfNeeded()
        append("refunds/offers/")
        if(!offerId.isNullOrBlank()) {
            appendSlashIfNeeded().append(offerId)
            if(!deeplink.isNullOrBlank()) {
                appendSlashIfNeeded().append(deeplink)
            }
        }
    }.toString()

    /**
     * Yields urlBase/Payment value, then "/" and the basketId when basketId() set a non-blank one.
     */
    private fun buildPaymentUrl(): String = StringBuilder().apply {
        append(urlBase)
        appendSlashIfNeeded()
        append(IMmbUrlBuilder.Deeplink.Payment.value)
        if (!basketId.isNullOrBlank()) {
            appendSlashIfNeeded()
            append(basketId)
        }
    }.toString()

    private fun buildSeatingUrl(): String = StringBuilder().apply {
        append(urlBase)
        appendSlashIfNeeded()
        append(IMmbUrlBuilder.Deeplink.Seating.value)
    }.toString()

    /**
     * The receiver must be non-empty, since last() throws NoSuchElementException on an empty
     * string.
     */
    private fun String.addSlashIfNeeded(): String =
        "$this${if (this.last() != '/') "/" else ""}"

    /**
     * Mutates and returns the same builder so calls can chain; like the String version, it throws
     * on an empty builder.
     */
    private fun StringBuilder.appendSlashIfNeeded(): StringBuilder =
        this.also {
            if (it.last() != '/') {
                it.append("/")
            }
        }

    /**
     * Each setter returns this instance for chaining; the values it stores are not cleared after
     * buildUrl.
     */
    override fun basketId(basketId: String): MmbUrlBuilder  = also {
        it.basketId = basketId
    }

    override fun currency(currencyCode: String): MmbUrlBuilder = also  {
        it.currencyCode = currencyCode
    }

    override fun deeplink(deeplink: IMmbUrlBuilder.Deeplink): MmbUrlBuilder = also {
        it.deeplink = deeplink
    }
}
