/*
 * Engine contract of Koin access and disposable storage, plus a helper that turns a Flow into a
 * StateFlow.
 */
package com.draviria.android.architecture.engine

import com.draviria.android.architecture.IDisposableStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent

interface IEngine : KoinComponent, IDisposableStorage {
    fun <T> Flow<T>.stateIn(initialState: T): StateFlow<T> {
        // Collected eagerly in GlobalScope, so collection starts at once and does not depend on
        // any caller's scope.
        return stateIn(GlobalScope, SharingStarted.Eagerly, initialState)
    }
}
