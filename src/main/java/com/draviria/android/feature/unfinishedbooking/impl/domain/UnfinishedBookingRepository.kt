/*
 * Fetches and deletes the signed-in user's unfinished booking through a GraphQL service,
 * authorising each call with the current user's bearer token. Both public methods read
 * loginEngine.user once, build a request with the request factory and call the service. load also
 * sends the language code. Failures are turned into a neutral value instead of being thrown: load
 * yields null and delete yields false.
 */
package com.draviria.android.feature.unfinishedbooking.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.unfinishedbooking.api.IUnfinishedBookingEngine
import com.draviria.android.feature.unfinishedbooking.impl.network.GraphQLUnfinishedBookingPlexusService
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingRequestFactory
import com.draviria.android.feature.unfinishedbooking.impl.network.ViewerResponse
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.mobile.retrograph.model.Response
import timber.log.Timber

internal class UnfinishedBookingRepository(
    private val localeProvider: ILocaleProvider,
    private val loginEngine: ILoginEngine,
    private val unfinishedBookingFactory: UnfinishedBookingFactory,
    private val unfinishedRequestFactory: UnfinishedBookingRequestFactory,
    private val graphQLUnfinishedPlexusService: GraphQLUnfinishedBookingPlexusService,
) {

    /**
     * Returns null when there is no user, when the call fails, or when createResultForViewer
     * rejects the response.
     */
    suspend fun load(): IUnfinishedBookingEngine.UnfinishedBooking? {
        val user = loginEngine.user

        return runCatching {
            // runCatching is inline, so this return exits load itself with null and bypasses the
            // fallback.
            if (user == null) return null

            val request = unfinishedRequestFactory.createViewer()
            val response = graphQLUnfinishedPlexusService.viewer(
                user.token.bearer,
                localeProvider.languageCode,
                request,
            )

            createResultForViewer(response)
        }.getOrElseWithLog { null }
    }

    suspend fun delete(): Boolean {
        val user = loginEngine.user
        if (user == null) {
            return false
        }

        return runCatching {
            val request = unfinishedRequestFactory.createDelete()
            val authorization = user.token.bearer

            val response = graphQLUnfinishedPlexusService.deleteUnfinishedBooking(
                authorization,
                request,
            )

            // Counts as deleted only when data, the payload and a true flag are all present.
            // GraphQL errors in the response are not checked here.
            response.data?.deleteUnfinishedBooking?.success == true
        }.getOrElseWithLog { false }
    }

    private fun createResultForViewer(response: Response<ViewerResponse>): IUnfinishedBookingEngine.UnfinishedBooking? {
        val viewer = response.data?.viewer
        val result = when {
            // Errors are checked first, so any reported error yields null even when viewer data
            // also came back.
            response.errors.isNotEmpty() -> {
                Timber.e("Request failed because %s", response.errors.joinToString())
                null
            }

            viewer is ViewerResponse.ViewerResult.Unauthorized -> {
                Timber.e("Unauthorized because %s", viewer.reason)
                null
            }

            viewer is ViewerResponse.ViewerResult.User -> {
                unfinishedBookingFactory.create(viewer.unfinishedBooking)
            }

            else -> {
                Timber.e("Unknown response %s", viewer)
                null
            }
        }

        return result
    }
}
