/*
 * Builds retrograph Request objects that query helpdesk message requests, looked up either by
 * booking id or by account id. Each public method fills one slot of a RequestQueryInput, leaves
 * the other null, and wraps it in RequestsArguments, then SelfServiceArguments, then
 * RequestQueryArguments. It then passes the result to createRequest. No state is kept between
 * calls.
 */
package com.draviria.android.helpdesk.model.network.factory

import com.draviria.android.helpdesk.model.network.RequestQueryArguments
import com.draviria.android.helpdesk.model.network.RequestsArguments
import com.draviria.android.helpdesk.model.network.RequestsQueryResponse
import com.draviria.android.helpdesk.model.network.SelfServiceArguments
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Request

class MessageRequestsQueryFactory {
    fun getRequestsByBooking(bookingId: Int): Request {
        // The booking id goes in the first slot of the lookup input and the account slot stays
        // null, so only the booking filter is sent.
        val requestsArguments = RequestsArguments(
            findBy = RequestsArguments.RequestQueryInput(bookingId, null)
        )
        return createRequest(
            RequestQueryArguments(
                SelfServiceArguments(requestsArguments)
            )
        )
    }

    fun getRequestsByAccount(accountId: String): Request {
        // This mirrors getRequestsByBooking with the slots swapped: the first slot is null and the
        // account id fills the second.
        val requestsArguments = RequestsArguments(
            findBy = RequestsArguments.RequestQueryInput(null, accountId)
        )
        return createRequest(
            RequestQueryArguments(
                SelfServiceArguments(requestsArguments)
            )
        )
    }

    private fun createRequest(arguments: RequestQueryArguments): Request {
        // The requested fields are derived from the RequestsQueryResponse class, with the nested
        // arguments attached, inside a single operation.
        return RequestBuilder()
            .operation()
            .fieldsOf(RequestsQueryResponse::class.java, arguments)
            .finish()
            .build()
    }
}
