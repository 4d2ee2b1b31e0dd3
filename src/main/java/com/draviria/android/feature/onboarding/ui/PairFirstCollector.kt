/*
 * Forwards each emitted Pair's first component downstream, untyped.
 */
package com.draviria.android.feature.onboarding.ui

import kotlinx.coroutines.flow.FlowCollector

class PairFirstCollector<T>(private val unsafeFlow: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value fails this cast.
        unsafeFlow.emit((value as Pair<*, *>).first)
    }
}
