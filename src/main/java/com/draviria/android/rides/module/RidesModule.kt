/*
 * Registers RidesEngine in Koin as a single instance, which is shared by every request for it.
 */
package com.draviria.android.rides.module

import com.draviria.android.rides.engine.RidesEngine
import org.koin.core.module.Module
import org.koin.dsl.module

val ridesModule: Module = module {
    single { RidesEngine() }
}
