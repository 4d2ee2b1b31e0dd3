/*
 * Engine base that combines Koin access with a private DisposableStorage for Rx subscriptions.
 */
package com.draviria.android.architecture.engine

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import io.reactivex.disposables.Disposable
import org.koin.core.Koin

abstract class Engine : IEngine, IDisposableStorage {
    private val disposableStorage = DisposableStorage()

    override fun getKoin(): Koin {
        // Delegates to the KoinComponent default inherited through IEngine; JavaEngine replaces it
        // with the global context.
        return super<IEngine>.getKoin()
    }

    override fun clearDisposables() {
        disposableStorage.clearDisposables()
    }

    override fun storeDisposable(disposable: Disposable) {
        disposableStorage.storeDisposable(disposable)
    }
}
