/*
 * Builds the GraphQL Request bodies for the two service calls. One is a query whose fields come
 * from ViewerResponse. The other is a mutation whose fields come from
 * DeleteUnfinishedBookingResponse together with an argument object.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

internal class UnfinishedBookingRequestFactory {
    fun createViewer(): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(ViewerResponse::class)
            .finish()
            .build()
    }

    fun createDelete(): Request {
        // The mutation argument wraps a DeleteUnfinishedBooking built with no constructor
        // arguments of its own.
        val args = DeleteUnfinishedBookingArguments(
            deleteUnfinishedBooking =
            DeleteUnfinishedBookingArguments.DeleteUnfinishedBooking()
        )
        return RequestBuilder()
            .operation(Operation.Type.MUTATION)
            .fieldsOf(DeleteUnfinishedBookingResponse::class, args)
            .finish()
            .build()
    }

    companion object
}
