/*
 * Models the reply to fetching a shopping basket as `common`, then `basket`, then `id` and
 * `status`, with JSON "id" mapped to `basketId`. Unlike the add-items response, every property is
 * declared non-null, so the JSON is expected to supply each one.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GetShoppingBasketResponse(

    @Json(name = "common")

    public val common: Common

) {
    @JsonClass(generateAdapter = true)
    public data class Common(

        @Json(name = "basket")

        public val basket: Basket

    )

    @JsonClass(generateAdapter = true)
    public data class Basket(

        @Json(name = "id")

        public val basketId: String,

        @Json(name = "status")

        public val status: String

    )
}
