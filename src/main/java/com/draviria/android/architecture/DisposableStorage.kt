/*
 * Collects RxJava disposables in one CompositeDisposable so they can be disposed together;
 * clearing disposes them but keeps the container reusable.
 */
package com.draviria.android.architecture

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableStorage : IDisposableStorage {
    private val storedDisposables = CompositeDisposable()

    override fun storeDisposable(disposable: Disposable) {
        storedDisposables.add(disposable)
    }

    override fun clearDisposables() {
        storedDisposables.clear()
    }
}
