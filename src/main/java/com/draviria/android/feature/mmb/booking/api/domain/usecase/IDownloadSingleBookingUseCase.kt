/*
 * Suspending action that takes no arguments and returns nothing, called with function syntax.
 */
package com.draviria.android.feature.mmb.booking.api.domain.usecase

interface IDownloadSingleBookingUseCase {
    suspend operator fun invoke()
}
