/*
 * Declares the Koin bindings for baggage: one engine shared across the container, and two visual
 * factories built fresh on each request.
 */
package com.draviria.android.ancillaries.module

import com.draviria.android.baggage.engine.BaggageEngine
import com.draviria.android.baggage.model.ui.BaggageBundleVisualFactory
import com.draviria.android.baggage.model.ui.BaggageSummaryVisualFactory
import org.koin.dsl.module

val baggageModule = module {
    single { BaggageEngine() }
    // Each get() resolves by parameter type, so all four dependencies must be registered in the
    // container or resolution fails.
    factory { BaggageSummaryVisualFactory(get(), get(), get(), get()) }
    factory { BaggageBundleVisualFactory(get(), get(), get(), get()) }
}
