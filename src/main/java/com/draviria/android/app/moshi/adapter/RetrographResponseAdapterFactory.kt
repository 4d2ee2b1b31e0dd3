package com.draviria.android.app.moshi.adapter

import com.draviria.android.shared.serialization.moshi.adapter.RetrographResponseAdapter
import com.draviria.mobile.retrograph.model.Response
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands out the response adapter for each `Response<T>`, T read by the adapter Moshi has for it.
 */
class RetrographResponseAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Response::class.java) return null
        val dataTypes = (type as? ParameterizedType)?.actualTypeArguments ?: return null
        return RetrographResponseAdapter<Any>(moshi, dataTypes)
    }
}
