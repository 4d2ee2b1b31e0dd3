package com.draviria.mobile.retrograph.model

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Rx return types a service method may have; id is the type's name for messages.
 */
enum class RxType(val id: String, val rawType: Class<*>) {
    OBSERVABLE("Observable", Observable::class.java),
    FLOWABLE("Flowable", Flowable::class.java),
    SINGLE("Single", Single::class.java),
    MAYBE("Maybe", Maybe::class.java),
    COMPLETABLE("Completable", Completable::class.java),
}
