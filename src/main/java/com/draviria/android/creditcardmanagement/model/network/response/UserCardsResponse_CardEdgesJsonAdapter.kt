/*
 * Decodes the "edges" wrapper of the cards connection into CardEdges, which is built through a
 * reflective constructor that also takes a bitmask so that an absent "edges" key falls back to the
 * class's own default. The list elements are decoded by the adapter Moshi resolves for
 * List<CardNode>, and encoding writes the single "edges" key back.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.CardEdges
import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.CardNode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCardsResponse_CardEdgesJsonAdapter(moshi: Moshi) : JsonAdapter<CardEdges>() {
    /**
     * Looked up by reflection on the first decode and reused afterwards; volatile so that a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CardEdges>? = null

    private val options = JsonReader.Options.of("edges")
    private val nullableListOfCardNodeAdapter = moshi.adapter<List<CardNode>>(Types.newParameterizedType(List::class.java, CardNode::class.java), emptySet(),
        "edges")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserCardsResponse.CardEdges").append(')')
    }

    override fun fromJson(reader: JsonReader): CardEdges {
        var edges: List<CardNode>? = null
        // A set bit tells the synthetic constructor to use the property's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clearing bit 0 turns the mask from -1 to -2, so the decoded list is passed
                // instead of the default, even when it is an explicit null.
                0 -> { edges = nullableListOfCardNodeAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<CardEdges> = this.constructorRef
            ?: CardEdges::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER parameter named in the
        // lookup above; if "edges" never appeared, mask0 is still -1 and the null list argument is
        // replaced by the default.
        return localConstructor.newInstance(
                    edges,
                    mask0,
                    null
                    )
    }

    override fun toJson(writer: JsonWriter, value: CardEdges?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("edges")
        nullableListOfCardNodeAdapter.toJson(writer, value.edges)
        writer.endObject()
    }
}
