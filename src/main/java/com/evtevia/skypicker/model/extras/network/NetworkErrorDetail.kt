package com.evtevia.skypicker.model.extras.network

import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class NetworkErrorDetail(
    val detail: String? = null,
    val status: Int?= null,
    val title: String? = null,
    val type: String? = null
) : JsonObject(), INetworkErrorDetail {

    enum class Detail(val value:String){
        INSURANCE_CHANGE_PENDING("pending insurance, you can not add another"),
        PENDING_CHANGE("pending order exists"),
        ORDER_EXPIRED("Order expired")
    }

    override val errorDetail: String? get() = detail

    /**
     * Only instances from emptyInstance report empty.
     */
    open fun isEmpty(): Boolean = false

    companion object {
        @JvmStatic
        val emptyInstance: NetworkErrorDetail get() {
            // A new anonymous instance is made on each read, with all fields null. Test it with
            // isEmpty(), not by identity.
            return object : NetworkErrorDetail() {
                override fun isEmpty():Boolean = true
            }
        }
    }
}
