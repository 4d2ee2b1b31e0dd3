/*
 * Exposes the booking feature's settings, mostly debug switches and API URL overrides, as
 * properties that delegate to SharedPreferences. The key names for these delegates come from
 * string resources. Only bookingsAllTimestamp can be written; the other properties are read-only
 * through this class. The three URL overrides pass stored text through URLUtil.isValidUrl, so
 * callers get null rather than a malformed address. Two members are not stored at all: one reads
 * the clock and one forwards to the shared network preferences.
 */
package com.draviria.android.feature.mmb.base.impl.storage

import android.content.SharedPreferences
import android.webkit.URLUtil

import com.draviria.android.feature.mmb.base.api.R
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.booleanPreference
import com.draviria.android.shared.datastore.extension.longPreference
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences

import org.joda.time.DateTime

internal class MmbBasePreferences(
    sharedPreferences: SharedPreferences,
    resources: ResourcesHelper,
    private val sharedNetworkPreferences: SharedNetworkPreferences
) : IMmbBasePreferences {

    /**
     * Each key string is looked up once, while the object is built. This is the only var here, so
     * it is the one value callers can write back through this class.
     */
    override var bookingsAllTimestamp by sharedPreferences.longPreference(resources.getString(R.string.pref_key_bookings_all_timestamp))

    override val isOnlyMultiCityBookingShown by sharedPreferences.booleanPreference(resources.getString(R.string.pref_key_debug_is_only_multi_city_booking_shown))

    override val isDownloadAllBookingsEnabled by sharedPreferences.booleanPreference(resources.getString(R.string.pref_key_debug_download_all_bookings))

    private val isMmbUnconfirmedServicesListDisplayed by sharedPreferences.booleanPreference(resources.getString(R.string.pref_key_debug_mmb_unconfirmed_additional_bookings))

    override val isMmbPaymentSandboxed by sharedPreferences.booleanPreference(resources.getString(R.string.pref_key_debug_is_mmb_payment_sandboxed))

    // Stored URLs that are not valid are ignored
    override val bookingBaseApiUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_api_url_booking_base),
        null,
        { null },
        { if (!URLUtil.isValidUrl(it)) null else it }
    )

    /**
     * Follows the same rule as bookingBaseApiUrl: stored text that URLUtil.isValidUrl rejects
     * reads as null.
     */
    override val manageMyBookingBaseApiUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_api_url_booking_manage_base),
        null,
        { null },
        { if (!URLUtil.isValidUrl(it)) null else it }
    )

    override val manageMyBookingWebViewUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_web_url_booking_manage),
        null,
        { null },
        { if (!URLUtil.isValidUrl(it)) null else it }
    )

    /**
     * Not persisted: it reads the current time on every access, so two reads can return different
     * values.
     */
    override val forcedTimestamp get() = DateTime.now().millis
    /**
     * Comes from the shared network settings, not from this class's SharedPreferences.
     */
    override val isCustomEndPointsEnabled get() = sharedNetworkPreferences.isCustomEndPointsEnabled
}
