/*
 * Models the billing-details response as Moshi classes. The response holds a nullable viewer,
 * which can be a User with an id and an optional wrapper around a list of billing-detail edges.
 */
package com.draviria.android.billingdetails.model.network.response

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.Union
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UserBillingDetailsResponse(
    val viewer: Viewer?
) {
    /**
     * The default of null for edges is why the generated adapter builds this class through the
     * synthetic default-arguments constructor, guided by a bit mask.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BillingDetailsEdges(
        val edges: List<BillingDetailsEdge>? = null
    )

    /**
     * User is the only listed subtype, matching the single "User" label that the Viewer adapter
     * registers for "__typename".
     */
    @Keep
    @JsonClass(generateAdapter = true)
    @Union(unionTypes = [Viewer.User::class])
    sealed class Viewer {
        @Keep
        @JsonClass(generateAdapter = true)
        class User(
            val id: String,
            val billingAddresses: BillingDetailsEdges? = null
        ) : Viewer()
    }
}
