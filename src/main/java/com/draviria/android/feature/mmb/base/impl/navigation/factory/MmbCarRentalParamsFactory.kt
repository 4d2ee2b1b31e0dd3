/*
 * Implements IMmbCarRentalParamsFactory with a coroutine Dispatchers wrapper and an
 * ICarsSimplePlaceRepository, both received through the constructor and kept as private
 * properties.
 */
package com.draviria.android.feature.mmb.base.impl.navigation.factory

import com.draviria.android.feature.mmb.base.api.navigation.factory.IMmbCarRentalParamsFactory
import com.draviria.android.feature.search.cars.api.ICarsSimplePlaceRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers

class MmbCarRentalParamsFactory(
    private val dispatchers: Dispatchers,
    private val carsSimplePlaceRepository: ICarsSimplePlaceRepository
) : IMmbCarRentalParamsFactory {

    companion object
}
