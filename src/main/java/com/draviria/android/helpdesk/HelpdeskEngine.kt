/*
 * Fetches helpdesk message requests from a GraphQL service, either for the signed-in account or
 * for a given booking. Both public methods build a query with the factory and hand it to one
 * shared private pipeline. That pipeline calls the service with the login token, unwraps the
 * response union and collects the non-null nodes from the connection edges. Error variants become
 * exceptions, and REQUEST_NOT_FOUND gets its own EmptyMessageRequestsException. Any failure in the
 * chain resubscribes up to two more times.
 */
package com.draviria.android.helpdesk

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.helpdesk.exception.EmptyMessageRequestsException
import com.draviria.android.helpdesk.model.network.MessageRequest
import com.draviria.android.helpdesk.model.network.RequestsQueryResponseUnion
import com.draviria.android.helpdesk.model.network.factory.MessageRequestsQueryFactory
import com.draviria.android.helpdesk.network.service.GraphQLHelpdeskRequestService
import com.draviria.android.login.engine.LoginEngine
import com.draviria.mobile.retrograph.model.Request
import io.reactivex.Single
import timber.log.Timber

class HelpdeskEngine(
    private val loginEngine: LoginEngine,
    private val messageRequestsQueryFactory: MessageRequestsQueryFactory,
    private val helpdeskRequestService: GraphQLHelpdeskRequestService
) : Engine() {

    fun fetchHelpdeskMessageRequestsForAccount(): Single<List<MessageRequest>> {
        Timber.d("fetchHelpdeskMessageRequestsForAccount()")
        // Null when the user subject holds no value or the current user has no account id.
        val accountId = loginEngine.userSubject.value?.accountId

        if (accountId != null)
            return fetchHelpdeskMessageRequests(messageRequestsQueryFactory.getRequestsByAccount(accountId))

        // Returns a failing Single instead of throwing, so the subscriber receives
        // NotSignedInException through onError.
        return Single.error(LoginEngine.NotSignedInException())
    }

    fun fetchHelpdeskMessageRequestsForBooking(bookingId: Int): Single<List<MessageRequest>> {
        Timber.d("fetchHelpdeskMessageRequestsForBooking()")
        return fetchHelpdeskMessageRequests(messageRequestsQueryFactory.getRequestsByBooking(bookingId))
    }

    private fun fetchHelpdeskMessageRequests(query: Request): Single<List<MessageRequest>> {
        // The token is read once when the Single is built, so any retry resubscribes with that
        // same token.
        return helpdeskRequestService.getMessageRequests(loginEngine.token, query)
            .map { retrograph ->
                val result = retrograph.data
                // A RequestConnection passes through, a RequestError is converted by
                // parseRequestError, and anything else throws, including null data, selfService or
                // requests.
                val requests = when (val requests = result?.selfService?.requests) {
                    is RequestsQueryResponseUnion.RequestConnection -> requests
                    is RequestsQueryResponseUnion.RequestError -> throw parseRequestError(requests)
                    else -> throw IllegalArgumentException("invalid response for query ${query.query}")
                }
                return@map requests
            }
            .map<List<MessageRequest>> { connection ->
                val requests = connection.edges ?: throw IllegalArgumentException("invalid response for query ${query.query}")
                val messageRequests = mutableListOf<MessageRequest>()
                // Null edges and edges without a node are skipped, so three edges with one null
                // node yield two requests. Empty edges give an empty list rather than
                // EmptyMessageRequestsException.
                for (request in requests)
                    if (request?.node != null)
                        messageRequests.add(request.node)

                return@map messageRequests
            }
            .retry(2)
    }

    private fun parseRequestError(requestError: RequestsQueryResponseUnion.RequestError): Throwable {
        // Only REQUEST_NOT_FOUND maps to a dedicated exception; every other code becomes an
        // IllegalArgumentException.
        return when (requestError.code) {
            RequestsQueryResponseUnion.RequestError.Code.REQUEST_NOT_FOUND -> EmptyMessageRequestsException()
            else -> IllegalArgumentException("invalid response for booking ${requestError.code}")
        }
    }
}
