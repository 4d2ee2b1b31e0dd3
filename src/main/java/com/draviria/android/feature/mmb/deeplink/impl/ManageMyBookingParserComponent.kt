/*
 * Turns booking URLs into navigation targets by looking for a "bookings", "manage" or "trips" path
 * segment and reading the segment after it as a booking id. A non-numeric id sends the user to the
 * booking list tab. A numeric id builds a booking detail target, and for "trips" links the token
 * comes from the query. When a token is present, that target is wrapped in a token login step.
 */
package com.draviria.android.feature.mmb.deeplink.impl

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.IMmbMainParserComponent
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.ManageMyBookingDetailDestinations.BookingDetail
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.extension.containsAnyOf
import com.draviria.navigationcompose.typed.registerDestinationType
import com.draviria.navigationcompose.typed.toDeepLinkUri
import kotlinx.serialization.serializer
import okhttp3.HttpUrl
import timber.log.Timber

public class ManageMyBookingParserComponent(
    private val loginEngine: ILoginEngine,
    private val tabNavigationContracts: ITabNavigationContracts,
    private val loginNavContracts: ILoginNavContracts,
) : IMmbMainParserComponent {

    override fun isLinkRecognized(url: HttpUrl): Boolean =
        url.pathSegments.containsAnyOf(listOf("bookings", "manage", "trips"))

    override fun parseLink(url: HttpUrl): ActivityNavigable? {
        val pathSegments = url.pathSegments
        // "bookings" and "manage" are searched before "trips", so a path holding both kinds is
        // parsed as LEGACY; for /manage/123/abc the index is 0.
        var bundledTokenIndex = pathSegments.indexOfFirstOrDefault(-1, "bookings", "manage")
        val pattern = if (bundledTokenIndex > -1) {
            DeeplinkPattern.LEGACY
        } else {
            bundledTokenIndex = pathSegments.indexOfFirstOrDefault(-1, "trips")
            if (bundledTokenIndex > -1) DeeplinkPattern.TRIPS else DeeplinkPattern.UNKNOWN
        }
        // For UNKNOWN the index stays -1, so the first path segment is read as the id; a numeric
        // one then leads to the logged null return below.
        val bid = pathSegments.getOrElse(bundledTokenIndex + 1) { "" }
        // matches() needs the whole segment to be 1 to 10 digits, so an empty id, as when the
        // marker is the last segment, falls back to the booking list.
        val isBenchmarkBid = Regex(PATTERN_BID).matches(bid)
        return if (!isBenchmarkBid) {
            createManageMyBookingNavigable()
        } else {
            val token = when (pattern) {
                // In /manage/123/abc the token is "abc"; a missing segment gives null, which
                // becomes an empty auth token below and skips login.
                DeeplinkPattern.LEGACY -> pathSegments.getOrNull(bundledTokenIndex + 2)
                DeeplinkPattern.TRIPS -> url.queryParameter("simple_token")
                DeeplinkPattern.UNKNOWN -> {
                    Timber.e("parseLink(): unknown deeplink: %s", url)
                    return null
                }
            }
            val detailNavigable = createManageMyBookingDetailNavigable(
                bid = bid,
                simpleToken = token ?: "",
                deeplink = url.toString(),
                replacedEmail = loginEngine.account.value?.email
            )

            // The BookingDetail type is registered with its serializer right before toDeepLinkUri
            // builds the detail uri from it.
            registerDestinationType(BookingDetail::class, serializer<BookingDetail>())
            var mmbDetailNavigable = detailNavigable.copy(
                uri = BookingDetail.toDeepLinkUri().toString()
            )

            // Only a non-empty token adds login, passing the detail target as the navigable for
            // the login step.
            if (!token.isNullOrEmpty()) {
                mmbDetailNavigable = createLoginNavigable(bid, token, mmbDetailNavigable)
            }
            mmbDetailNavigable
        }
    }

    enum class DeeplinkPattern { LEGACY, TRIPS, UNKNOWN }

    private fun createManageMyBookingNavigable(): ActivityNavigable {
        val tabNavigationArguments = TabNavigationArguments(TargetScreen.MMB)
        return tabNavigationContracts.createTabNavigationActivityNavigable(tabNavigationArguments)
    }

    private fun createManageMyBookingDetailNavigable(
        bid: String,
        simpleToken: String,
        deeplink: String,
        replacedEmail: String?
    ): ActivityNavigable {
        // Ten digits can exceed Int range, so "9999999999" passes the id regex but becomes booking
        // id 0 here.
        val mmbArguments = MmbDetailArguments(
            bookingId = bid.toIntOrNull() ?: 0,
            deeplink = deeplink,
            source = Source.DEEPLINK_BID,
            authToken = simpleToken,
            replacedEmail = replacedEmail
        )
        val tabNavigationArguments = TabNavigationArguments(
            targetScreen = TargetScreen.MMB_DETAIL,
            targetScreenArguments = mmbArguments
        )
        return tabNavigationContracts.createTabNavigationActivityNavigable(tabNavigationArguments)
    }

    private fun createLoginNavigable(
        bid: String,
        simpleToken: String,
        navigable: ActivityNavigable,
    ): ActivityNavigable = loginNavContracts.createTokenLoginNavigable(bid, simpleToken, navigable)

    // Index of the first element equal to any of [values], or [defaultValue] if none matches.
    private fun <T> List<T>.indexOfFirstOrDefault(defaultValue: Int, vararg values: T): Int {
        // Returns the first matching position in list order, whatever the order of values; for [a,
        // trips, manage] with values "bookings" and "manage" it gives 2.
        forEachIndexed { index, item ->
            if (values.any { it == item }) {
                return index
            }
        }
        return defaultValue
    }

    companion object {

        private const val PATTERN_BID = "[0-9]{1,10}"
    }
}
