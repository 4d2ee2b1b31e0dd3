/*
 * Builds the retrograph Requests for the viewer query and the delete mutation. Each uses the same
 * RequestBuilder chain: set the operation type, select fields from a response class, then finish
 * and build.
 */
package com.draviria.android.feature.search.pricealert.impl.network

import com.draviria.android.feature.search.pricealert.impl.network.model.DeletePriceAlertArguments
import com.draviria.android.feature.search.pricealert.impl.network.model.DeletePriceAlertInput
import com.draviria.android.feature.search.pricealert.impl.network.model.DeletePriceAlertResponse
import com.draviria.android.feature.search.pricealert.impl.network.model.ViewerResponse
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

internal class PriceAlertsRequestFactory {

    /**
     * Takes no arguments, so the query's fields come only from ViewerResponse.
     */
    fun createViewer(): Request {
        return RequestBuilder()
            .operation(Operation.Type.QUERY)
            .fieldsOf(ViewerResponse::class)
            .finish()
            .build()
    }

    fun createDelete(id: String): Request {
        // The id is wrapped twice, first in DeletePriceAlertInput and then in DeletePriceAlert,
        // and is passed on as given, even when empty.
        val alert = DeletePriceAlertArguments.DeletePriceAlert(DeletePriceAlertInput(id))
        return RequestBuilder()
            .operation(Operation.Type.MUTATION)
            .fieldsOf(DeletePriceAlertResponse::class, DeletePriceAlertArguments(alert))
            .finish()
            .build()
    }
}
