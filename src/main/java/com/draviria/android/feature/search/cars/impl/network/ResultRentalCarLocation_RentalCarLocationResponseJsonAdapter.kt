/*
 * Reads and writes the "results" object of the rental-cars location answer. The "docs" list goes
 * through a list adapter for the location details, "numFound" goes through Moshi's Int adapter,
 * and any other key is skipped. fromJson records in a bit mask which of the two keys appeared, so
 * a missing key leaves that parameter's default (an empty list or zero). The reflected constructor
 * is cached in a volatile field. toJson writes both keys in a fixed order and refuses a null
 * value.
 */
package com.draviria.android.feature.search.cars.impl.network

import com.draviria.android.feature.search.cars.impl.network.ResultRentalCarLocation.RentalCarLocationResponse
import com.draviria.android.feature.search.cars.impl.network.ResultRentalCarLocation.RentalCarLocationResponse.DetailRentalCarLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResultRentalCarLocation_RentalCarLocationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentalCarLocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("docs", "numFound")

    private val listOfDetailRentalCarLocationAdapter:
            JsonAdapter<List<RentalCarLocationResponse.DetailRentalCarLocation>> =
                moshi.adapter(Types.newParameterizedType(List::class.java,
                DetailRentalCarLocation::class.java), emptySet(), "docs")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "numFound")

    @Volatile
    private var constructorRef: Constructor<RentalCarLocationResponse>? = null

    override fun toString(): String {
        return buildString(71) {
            append("GeneratedJsonAdapter(").append("ResultRentalCarLocation.RentalCarLocationResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RentalCarLocationResponse {
        var docs: List<DetailRentalCarLocation>? = null
        // This only fills the primitive parameter. While bit 1 is still set, the constructor
        // ignores it and uses the default zero.
        var numFound: Int = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    docs = this.listOfDetailRentalCarLocationAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("docs", "docs", reader)
                    // Bit 0 stands for docs: with only "docs" present mask0 ends as -2, and with
                    // both keys it ends as -4.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A null count throws instead of falling back to zero.
                    numFound = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("numFound", "numFound", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Always goes through the synthetic default-args constructor, passing the mask of fields that were read
        val localConstructor: Constructor<RentalCarLocationResponse>? = this.constructorRef
        // The arguments are docs, numFound, the mask and the marker slot passed as null. A race
        // between threads only repeats the reflective lookup.
        return (localConstructor ?: RentalCarLocationResponse::class.java.getDeclaredConstructor(
				List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
					docs, numFound, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RentalCarLocationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docs")
        this.listOfDetailRentalCarLocationAdapter.toJson(writer, value.docs)
        writer.name("numFound")
        this.intAdapter.toJson(writer, value.numFound)
        writer.endObject()
    }
}
