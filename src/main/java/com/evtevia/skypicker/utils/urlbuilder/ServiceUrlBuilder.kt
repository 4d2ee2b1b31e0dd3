/*
 * Builds the URL of a web page for managing a booking. The booking id and auth token become path
 * segments, and the abid, deeplink, selected currency and a fixed webview ui flag go into the
 * query. The base address comes from a custom endpoint in preferences when one is enabled and set,
 * and otherwise from a fixed default.
 */
package com.evtevia.skypicker.utils.urlbuilder

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import timber.log.Timber

class ServiceUrlBuilder(preferencesHelper: PreferencesHelper, currencyHelper: ICurrencyHelper, bookingId: Int, authToken: String) : UrlBuilder() {
    private lateinit var preferencesHelper: PreferencesHelper
    private var abid: String? = null
    private var currency: String? = null
    private var ui: String? = null
    private var deeplink: String? = null

    init {
        initialize(preferencesHelper, currencyHelper, bookingId.toString(), authToken)
    }

    fun buildUrl(): String {
        Timber.d("buildUrl()")
        return buildUrl(urlBase, paramsMap)
    }

    fun abid(abid: Int): ServiceUrlBuilder {
        this.abid = abid.toString()
        return this
    }

    fun deeplink(deeplink: String?): ServiceUrlBuilder {
        this.deeplink = deeplink
        return this
    }

    /**
     * preferencesHelper has to be assigned before urlBase is built, because manageMyBookingWebUrl
     * reads it. Booking id 123 and token "abc" give the base followed by "123/abc".
     */
    private fun initialize(preferencesHelper: PreferencesHelper, currencyHelper: ICurrencyHelper, bookingId: String, authToken: String) {
        super.initialize(null)
        this.preferencesHelper = preferencesHelper
        urlBase = manageMyBookingWebUrl + bookingId + "/" + authToken
        currency = currencyHelper.selectedCurrencyCode
        ui = "webview"
    }

    /**
     * The custom URL is used only when custom endpoints are enabled and the stored value is
     * non-null. Otherwise the default is returned.
     */
    private val manageMyBookingWebUrl: String
        get() {
            if (preferencesHelper.isCustomEndPointsEnabled) {
                val customManageMyBookingWebUrl = preferencesHelper.manageMyBookingWebUrl
                if (customManageMyBookingWebUrl != null) {
                    return customManageMyBookingWebUrl
                }
            }
            return "https://www.travel-app.example/content/manage/"
        }

    /**
     * Null or blank values are left out. ui is always "webview" after init, so it is always sent.
     * currency is sent only if the helper returned a non-blank code.
     */
    private val paramsMap: Map<String, String>
        get() {
            val params = mutableMapOf<String, String>()
            if (!abid.isNullOrBlank()) {
                params["abid"] = abid!!
            }
            if (!deeplink.isNullOrBlank()) {
                params["deeplink"] = deeplink!!
            }
            if (!currency.isNullOrBlank()) {
                params["currency"] = currency!!
            }
            if (!ui.isNullOrBlank()) {
                params["ui"] = ui!!
            }
            return params
        }
}
