package com.draviria.android.feature.search.pricealert.impl.network

/**
 * Declares no members, so no call can be made through this interface as it stands.
 */
internal interface CreatePriceAlertApiService
