/*
 * Content type lambda that returns null for every alert, so no alert is told apart by type.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert

internal inline val PriceAlertListNoContentType: (priceAlert: PriceAlert) -> Nothing? get() = { null }
