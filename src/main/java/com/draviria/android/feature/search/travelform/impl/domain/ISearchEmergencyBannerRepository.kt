/*
 * Suspending source of the search emergency banner, which may return null.
 */
package com.draviria.android.feature.search.travelform.impl.domain

interface ISearchEmergencyBannerRepository {
    suspend fun getEmergencyBanner(): SearchEmergencyBanner?
}
