/*
 * Abstract base for caches that are Koin components and keep RxJava subscriptions in a private
 * DisposableStorage, delegating storing and clearing to it.
 */
package com.draviria.android.architecture.cache

import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent

abstract class Cache : KoinComponent, IDisposableStorage {
    private val disposableStorage = DisposableStorage()

    override fun storeDisposable(disposable: Disposable) {
        disposableStorage.storeDisposable(disposable)
    }

    override fun clearDisposables() {
        disposableStorage.clearDisposables()
    }
}
