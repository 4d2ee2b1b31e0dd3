/*
 * Suspends to report whether ARCore is installed, outdated or missing.
 */
package com.draviria.android.feature.bagsmeasuring.api.domain

interface IResolveArCoreAvailabilityUseCase {
    suspend operator fun invoke(): ArCoreAvailability
}
