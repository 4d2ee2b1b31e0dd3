/*
 * Registers a Koin module in which each request for CabinClassFactory or VehicleTypeFactory gets a
 * newly built instance.
 */
package com.draviria.android.feature.travelitinerary.domain.di

import com.draviria.android.feature.travelitinerary.domain.CabinClassFactory
import com.draviria.android.feature.travelitinerary.domain.VehicleTypeFactory
import org.koin.dsl.module

val travelItineraryDomainModule = module {
    factory { CabinClassFactory() }
    factory { VehicleTypeFactory() }
}
