/*
 * Forwards the last element of each emitted list downstream as a Screen.
 */
package com.draviria.android.feature.onboarding.ui

import com.draviria.android.feature.onboarding.domain.Screen
import kotlinx.coroutines.flow.FlowCollector

class LastScreenCollector<T>(private val unsafeFlow: FlowCollector<Screen?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null or empty lists emit null.
        unsafeFlow.emit((value as List<*>?)?.lastOrNull() as Screen?)
    }
}
