package com.draviria.android.feature.mmb.base.api.usecase

/**
 * The payment page's address for a shopping basket, in the selected currency.
 */
interface IBuildPaymentUrlUseCase {

    operator fun invoke(basketId: String, bookingId: Int?): String
}
