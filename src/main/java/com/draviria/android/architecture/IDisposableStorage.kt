/*
 * Contract for holding RxJava disposables and disposing all of them at once.
 */
package com.draviria.android.architecture

import io.reactivex.disposables.Disposable

interface IDisposableStorage {
    fun storeDisposable(disposable: Disposable)

    fun clearDisposables()
}
