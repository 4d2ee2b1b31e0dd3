/*
 * Exposes RBooking records from Realm, either looked up directly in a caller's Realm or as Flows
 * that open the default instance, run an async query, filter the results and close the instance
 * when collection ends.
 */
package com.evtevia.skypicker.realm.repository

import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.evtevia.skypicker.realm.RBooking
import io.realm.Realm
import io.realm.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion

class RBookingRepository(private val dispatchers: Dispatchers) : RAbstractRepository<RBooking>() {
    override fun getObjectClass(): Class<RBooking> {
        return RBooking::class.java
    }

    /**
     * Synchronous lookup on a Realm the caller owns and must keep open. Returns null when no row
     * has this id.
     */
    fun getBookingById(realm: Realm, id: Int): RBooking? {
        return realm.where(RBooking::class.java).equalTo("id", id).findFirst()
    }

    /**
     * onCompletion closes the instance on completion, error or cancellation. flowOn keeps the work
     * on the main dispatcher because async Realm queries need a looper thread.
     */
    fun getAllBookings(): Flow<List<IBooking>> = flow { emit(Realm.getDefaultInstance()) }
        .flatMapConcat { realm ->
            realm.where(RBooking::class.java).findAllAsync().toFlow()
                .onCompletion { realm.close() }
        }
        .mapLatest { it.filter { it.isValid && !it.isEmpty } }
        .flowOn(dispatchers.main)

    /**
     * limit(1) keeps at most one row, so an empty result, or a row that fails the filter, emits
     * null.
     */
    fun getBookingById(id: Int): Flow<IBooking?> = flow { emit(Realm.getDefaultInstance()) }
        .flatMapConcat { realm ->
            realm.where(RBooking::class.java)
                .equalTo("id", id)
                .limit(1)
                .findAllAsync()
                .toFlow()
                .onCompletion { realm.close() }
        }
        .mapLatest { it.firstOrNull { it.isValid && !it.isEmpty } }
        .flowOn(dispatchers.main)
}
