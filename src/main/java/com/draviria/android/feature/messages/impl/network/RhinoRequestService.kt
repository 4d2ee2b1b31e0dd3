package com.draviria.android.feature.messages.impl.network

import com.draviria.android.feature.messages.impl.network.model.RhinoEvent
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Rhino API: delivery and open events of the messages it sent.
 */
interface RhinoRequestService {

    @POST("events")
    suspend fun sendEvent(@Body event: RhinoEvent)
}
