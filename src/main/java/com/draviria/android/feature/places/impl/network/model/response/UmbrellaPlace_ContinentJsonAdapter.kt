/*
 * Converts between a JSON object and an UmbrellaPlace.Continent, which is the smallest of these
 * shapes: three required strings and an optional gps. Unknown names are skipped. Every null or
 * missing required string is collected into one message set, and one JsonDataException is thrown
 * after the object has been fully consumed. Writing always emits the four names in a fixed order.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * Adapter for [UmbrellaPlace.Continent].
 */
class UmbrellaPlace_ContinentJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

	/**
	 * Indices 0 to 3 in the when below correspond to these names in this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"legacyId",
		"name",
		"gps"
	)

	/**
	 * Adapter used for the [UmbrellaPlace.Continent.id], [UmbrellaPlace.Continent.legacyId] and [UmbrellaPlace.Continent.name] properties
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"id"
	)

	/**
	 * Adapter used for the [UmbrellaPlace.Continent.gps] property
	 */
	private val nullableUmbrellaGpsAdapter: JsonAdapter<UmbrellaGps?> = moshi.adapter(
		UmbrellaGps::class.java,
		emptySet(),
		"gps"
	)

	override fun fromJson(reader: JsonReader): Any {
		// Messages accumulate here instead of being thrown at once, so a single bad payload
		// reports all of its problems together.
		var errors: Set<String> = emptySet()
		reader.beginObject()
		var id: String? = null
		var legacyId: String? = null
		var name: String? = null
		var gps: UmbrellaGps? = null
		// A true flag means the field appeared with a null value. The flag suppresses the later
		// "missing" message, so each field produces at most one message.
		var idError = false
		var legacyIdError = false
		var nameError = false

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					val value = stringAdapter.fromJson(reader)
					if (value != null) {
						id = value
					} else {
						errors += Util.unexpectedNull(
							"id", "id", reader
						).message.toString()
						idError = true
					}
				}
				1 -> {
					val value = stringAdapter.fromJson(reader)
					if (value != null) {
						legacyId = value
					} else {
						errors += Util.unexpectedNull(
							"legacyId", "legacyId", reader
						).message.toString()
						legacyIdError = true
					}
				}
				2 -> {
					val value = stringAdapter.fromJson(reader)
					if (value != null) {
						name = value
					} else {
						errors += Util.unexpectedNull(
							"name", "name", reader
						).message.toString()
						nameError = true
					}
				}
				// A null or absent gps is allowed and leaves gps null.
				3 ->                     gps = nullableUmbrellaGpsAdapter.fromJson(reader)
				else -> {}
			}
		}
		reader.endObject()
		// Example: {"name":"Europe"} produces two messages, for the missing id and the missing
		// legacyId; both appear in one exception.
		if (!idError && id == null) {
			errors += Util.missingProperty("id", "id", reader).message.toString()
		}
		if (!legacyIdError && legacyId == null) {
			errors += Util.missingProperty("legacyId", "legacyId", reader).message.toString()
		}
		if (!nameError && name == null) {
			errors += Util.missingProperty("name", "name", reader).message.toString()
		}
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		// The !! operators are guaranteed by the empty-errors check above, since any null required
		// field would have added a message.
		return UmbrellaPlace.Continent(
			id = id!!,
			legacyId = legacyId!!,
			name = name!!,
			gps = gps
		)
	}

	override fun toJson(writer: JsonWriter, value: Any?) {
		if (value == null) {
			// Null input is rejected here; a nullSafe wrapper handles null before this method is
			// reached.
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		value as UmbrellaPlace.Continent
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("legacyId")
		stringAdapter.toJson(writer, value.legacyId)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("gps")
		nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(UmbrellaPlace.Continent)"
	}
}
