/*
 * Converts between a JSON object and an UmbrellaPlace.Region. It reads three required strings plus
 * an optional gps and an optional nested continent, both read through adapters taken from the
 * given Moshi instance. Problems with the required strings are gathered across the whole object
 * and thrown as one newline-joined JsonDataException only after endObject. Writing emits the five
 * names in a fixed order.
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
 * Adapter for [UmbrellaPlace.Region].
 */
class UmbrellaPlace_RegionJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

	/**
	 * Each name's position is the index that selectName returns, so this order and the when
	 * branches must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"legacyId",
		"name",
		"gps",
		"continent"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"id"
	)

	private val nullableUmbrellaGpsAdapter: JsonAdapter<UmbrellaGps?> = moshi.adapter(
		UmbrellaGps::class.java,
		emptySet(),
		"gps"
	)

	/**
	 * Continent values are read and written by whichever adapter Moshi returns for
	 * UmbrellaPlace.Continent.
	 */
	private val nullableContinentAdapter: JsonAdapter<UmbrellaPlace.Continent?> = moshi.adapter(
		UmbrellaPlace.Continent::class.java,
		emptySet(),
		"continent"
	)

	override fun fromJson(reader: JsonReader): Any {
		// Errors are collected rather than thrown at once, so every bad required field in the
		// object is reported in one exception.
		var errors: Set<String> = emptySet()
		reader.beginObject()
		var id: String? = null
		var legacyId: String? = null
		var name: String? = null
		var gps: UmbrellaGps? = null
		var continent: UmbrellaPlace.Continent? = null
		// The flags separate a field sent as null from a field never sent, so each field yields at
		// most one message.
		var idError = false
		var legacyIdError = false
		var nameError = false

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// A name outside the option list is skipped together with its value, whatever
					// the value's depth.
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
				3 ->                         gps = nullableUmbrellaGpsAdapter.fromJson(reader)
				// A null or absent continent stays null. A later duplicate key overwrites the
				// earlier value.
				4 ->                         continent = nullableContinentAdapter.fromJson(reader)
				else -> {}
			}
		}
		reader.endObject()
		// Example: {"id":"r1","legacyId":null} gives one null message for legacyId and one missing
		// message for name, so the call throws with two lines.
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
		// The !! operators are safe only because the errors check above returns early whenever a
		// required string is null.
		return UmbrellaPlace.Region(
			id = id!!,
			legacyId = legacyId!!,
			name = name!!,
			gps = gps,
			continent = continent
		)
	}

	override fun toJson(writer: JsonWriter, value: Any?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// The cast throws ClassCastException for any non-Region value.
		value as UmbrellaPlace.Region
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("legacyId")
		stringAdapter.toJson(writer, value.legacyId)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("gps")
		nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
		writer.name("continent")
		nullableContinentAdapter.toJson(writer, value.continent)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(UmbrellaPlace.Region)"
	}
}
