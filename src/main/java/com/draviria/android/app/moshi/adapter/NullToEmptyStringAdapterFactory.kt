package com.draviria.android.app.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a String marked @NullToEmptyString through [NullToEmptyStringAdapter].
 */
class NullToEmptyStringAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != String::class.java) return null
        Types.nextAnnotations(annotations, NullToEmptyString::class.java) ?: return null
        return NullToEmptyStringAdapter()
    }
}
