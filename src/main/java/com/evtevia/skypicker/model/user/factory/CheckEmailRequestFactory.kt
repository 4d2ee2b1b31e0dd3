/*
 * Builds the request for a check-email mutation. The given address is wrapped into the mutation's
 * arguments and paired with its response type, so the caller gets a finished Request ready to
 * send.
 */
package com.evtevia.skypicker.model.user.factory

import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import com.evtevia.skypicker.model.user.CheckEmailMutation

class CheckEmailRequestFactory {

    fun createCheckEmailRequest(email: String): Request {
        val operation = RequestBuilder()
                .operation(Operation.Type.MUTATION)
                .fieldsOf(CheckEmailMutation.Response::class.java, CheckEmailMutation.Arguments(CheckEmailMutation.Arguments.CheckEmail(email)))
                .finish()
                .build()

        return operation
    }
}
