/*
 * Exposes message settings kept in SharedPreferences: when tram messages were last fetched, a
 * rhino API URL taken from the push notification preferences, and a debug message-history API URL
 * that is filtered against the network custom-endpoint switch. The property delegates do the
 * reading and writing.
 */
package com.draviria.android.feature.messages.impl.storage

import android.content.SharedPreferences
import android.webkit.URLUtil
import com.draviria.android.feature.messages.impl.R
import com.draviria.android.feature.pushnotification.api.storage.IPushNotificationPreferences
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.datastore.extension.longPreference
import com.draviria.android.shared.datastore.extension.stringPreference
import com.draviria.android.shared.network.preferences.SharedNetworkPreferences
import org.joda.time.Instant

class MessagesPreferences(
    private val pushNotificationPreferences: IPushNotificationPreferences,
    private val sharedNetworkPreferences: SharedNetworkPreferences,
    sharedPreferences: SharedPreferences,
    resources: ResourcesHelper,
) {

    /**
     * The Instant is stored as epoch milliseconds and rebuilt with Instant.ofEpochMilli on read; a
     * null Instant maps to a null long.
     */
    var lastTramMessagesFetchedAt: Instant? by sharedPreferences.longPreference(
        key = resources.getString(R.string.pref_key_last_tram_messages_fetched_at),
        defaultValue = null,
        toLong = { instant -> instant?.millis },
        fromLong = { value -> Instant.ofEpochMilli(value) },
    )

    /**
     * This value is not stored here; each read goes to the push notification preferences.
     */
    val rhinoApiUrl: String
        get() = pushNotificationPreferences.rhinoApiUrl

    // A stored URL is only honoured when custom endpoints are enabled and the URL is valid.
    val messageHistoryApiUrl: String? by sharedPreferences.stringPreference(
        keyName = resources.getString(R.string.pref_key_debug_messages_history_api_url),
        defaultValue = DEFAULT_MESSAGE_HISTORY_API_URL,
        observeError = { null },
        observeValue = { storedApiUrl ->
            when {
                // The switch is checked inside observeValue, so the result depends on the current
                // network setting and not only on the stored string.
                !sharedNetworkPreferences.isCustomEndPointsEnabled -> null
                // For example, a value with no scheme, such as "message-history.example", fails
                // URLUtil.isValidUrl and yields null.
                URLUtil.isValidUrl(storedApiUrl).not() -> null
                else -> storedApiUrl
            }
        },
    )

    companion object {
        // This is the default used when nothing is stored under the debug history URL key.
        const val DEFAULT_MESSAGE_HISTORY_API_URL = "https://message-history.example/api/v1/"
    }
}
