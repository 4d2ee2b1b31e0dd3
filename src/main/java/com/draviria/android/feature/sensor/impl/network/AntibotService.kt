/*
 * Declares three suspend Retrofit calls with no return value: a GET that passes an id as a query
 * parameter, and two POSTs that send the device-attribute or sensor-data model as the request
 * body.
 */
package com.draviria.android.feature.sensor.impl.network

import com.draviria.android.feature.sensor.impl.network.model.DeviceAttributes
import com.draviria.android.feature.sensor.impl.network.model.SensorData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AntibotService {
    /**
     * This URL is absolute, so Retrofit ignores the configured base URL for this call only.
     */
    @GET("https://network.sensor-api.example/save")
    suspend fun saveId(@Query("id") id: String)

    @POST("mobile/systems/log")
    suspend fun trackAttributes(@Body request: DeviceAttributes)

    @POST("mobile/sensors/log")
    suspend fun trackSensorData(@Body request: SensorData)
}
