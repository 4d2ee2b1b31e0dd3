/*
 * Holds the inputs for opening booking detail; only bookingId is required, and the class is marked
 * PersistentData.
 */
package com.draviria.android.feature.mmb.detail.api.navigation

import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.utils.PersistentData

class MmbDetailArguments(
    val bookingId: Int,
    val deeplink: String? = null,
    val source: Source? = null,
    val authToken: String = "",
    val replacedEmail: String? = null
) : PersistentData
