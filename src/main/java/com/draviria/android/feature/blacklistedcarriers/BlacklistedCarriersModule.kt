/*
 * Registers one shared engine under both interfaces, so lookups see the set that load fills; each
 * repository request builds a new instance.
 */
package com.draviria.android.feature.blacklistedcarriers

import org.koin.dsl.binds
import org.koin.dsl.module

val blacklistedCarriersModule = module {
    single { BlacklistedCarriersEngine(get(), get()) } binds arrayOf(
        IBlacklistedCarriersEngine::class,
        IBlacklistedCarriersProvider::class
    )
    factory { BlackListedCarriersRepository(get()) }
}
