/*
 * Decodes and encodes the sealed booking type by delegating to one polymorphic adapter. That
 * adapter is built once in the constructor from the Moshi instance and maps each of three
 * "__typename" labels to that subclass's own adapter.
 */
package com.draviria.android.helpdesk.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal class BookingInterfaceUnionJsonAdapter(moshi: Moshi) : JsonAdapter<BookingInterfaceUnion>() {
    private val runtimeAdapter: JsonAdapter<BookingInterfaceUnion>

    init {
        // Picks the concrete subtype by the "__typename" field; unknown types map to null
        runtimeAdapter = PolymorphicJsonAdapterFactory.of(BookingInterfaceUnion::class.java, "__typename")
            .withSubtype(BookingInterfaceUnion.BookingOneWay::class.java, "BookingOneWay")
            .withSubtype(BookingInterfaceUnion.BookingReturn::class.java, "BookingReturn")
            .withSubtype(BookingInterfaceUnion.BookingMulticity::class.java, "BookingMulticity")
            .withDefaultValue(null)
            .create(BookingInterfaceUnion::class.java, setOf(), moshi) as JsonAdapter<BookingInterfaceUnion>
    }

    /**
     * The label is only peeked, so the chosen subclass adapter still reads __typename itself. An
     * object lacking that key fails instead of yielding null.
     */
    override fun fromJson(reader: JsonReader): BookingInterfaceUnion? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: BookingInterfaceUnion?) = runtimeAdapter.toJson(writer, value)
}
