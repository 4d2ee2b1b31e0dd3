/*
 * Converts BillingDetails.CompanyBillingDetails to and from JSON with Moshi, in the same way as
 * the address adapter. The difference is that all five fields are required, including address.
 * fromJson gathers null and missing-field messages into one set and throws a single
 * JsonDataException at the end. The nested address is read and written by the Moshi adapter for
 * BillingDetails.Address. That adapter is taken at construction and shared by both directions, and
 * toJson writes the five names in a fixed order.
 */
package com.draviria.android.feature.billingdetails.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingDetails_CompanyBillingDetailsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BillingDetails.CompanyBillingDetails>() {
	/**
	 * The indexes 0 to 4 returned by selectName follow this order and must match the when
	 * branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"companyName",
			"companyId",
			"taxId",
			"address")

	/**
	 * One String adapter serves id, companyName, companyId and taxId.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"id")

	private val addressAdapter: JsonAdapter<BillingDetails.Address> =
			moshi.adapter(BillingDetails.Address::class.java, emptySet(), "address")

	override fun fromJson(reader: JsonReader): BillingDetails.CompanyBillingDetails {
		// A set, so duplicate messages appear once in the final exception text.
		var errors = emptySet<String?>()
		reader.beginObject()
		var id: String? = null
		var companyName: String? = null
		var companyId: String? = null
		var taxId: String? = null
		var address: BillingDetails.Address? = null
		// Set when a field was present but null, so it is not reported as missing as well.
		var idNull = false
		var companyNameNull = false
		var companyIdNull = false
		var taxIdNull = false
		var addressNull = false
		while (reader.hasNext()) {
			// A repeated key overwrites the earlier value, because each branch assigns again.
			when (reader.selectName(options)) {
				0 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("id", "id", reader).message
						idNull = true
					} else {
						id = result
					}
				}
				1 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("companyName", "companyName", reader).message
						companyNameNull = true
					} else {
						companyName = result
					}
				}
				2 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("companyId", "companyId", reader).message
						companyIdNull = true
					} else {
						companyId = result
					}
				}
				3 -> {
					val result = stringAdapter.fromJson(reader)
					if (result == null) {
						errors = errors + Util.unexpectedNull("taxId", "taxId", reader).message
						taxIdNull = true
					} else {
						taxId = result
					}
				}
				4 -> {
					// If the nested address itself is invalid, its adapter throws at this point,
					// so its errors are not merged with the messages collected here.
					val result = addressAdapter.fromJson(reader)
					if (result == null) {
						// An explicit null address is an error, unlike countryState inside the
						// address.
						errors = errors + Util.unexpectedNull("address", "address", reader).message
						addressNull = true
					} else {
						address = result
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Example: {"id":"1","address":null} gives unexpected-null for address and
		// missing-property for companyName, companyId and taxId.
		if (!idNull && id == null) {
			errors = errors + Util.missingProperty("id", "id", reader).message
		}
		if (!companyNameNull && companyName == null) {
			errors = errors + Util.missingProperty("companyName", "companyName", reader).message
		}
		if (!companyIdNull && companyId == null) {
			errors = errors + Util.missingProperty("companyId", "companyId", reader).message
		}
		if (!taxIdNull && taxId == null) {
			errors = errors + Util.missingProperty("taxId", "taxId", reader).message
		}
		if (!addressNull && address == null) {
			errors = errors + Util.missingProperty("address", "address", reader).message
		}
		if (errors.size != 0) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		// Reached only when all five values are non-null, because every null or absent case added
		// an error above.
		return BillingDetails.CompanyBillingDetails(
				id = id!!,
				companyName = companyName!!,
				companyId = companyId!!,
				taxId = taxId!!,
				address = address!!
		)
	}

	override fun toJson(writer: JsonWriter, value: BillingDetails.CompanyBillingDetails?) {
		// A null value is refused; nullable values need the nullSafe wrapper named in the message.
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("companyName")
		stringAdapter.toJson(writer, value.companyName)
		writer.name("companyId")
		stringAdapter.toJson(writer, value.companyId)
		writer.name("taxId")
		stringAdapter.toJson(writer, value.taxId)
		writer.name("address")
		addressAdapter.toJson(writer, value.address)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(54) {
			append("GeneratedJsonAdapter(").append("BillingDetails.CompanyBillingDetails").append(')')
		}
	}
}
