/*
 * Suspending check of whether bags measuring can be offered at all.
 */
package com.draviria.android.feature.bagsmeasuring.api.domain

interface ICheckBagsMeasuringAvailabilityUseCase {
    suspend operator fun invoke(): Boolean
}
