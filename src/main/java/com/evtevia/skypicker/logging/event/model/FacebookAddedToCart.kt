/*
 * Models an add-to-cart event sent only to Facebook, with a numeric value and a bundle holding
 * currency and content id. toFacebookEvent wraps valueToSum and the getBundle output into one
 * VALUE_TO_SUM event, under the same name getCustomName returns for the FACEBOOK sender.
 */
package com.evtevia.skypicker.logging.event.model

import android.os.Bundle
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FacebookAddedToCart(private val valueToSum: Double,
                          val contentId: String,
                          val fbCurrency: String,
                          commonProperties: CommonProperties) : BaseBookingLogEvent(commonProperties) {
    /**
     * Ignores both parameters; the event name is fixed and the returned list always holds exactly
     * one event.
     */
    override fun toFacebookEvent(eventCategory: String, eventName: String): List<FacebookEvent>
            = listOf(FacebookEvent("fb_mobile_add_to_cart", FacebookEvent.Type.VALUE_TO_SUM, getBundle(),
            valueToSum, null))

    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_add_to_cart"
            else -> ""
        }
    }

    override fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("fb_currency", fbCurrency)
        bundle.putString("fb_content_id", contentId)
        return bundle
    }
}
