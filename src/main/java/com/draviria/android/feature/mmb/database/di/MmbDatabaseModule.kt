/*
 * Binds both booking stores to their in-memory versions as Koin singletons.
 */
package com.draviria.android.feature.mmb.database.di

import com.draviria.android.feature.mmb.database.booking.BookingsDao
import com.draviria.android.feature.mmb.database.booking.MemoryBookingsDao
import com.draviria.android.feature.mmb.database.bookingdetails.BookingDetailsDao
import com.draviria.android.feature.mmb.database.bookingdetails.MemoryBookingDetailsDao
import org.koin.dsl.module

/**
 * With single, every reader and writer shares one instance, so they all see the same stored state.
 */
val mmbDatabaseModule = module {
    single<BookingsDao> { MemoryBookingsDao() }
    single<BookingDetailsDao> { MemoryBookingDetailsDao() }
}
