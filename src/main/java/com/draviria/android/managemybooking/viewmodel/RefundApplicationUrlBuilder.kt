package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

/**
 * Builds a url(apaxi deeplink only) for the refund application flow
 */
internal object RefundApplicationUrlBuilder : (ServiceUrlBuilder) -> ServiceUrlBuilder {
    /**
     * Sets only the refund-application deeplink; the same builder passed in is changed and
     * returned.
     */
    override fun invoke(serviceUrlBuilder: ServiceUrlBuilder): ServiceUrlBuilder = serviceUrlBuilder.apply {
        deeplink("refund-application")
    }
}
