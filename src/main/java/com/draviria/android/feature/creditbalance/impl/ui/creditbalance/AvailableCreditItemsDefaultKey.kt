package com.draviria.android.feature.creditbalance.impl.ui.creditbalance

/**
 * Default content type used for the available credit items: every item has no content type.
 */
object AvailableCreditItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returning null for every item puts all items under one content type, so the list can reuse
     * any item's composition for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
