/*
 * Attribution values for tracking; generalAffilId and deviceMarket may each be null.
 */
package com.draviria.android.feature.tracking.collector.domain.info

data class AttributionInfo(
    val generalAffilId: String?,
    val deviceMarket: String?,
)
