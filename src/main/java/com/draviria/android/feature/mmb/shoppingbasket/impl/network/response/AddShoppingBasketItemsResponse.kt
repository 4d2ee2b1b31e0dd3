/*
 * Models the reply to adding basket items as `common`, then `basket`, then `is_valid`. Every level
 * is nullable, so an absent or null key leaves that property null instead of failing.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AddShoppingBasketItemsResponse(

    public val common: Common?

) {
    @JsonClass(generateAdapter = true)
    public data class Common(

        public val basket: Basket?

    )

    @JsonClass(generateAdapter = true)
    public data class Basket(

        @Json(name = "is_valid")

        public val isValid: Boolean?

    )
}
