/*
 * Converts between a JSON object and an UmbrellaPlace.Country. Besides the three required strings,
 * it reads an optional gps, an optional region and an optional list of UmbrellaBestCity. Those
 * three are delegated to adapters the constructor's Moshi instance supplies, so their format comes
 * from whatever adapters Moshi holds for those types. Reading collects every null or missing
 * required string and throws them together after the object ends, and writing emits all six names
 * in a fixed order.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * Adapter for [UmbrellaPlace.Country].
 */
class UmbrellaPlace_CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {

	/**
	 * Each name's index here must match the when branch that handles it; cities is index 5.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id",
		"legacyId",
		"name",
		"gps",
		"region",
		"cities"
	)

	/**
	 * One String adapter serves id, legacyId and name.
	 */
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

	private val nullableRegionAdapter: JsonAdapter<UmbrellaPlace.Region?> = moshi.adapter(
		UmbrellaPlace.Region::class.java,
		emptySet(),
		"region"
	)

	/**
	 * The parameterized type asks Moshi for a List adapter whose elements are read and written
	 * through the UmbrellaBestCity adapter.
	 */
	private val nullableListOfUmbrellaBestCityAdapter = moshi.adapter<List<UmbrellaBestCity>?>(
		Types.newParameterizedType(
			List::class.java, UmbrellaBestCity::class.java
		),
		emptySet(),
		"cities"
	)

	override fun fromJson(reader: JsonReader): Any {
		// Being a Set, this drops duplicate messages, so a repeated null key is reported once.
		var errors: Set<String> = emptySet()
		reader.beginObject()
		var id: String? = null
		var legacyId: String? = null
		var name: String? = null
		var gps: UmbrellaGps? = null
		var region: UmbrellaPlace.Region? = null
		var cities: List<UmbrellaBestCity>? = null
		// A true flag means an explicit null was already reported for that field, which prevents a
		// second "missing" message after the loop.
		var idError = false
		var legacyIdError = false
		var nameError = false

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are consumed together with their values, so extra server fields
					// never cause a failure.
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
				// A null or absent region leaves region null. Any error inside the nested object
				// comes from the region adapter and propagates immediately, not through errors.
				4 ->                         region = nullableRegionAdapter.fromJson(reader)
				// A null or absent cities field gives null, not an empty list; an empty JSON array
				// gives an empty list.
				5 ->                         cities = nullableListOfUmbrellaBestCityAdapter.fromJson(reader)
				else -> {}
			}
		}
		reader.endObject()
		// Example: {"id":null,"legacyId":"7"} records the null id during the loop. Here only name
		// is then reported as missing, because idError suppresses a second id message.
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
		// The !! operators hold because errors is empty only when all three strings were read as
		// non-null.
		return UmbrellaPlace.Country(
			id = id!!,
			legacyId = legacyId!!,
			name = name!!,
			gps = gps,
			region = region,
			cities = cities
		)
	}

	override fun toJson(writer: JsonWriter, value: Any?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		// The cast throws ClassCastException for any value that is not a Country.
		value as UmbrellaPlace.Country
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("legacyId")
		stringAdapter.toJson(writer, value.legacyId)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("gps")
		nullableUmbrellaGpsAdapter.toJson(writer, value.gps)
		writer.name("region")
		nullableRegionAdapter.toJson(writer, value.region)
		// A null cities value is passed on as is; whether it is written or omitted depends on the
		// writer's null-serialization setting.
		writer.name("cities")
		nullableListOfUmbrellaBestCityAdapter.toJson(writer, value.cities)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(UmbrellaPlace.Country)"
	}
}
