/*
 * Acts as a callable reference bound to one BookingEngine, so the engine's downloadDocuments can
 * be passed wherever a function from booking to Single is expected.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Gives arity 1, the bound engine, its class, the method name and the JVM signature that pins down
 * the single-booking overload.
 */
internal class DownloadDocumentsReference1(engine: BookingEngine) : FunctionReferenceImpl(
        1,
        engine,
        BookingEngine::class.java,
        "downloadDocuments",
        "downloadDocuments(Lcom/evtevia/skypicker/realm/RBooking;)Lio/reactivex/Single;",
        0
    ), Function1<RBooking, Single<RBooking>> {
    override operator fun invoke(p1: RBooking): Single<RBooking> {
        return (receiver as BookingEngine).downloadDocuments(p1)
    }
}
