/*
 * Decodes the User variant of the viewer, which needs a string "id" and may carry a "cards"
 * connection decoded by the CardEdges adapter. The object is created through a cached reflective
 * constructor with a bitmask, so an absent "cards" key lets the class default apply, while "id"
 * must be present and non-null. Encoding writes both keys in fixed order.
 */
package com.draviria.android.creditcardmanagement.model.network.response

import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.CardEdges
import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse.Viewer.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCardsResponse_Viewer_UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Resolved on the first decode and reused; volatile so that other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    private val options = JsonReader.Options.of("id", "cards")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableCardEdgesAdapter = moshi.adapter<CardEdges>(CardEdges::class.java, emptySet(),
        "cards")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UserCardsResponse.Viewer.User").append(')')
    }

    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var cards: CardEdges? = null
        // A set bit tells the synthetic constructor to use the property's default value
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                            // An explicit JSON null for "id" fails here, while an absent "id" is
                            // caught only after the loop, when the constructor arguments are
                            // built.
                            0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    cards = nullableCardEdgesAdapter.fromJson(reader)
                    // (1L shl 1).inv() is -3 as an Int, so a present "cards" key, even with a null
                    // value, takes the mask from -1 to -3 and bit 1 no longer requests the
                    // default.
                    mask0 = mask0 and ((1L shl 1).inv()).toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<User> = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(String::class.java, CardEdges::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                        id ?: throw Util.missingProperty("id", "id", reader),
                        cards,
                        mask0,
                        null
                        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
                writer.name("id")
        stringAdapter.toJson(writer, value.id)
                writer.name("cards")
        nullableCardEdgesAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
