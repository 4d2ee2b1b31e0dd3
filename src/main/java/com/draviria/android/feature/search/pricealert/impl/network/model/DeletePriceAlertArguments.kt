/*
 * Wraps a DeletePriceAlertInput in two Keep-annotated data classes, so the input is reached
 * through the deletePriceAlert property.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
data class DeletePriceAlertArguments(
    val deletePriceAlert: DeletePriceAlert,
) {
    @IgnoreNulls
    @Keep
    data class DeletePriceAlert(
        val input: DeletePriceAlertInput,
    )
}
