/*
 * Reads and writes a Viewer.User as a JSON object with "id" and "travelers" fields. fromJson
 * collects the fields in any order and skips unknown names. It then builds the object through a
 * cached reflective constructor, which takes a bitmask saying which parameters fall back to their
 * defaults. toJson writes both fields back in a fixed order.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserTravelersResponse_Viewer_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTravelersResponse.Viewer.User>() {
    /**
     * selectName returns 0 for "id", 1 for "travelers" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "travelers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableTravelerEdgesAdapter: JsonAdapter<UserTravelersResponse.TravelerEdges?> =
            moshi.adapter(UserTravelersResponse.TravelerEdges::class.java, emptySet(), "travelers")
    @Volatile
    private var constructorRef: Constructor<UserTravelersResponse.Viewer.User>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UserTravelersResponse.Viewer.User")
            append(')')
    }

    public override fun fromJson(reader: JsonReader): UserTravelersResponse.Viewer.User {
        var id: String? = null
        var travelers: UserTravelersResponse.TravelerEdges? = null
        // All bits start set, meaning each parameter uses its default. Reading "travelers" clears
        // bit 1: -1 and 0xfffffffd gives 0xfffffffd, so the passed travelers value is used, even
        // when it is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null id is rejected here, while an absent id is rejected
                    // later by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    travelers = nullableTravelerEdgesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is looked up once and kept in constructorRef. Its parameters are id,
        // travelers, the mask and a marker, which is passed as null.
        val localConstructor: Constructor<UserTravelersResponse.Viewer.User> = this.constructorRef ?: UserTravelersResponse.Viewer.User::class.java.getDeclaredConstructor(String::class.java, UserTravelersResponse.TravelerEdges::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            travelers,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value: UserTravelersResponse.Viewer.User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("travelers")
        nullableTravelerEdgesAdapter.toJson(writer, value.travelers)
        writer.endObject()
    }
}
