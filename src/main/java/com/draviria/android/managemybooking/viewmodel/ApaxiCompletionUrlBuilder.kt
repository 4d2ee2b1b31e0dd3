package com.draviria.android.managemybooking.viewmodel

import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

/**
 * Builds a url(apaxi deeplink only) for the completion flow
 */
internal object ApaxiCompletionUrlBuilder : (ServiceUrlBuilder) -> ServiceUrlBuilder {
    /**
     * Sets only the completion deeplink on the passed builder, which apply returns.
     */
    override fun invoke(serviceUrlBuilder: ServiceUrlBuilder): ServiceUrlBuilder = serviceUrlBuilder.apply {
        deeplink("completion")
    }
}
