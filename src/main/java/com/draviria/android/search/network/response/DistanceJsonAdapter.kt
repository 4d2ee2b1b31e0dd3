/*
 * Converts a Distance to and from JSON by forwarding both directions to one polymorphic Moshi
 * adapter. That adapter is built when this class is constructed and picks the subtype from the
 * "__typename" field.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class DistanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Distance>() {

    /**
     * Because of withDefaultValue(null), a "__typename" matching neither label decodes to null
     * instead of failing. The cast gives the factory's untyped result the Distance type.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter = PolymorphicJsonAdapterFactory.of(Distance::class.java, "__typename")
        .withSubtype(Distance.SphericalDistance::class.java, "SphericalDistance")
        .withSubtype(Distance.CarDirections::class.java, "CarDirections")
        .withDefaultValue(null)
        .create(Distance::class.java, emptySet(), moshi) as JsonAdapter<Distance>

    override fun fromJson(reader: JsonReader): Distance? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Distance?) {
        runtimeAdapter.toJson(writer, value)
    }
}
