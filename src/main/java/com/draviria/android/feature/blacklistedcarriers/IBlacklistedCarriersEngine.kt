/*
 * Lets a caller trigger loading and query the blacklist.
 */
package com.draviria.android.feature.blacklistedcarriers

interface IBlacklistedCarriersEngine {

    fun isCarrierBlacklisted(carrierId: String): Boolean

    suspend fun load()
}
