/*
 * Acts as a callable reference bound to one BookingEngine, so the engine's downloadBookingDetails
 * can be passed wherever a one-argument function is expected.
 */
package com.draviria.android.managemybooking.engine

import com.evtevia.skypicker.realm.RBooking
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give the arity (1), the bound receiver, the owner class, the method name and its
 * JVM signature, which together identify the referenced method.
 */
internal class DownloadBookingDetailsReference1(engine: BookingEngine) : FunctionReferenceImpl(
        1,
        engine,
        BookingEngine::class.java,
        "downloadBookingDetails",
        "downloadBookingDetails(Ljava/util/List;)Lio/reactivex/Single;",
        0
    ), Function1<List<RBooking>, Single<List<RBooking>>> {
    override operator fun invoke(p1: List<RBooking>): Single<List<RBooking>> {
        // receiver is the engine passed to the constructor, so this cast holds.
        return (receiver as BookingEngine).downloadBookingDetails(p1)
    }
}
