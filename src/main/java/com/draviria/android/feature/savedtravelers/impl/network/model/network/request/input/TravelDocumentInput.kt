/*
 * Carries a travel document's number as request input, with an optional expiration string and an
 * optional no-expiration flag.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class TravelDocumentInput(
    val documentNumber: String,
    val expiration: String?,
    val hasNoExpiration: Boolean?
)
