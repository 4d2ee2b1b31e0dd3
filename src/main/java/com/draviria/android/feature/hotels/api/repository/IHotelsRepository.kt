/*
 * Looks up cities matching a text query; it suspends, so call it from a coroutine.
 */
package com.draviria.android.feature.hotels.api.repository

import com.draviria.android.feature.hotels.api.domain.City

interface IHotelsRepository {

    suspend fun getCities(
        query: String
    ): List<City>
}
