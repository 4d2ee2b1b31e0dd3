package com.draviria.android.booking.extension

import com.squareup.moshi.Moshi
import java.io.Serializable
import java.lang.reflect.Type

// Copies the object by serializing it to JSON and parsing it back.
@Suppress("UNCHECKED_CAST")
fun <T : Serializable>T.deepCopy(moshi: Moshi): T {
    // Uses the runtime class, so a subclass gets its own adapter instead of the declared type's.
    val adapter = moshi.adapter<T>(javaClass as Type)
    return adapter.fromJson(adapter.toJson(this)) as T
}
