/*
 * Holds the single setDefaultLocations payload of a response;
 * UpdateDefaultLocationsResponseJsonAdapter maps it to and from JSON.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.account.network.model.UserDefaultLocationResponse.UserDefaultLocationPayload
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UpdateDefaultLocationsResponse(
    val setDefaultLocations: UserDefaultLocationPayload
)
