// Stands in for Firebase Realtime Database's Kotlin extensions in com.google.firebase.database:
// a query's values as a flow, and a flow of snapshots converted to a type.
package com.google.firebase.database

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

val Query.snapshots: Flow<DataSnapshot>
    get() = callbackFlow {
        val listener = addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                trySend(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                close(error.toException())
            }
        })
        awaitClose { removeEventListener(listener) }
    }

inline fun <reified T> Flow<DataSnapshot>.values(): Flow<T?> = map { it.getValue(T::class.java) }
