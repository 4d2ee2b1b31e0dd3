/*
 * Runs the requests query for an account, optionally narrowed to one booking. It turns the
 * response, network failures and other exceptions into a HelpdeskDataResult for the caller.
 */
package com.draviria.android.feature.helpdesk.network

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.draviria.android.feature.helpdesk.domain.model.HelpdeskDataResult
import com.draviria.android.feature.helpdesk.network.help.RequestsQuery
import com.draviria.android.feature.helpdesk.network.mapper.HelpdeskDataMapper
import kotlinx.coroutines.CancellationException

/**
 * Loads the helpdesk conversations of an account (or of one booking of it) from the help server.
 */
class HelpdeskRemoteDataSource(
    private val apolloClient: HelpdeskApolloClient,
    private val mapper: HelpdeskDataMapper,
) {

    suspend fun getHelpdeskData(accountId: String?, bookingId: Int?): HelpdeskDataResult = try {
        val response = apolloClient.query(RequestsQuery(accountId, bookingId)).execute()
        // Only null data together with errors becomes OtherError here. Partial data with errors is
        // still mapped, and the mapper also turns null data into OtherError.
        if (response.data == null && response.hasErrors()) HelpdeskDataResult.OtherError else mapper.from(response.data)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not caught below and reported as
        // UnknownError.
        throw e
    } catch (e: ApolloNetworkException) {
        HelpdeskDataResult.Offline
    } catch (e: Exception) {
        HelpdeskDataResult.UnknownError(e.message)
    }
}
