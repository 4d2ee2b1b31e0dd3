/*
 * Stores the current cars search parameters: setting is a plain call, while reading and updating
 * through a transform suspend.
 */
package com.draviria.android.feature.search.cars.api

interface ICarsParamsRepository {
    fun setCarsParams(carsParams: CarsSearchParams)
    suspend fun getCarsParams(): CarsSearchParams?
    suspend fun update(block: (CarsSearchParams) -> CarsSearchParams)
}
