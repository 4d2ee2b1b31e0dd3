/*
 * Contract for setting the adult passenger count to a new value.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

interface IUpdateAdultCountUseCase {
    operator fun invoke(adultCount: Int)
}
