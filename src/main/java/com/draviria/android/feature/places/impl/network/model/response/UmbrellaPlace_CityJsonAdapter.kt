/*
 * Converts between a JSON object and an UmbrellaPlace.City. The adapter is typed as Any, so
 * callers must cast what it returns. Reading makes one pass over the object's names and matches
 * each against a fixed option list. It stores the values it recognises and skips the rest, and
 * hands gps and country to adapters taken from the constructor's Moshi instance. Null or absent
 * id, legacyId and name are collected as messages and reported together in one JsonDataException
 * after the object closes. Writing always emits all five names in the same fixed order.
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
 * Adapter for [UmbrellaPlace.City].
 */
class UmbrellaPlace_CityJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

	/**
	 * Each name's position in this list is the index selectName returns, and the when branches
	 * below rely on that order. Inserting a name in the middle would shift every later branch.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"legacyId",
		"name",
		"gps",
		"country"
	)

	/**
	 * Adapter used for the [UmbrellaPlace.City.id], [UmbrellaPlace.City.legacyId] and [UmbrellaPlace.City.name] properties
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"id"
	)

	/**
	 * Adapter used for the [UmbrellaPlace.City.gps] property
	 */
	private val nullableUmbrellaGpsAdapter: JsonAdapter<UmbrellaGps?> = moshi.adapter(
		UmbrellaGps::class.java,
		emptySet(),
		"gps"
	)

	/**
	 * Adapter used for the [UmbrellaPlace.City.country] property
	 */
	private val nullableCountryAdapter: JsonAdapter<UmbrellaPlace.Country?> = moshi.adapter(
		UmbrellaPlace.Country::class.java,
		emptySet(),
		"country"
	)

	override fun fromJson(reader: JsonReader): Any {
		// This is a Set, so identical messages, such as two nulls for the same repeated key,
		// appear only once in the thrown text.
		var errors: Set<String> = emptySet()
		reader.beginObject()
		var id: String? = null
		var legacyId: String? = null
		var name: String? = null
		var gps: UmbrellaGps? = null
		var country: UmbrellaPlace.Country? = null
		// These flags record that a field was already reported as an explicit null, so the
		// missing-property checks after the loop do not add a second message for it.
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
					// If a repeated key is null first and "c1" later, id ends up "c1" but idError
					// stays true, and the stored null message still makes the call throw.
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
				// A null or absent gps stays null without any error, and a repeated key keeps the
				// last value read.
				3 ->                     gps = nullableUmbrellaGpsAdapter.fromJson(reader)
				4 ->                     country = nullableCountryAdapter.fromJson(reader)
				else -> {}
			}
		}
		reader.endObject()
		// Example: {"id":"c1","name":null} ends with two messages, one for the null name and one
		// for the missing legacyId, joined by a newline.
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
		// The !! operators cannot fail here: execution only reaches this point when errors is
		// empty, and that requires all three strings to be non-null.
		return UmbrellaPlace.City(
			id = id!!,
			legacyId = legacyId!!,
			name = name!!,
			gps = gps,
			country = country
		)
	}

	override fun toJson(writer: JsonWriter, value: Any?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// The cast throws ClassCastException for any value that is not a City, including other
		// UmbrellaPlace types.
		value as UmbrellaPlace.City
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("legacyId")
		stringAdapter.toJson(writer, value.legacyId)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		// Nullable fields are still named here; whether a null gps appears in the output depends
		// on the writer's null-serialization setting.
		writer.name("gps")
		nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
		writer.name("country")
		nullableCountryAdapter.toJson(writer, value.country)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(UmbrellaPlace.City)"
	}
}
