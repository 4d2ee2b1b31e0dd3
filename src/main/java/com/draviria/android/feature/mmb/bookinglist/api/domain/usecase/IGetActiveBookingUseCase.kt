package com.draviria.android.feature.mmb.bookinglist.api.domain.usecase

/**
 * The bookings list's name for the booking use case of the same name (one interface, two names).
 */
typealias IGetActiveBookingUseCase = com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
