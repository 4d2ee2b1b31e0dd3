package com.draviria.android.booking.module

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds only what BookingModuleDefinition registers, so booking definitions belong there.
 */
val bookingModule: Module = module {
    BookingModuleDefinition(this)
}
