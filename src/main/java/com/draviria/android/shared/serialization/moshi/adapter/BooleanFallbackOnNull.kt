/*
 * Defines a Moshi qualifier whose factory lets Boolean properties tolerate a JSON null. A null
 * token is consumed and replaced by the annotation's fallback, while other tokens and all writing
 * go to the next Boolean adapter. The qualifier takes effect only where ADAPTER_FACTORY is added
 * to the Moshi builder.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a Boolean property whose JSON null (or absence of a value) reads as [fallback]; the
 * app's Moshi reads it through [ADAPTER_FACTORY].
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BooleanFallbackOnNull(val fallback: Boolean) {

    companion object {
        val ADAPTER_FACTORY = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Both primitive and boxed Boolean are accepted. Any other type returns null, so
                // Moshi tries the next factory.
                if (type != Boolean::class.javaPrimitiveType && type != Boolean::class.javaObjectType) return null
                val qualifier = annotations.filterIsInstance<BooleanFallbackOnNull>().firstOrNull() ?: return null
                // nextAnnotations removes this qualifier so the lookup reaches the plain Boolean
                // adapter instead of coming back here. The !! holds because the qualifier was just
                // found in the set.
                val delegate = moshi.nextAdapter<Boolean>(this, type, Types.nextAnnotations(annotations, BooleanFallbackOnNull::class.java)!!)
                return object : JsonAdapter<Boolean>() {
                    // nextNull must consume the null token, or the reader would stay positioned on
                    // it.
                    override fun fromJson(reader: JsonReader): Boolean =
                        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Unit>().let { qualifier.fallback } else delegate.fromJson(reader)!!

                    override fun toJson(writer: JsonWriter, value: Boolean?) = delegate.toJson(writer, value)
                }
            }
        }
    }
}
