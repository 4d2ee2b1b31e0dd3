/*
 * Gives implementers an initialize that completes at once, so only types with setup work need to
 * override it.
 */
package com.draviria.android.core

import com.draviria.android.architecture.IDisposableStorage
import io.reactivex.Completable

interface Initializable : IDisposableStorage {
    fun initialize(): Completable {
        return Completable.complete()
    }
}
