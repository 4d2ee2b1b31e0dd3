/*
 * Contract for reading, replacing and resetting the current partner, where only reading suspends.
 */
package com.draviria.android.feature.search.partner.api

interface IPartnerEngine {
    suspend fun getPartner(): Partner
    fun setPartner(partner: Partner): Unit
    fun resetToDefaultPartner(): Unit
}
