/*
 * Declares a Retrofit GraphQL endpoint that posts a query body to the server root, sends the
 * nullable token as the Authorization header, and emits one wrapped RequestsQueryResponse.
 */
package com.draviria.android.helpdesk.network.service

import com.draviria.android.helpdesk.model.network.RequestsQueryResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GraphQLHelpdeskRequestService {

    @GraphQL
    @POST("/")
    fun getMessageRequests(
            @Header("Authorization") token: String?,
            @Body request: Request
    ): Single<Response<RequestsQueryResponse>>
}
