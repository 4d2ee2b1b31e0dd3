/*
 * Lookup-only view of the carrier blacklist, with no way to trigger loading.
 */
package com.draviria.android.feature.blacklistedcarriers

interface IBlacklistedCarriersProvider {

    fun isCarrierBlacklisted(carrierId: String): Boolean
}
