/*
 * Reads and writes ContactInfo as a JSON object with five named fields. fromJson collects values
 * by field index and records in a bitmask which fields appeared. It then builds the object through
 * Kotlin's default-argument constructor, so absent fields keep their declared defaults. That
 * constructor is found by reflection on first use and cached. toJson always writes all five fields
 * in declaration order.
 */
package com.draviria.android.booking.model.bookflight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactInfo>() {

	/**
	 * selectName returns indices in this order, so the when branches 0 to 4 must match it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"email",
			"contactPerson",
			"phoneCode",
			"phoneNumber",
			"countryCode"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

	private val nullablePassengerAdapter: JsonAdapter<Passenger?> = moshi.adapter(Passenger::class.java, emptySet(), "contactPerson")

	@Volatile
	private var constructorRef: Constructor<ContactInfo>? = null

	override fun toString(): String {
		return "GeneratedJsonAdapter(ContactInfo)"
	}

	override fun fromJson(reader: JsonReader): ContactInfo {
		var email: String? = null
		var contactPerson: Passenger? = null
		var phoneCode: String? = null
		var phoneNumber: String? = null
		var countryCode: String? = null
		// All bits set means every parameter takes its default, and each field that is read clears
		// its own bit.
		var mask: Int = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null for a string field throws instead of falling back to
					// "".
					email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
					// Clears bit 0. If only email and phoneCode arrive, bits 0 and 2 are cleared
					// and the other three fields use their defaults.
					mask = mask and 0xfffffffeL.toInt()
				}
				1 -> {
					// contactPerson is nullable, so an explicit null is accepted here.
					contactPerson = nullablePassengerAdapter.fromJson(reader)
					mask = mask and 0xfffffffdL.toInt()
				}
				2 -> {
					phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode", "phoneCode", reader)
					mask = mask and 0xfffffffbL.toInt()
				}
				3 -> {
					phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
					mask = mask and 0xfffffff7L.toInt()
				}
				4 -> {
					countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
					mask = mask and 0xffffffefL.toInt()
				}
				-1 -> {
					// Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Reflection runs only when no constructor is cached yet, and later calls reuse the stored
		// reference.
		constructorRef = constructorRef
				?: ContactInfo::class.java.getDeclaredConstructor(
						String::class.java,
						Passenger::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
				).also {
					this.constructorRef = it
				}

		// Fields that were never read are passed as null but still have their mask bits set, so
		// the constructor replaces them with defaults. The final argument fills the marker
		// parameter and is passed as null.
		return constructorRef!!.newInstance(
				email,
				contactPerson,
				phoneCode,
				phoneNumber,
				countryCode,
				mask,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value: ContactInfo?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("email")
		stringAdapter.toJson(writer, value.email)
		writer.name("contactPerson")
		nullablePassengerAdapter.toJson(writer, value.contactPerson)
		writer.name("phoneCode")
		stringAdapter.toJson(writer, value.phoneCode)
		writer.name("phoneNumber")
		stringAdapter.toJson(writer, value.phoneNumber)
		writer.name("countryCode")
		stringAdapter.toJson(writer, value.countryCode)
		writer.endObject()
	}
}
