/*
 * Wraps a billing-details ID in the nested delete arguments and turns them into a mutation
 * request.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse
import com.draviria.mobile.retrograph.request
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request

class DeleteBillingDetailsArgumentsFactory {

    fun from(id: String): Request {
        val arguments = DeleteBillingDetailsArguments(
                DeleteBillingDetailsArguments.BillingDetailsInputContainer(
                        DeleteBillingDetailsArguments.BillingDetailsInputContainer.DeleteBillingDetailsInput(id)))
        // The response class passed here sets how the reply to this mutation is parsed; the ID is
        // not checked, so whatever string the caller gives is sent.
        return DeleteBillingDetailsResponse::class.request(arguments, Operation.Type.MUTATION)
    }
}
