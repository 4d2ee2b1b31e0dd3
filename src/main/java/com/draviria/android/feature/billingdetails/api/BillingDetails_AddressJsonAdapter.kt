/*
 * Converts BillingDetails.Address to and from JSON with Moshi. fromJson reads keys through the
 * options index and gathers every problem into a set of messages instead of stopping at the first.
 * At the end it throws one JsonDataException that joins the messages with newlines. streetAddress,
 * city, postalCode and countryCode must be present and non-null, while countryState may be absent
 * or null. toJson writes all five names in a fixed order, and both delegate adapters are taken
 * from Moshi once, at construction.
 */
package com.draviria.android.feature.billingdetails.api

import com.draviria.android.shared.base.domain.model.CountryState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingDetails_AddressJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BillingDetails.Address>() {
	/**
	 * selectName returns the position in this list, or -1, so the when branches below must follow
	 * this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("streetAddress",
			"city",
			"postalCode",
			"countryCode",
			"countryState")

	/**
	 * One String adapter serves all four string fields.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"streetAddress")

	private val nullableCountryStateAdapter: JsonAdapter<CountryState?> =
			moshi.adapter(CountryState::class.java, emptySet(), "countryState")

	override fun fromJson(reader: JsonReader): BillingDetails.Address {
		// A set, so identical messages, such as the same key given null twice at one path, are
		// kept once.
		var errors = emptySet<String?>()
		reader.beginObject()
		var streetAddress: String? = null
		var city: String? = null
		var postalCode: String? = null
		var countryCode: String? = null
		var countryState: CountryState? = null
		// Set when a field was present but null, so it is not reported as missing as well.
		var streetAddressNull = false
		var cityNull = false
		var postalCodeNull = false
		var countryCodeNull = false
		while (reader.hasNext()) {
			// A repeated key overwrites the earlier value, because each branch assigns again.
			when (reader.selectName(options)) {
				0 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("streetAddress", "streetAddress", reader).message
						streetAddressNull = true
					} else {
						streetAddress = result
					}
				}
				1 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("city", "city", reader).message
						cityNull = true
					} else {
						city = result
					}
				}
				2 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("postalCode", "postalCode", reader).message
						postalCodeNull = true
					} else {
						postalCode = result
					}
				}
				3 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("countryCode", "countryCode", reader).message
						countryCodeNull = true
					} else {
						countryCode = result
					}
				}
				4 -> {
					// A null is accepted here and sets no flag, so countryState is never reported.
					countryState = nullableCountryStateAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Example: {"city":null} gives one unexpected-null message for city and missing-property
		// messages for the other three, four in all.
		if (!streetAddressNull && streetAddress == null) {
			errors = errors + Util.missingProperty("streetAddress", "streetAddress", reader).message
		}
		if (!cityNull && city == null) {
			errors = errors + Util.missingProperty("city", "city", reader).message
		}
		if (!postalCodeNull && postalCode == null) {
			errors = errors + Util.missingProperty("postalCode", "postalCode", reader).message
		}
		if (!countryCodeNull && countryCode == null) {
			errors = errors + Util.missingProperty("countryCode", "countryCode", reader).message
		}
		if (errors.size != 0) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		// Reached only when all four strings are non-null, because each null or absent case added
		// an error above.
		return BillingDetails.Address(
				streetAddress = streetAddress!!,
				city = city!!,
				postalCode = postalCode!!,
				countryCode = countryCode!!,
				countryState = countryState
		)
	}

	override fun toJson(writer: JsonWriter, value: BillingDetails.Address?) {
		// A null value is refused here; nullable values need the nullSafe wrapper named in the
		// message.
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("streetAddress")
		stringAdapter.toJson(writer, value.streetAddress)
		writer.name("city")
		stringAdapter.toJson(writer, value.city)
		writer.name("postalCode")
		stringAdapter.toJson(writer, value.postalCode)
		writer.name("countryCode")
		stringAdapter.toJson(writer, value.countryCode)
		writer.name("countryState")
		// countryState is written even when it is null, through its nullable adapter.
		nullableCountryStateAdapter.toJson(writer, value.countryState)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(41) {
			append("GeneratedJsonAdapter(").append("BillingDetails.Address").append(')')
		}
	}
}
