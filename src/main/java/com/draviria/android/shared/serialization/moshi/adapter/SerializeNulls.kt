/*
 * Qualifier with a factory: for a type carrying SerializeNulls, the factory removes that
 * annotation and asks Moshi for the adapter matching the remaining annotations. It then wraps that
 * adapter with serializeNulls, so null properties are written instead of omitted.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Types

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls {

    companion object {

        val ADAPTER_FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
            val delegateAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java)
            if (delegateAnnotations == null) {
                null
            } else {
                moshi.adapter<Any>(type, delegateAnnotations).serializeNulls()
            }
        }
    }
}
