/*
 * Configures a ServiceUrlBuilder for the pending payment flow, setting the payment deeplink and
 * the visual's id.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.managemybooking.model.ui.PendingPaymentVisual
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

/**
 * Builds a url(apaxi deeplink only) for the pending payment flow
 */
internal class PendingPaymentUrlBuilder(
    private val pendingPayment: PendingPaymentVisual
) : (ServiceUrlBuilder) -> ServiceUrlBuilder {
    /**
     * apply changes the passed builder in place and returns that same builder, so callers can keep
     * chaining.
     */
    override fun invoke(serviceUrlBuilder: ServiceUrlBuilder): ServiceUrlBuilder = serviceUrlBuilder.apply {
        deeplink("payment")
        // Ties the url to the one pending payment given to the constructor.
        abid(pendingPayment.id)
    }
}
