/*
 * Converts CardTokenizationResponse objects to and from JSON objects with snake_case keys through
 * Moshi. fromJson reads the keys in one pass, matching each against the options table by index and
 * passing its value to a per-type adapter created in the constructor. The nested risk_assessment
 * object goes to whatever adapter the Moshi instance supplies for RiskAssessment. While reading,
 * it records in a bit mask which optional keys appeared, then builds the result through the
 * class's default-arguments constructor, which is found by reflection once and cached. toJson
 * writes all fourteen properties in a fixed order under the same keys.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardTokenizationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CardTokenizationResponse>() {
    /**
     * Each key's position is its branch number in fromJson's when, and for positions 3 to 13 it is
     * also its mask bit, so reordering or inserting a key shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "token",
            "risk_assessment",
            "encrypted_cvv",
            "bin_number",
            "last_4_digits",
            "holder_name",
            "expiration",
            "vendor",
            "issuer",
            "level",
            "type",
            "country_code",
            "pass_luhn_validation")

    /**
     * Typed non-null, but it returns null for a JSON null, so fromJson checks the result and
     * throws unexpectedNull.
     */
    private val statusAdapter: JsonAdapter<CardTokenizationResponse.Status> =
            moshi.adapter(CardTokenizationResponse.Status::class.java, emptySet(), "status")

    /**
     * One nullable adapter serves all eleven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableRiskAssessmentAdapter:
            JsonAdapter<CardTokenizationResponse.RiskAssessment?> =
            moshi.adapter(CardTokenizationResponse.RiskAssessment::class.java, emptySet(),
                            "riskAssessment")

    /**
     * Uses the boxed Boolean class so that a JSON null yields null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passLuhnValidation")

    /**
     * Holds the result of the first reflective lookup. Concurrent first calls may each do the
     * lookup and store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CardTokenizationResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CardTokenizationResponse").append(')')
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. Only status is
     * required.
     */
    override fun fromJson(reader: JsonReader): CardTokenizationResponse {
        var status: CardTokenizationResponse.Status? = null
        var token: String? = null
        var riskAssessment: CardTokenizationResponse.RiskAssessment? = null
        var encryptedCvv: String? = null
        var binNumber: String? = null
        var last4Digits: String? = null
        var holderName: String? = null
        var expiration: String? = null
        var vendor: String? = null
        var issuer: String? = null
        var level: String? = null
        var type: String? = null
        var countryCode: String? = null
        var passLuhnValidation: Boolean? = null
        // A set bit i makes constructor parameter i take its declared default. Starting at -1 sets
        // every bit, and each optional key that is read clears its own bit. For example, reading
        // bin_number (position 4) clears 16, so mask becomes -17.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    riskAssessment = nullableRiskAssessmentAdapter.fromJson(reader)
                }
                3 -> {
                    encryptedCvv = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so a key that is
                    // present but null passes null instead of the default.
                    mask = mask and 8.inv()
                }
                4 -> {
                    binNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    last4Digits = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    holderName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    expiration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    vendor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    issuer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    passLuhnValidation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                -1 -> {
                    // selectName returned -1 for an unknown key, so both the name and its value
                    // are dropped and the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructorRef = this.constructorRef
        if (localConstructorRef == null) {
            // This is the Kotlin default-arguments constructor. Its parameters are the fourteen
            // property types, then an Int for the mask, then the marker class that tells it apart
            // from the primary constructor.
            localConstructorRef = CardTokenizationResponse::class.java.getDeclaredConstructor(
                    CardTokenizationResponse.Status::class.java,
                    String::class.java,
                    CardTokenizationResponse.RiskAssessment::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Arguments must follow the getDeclaredConstructor order exactly, and the trailing null
        // fills the marker slot. A missing status throws here, after the whole object has been
        // consumed.
        val result = localConstructorRef.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                token,
                riskAssessment,
                encryptedCvv,
                binNumber,
                last4Digits,
                holderName,
                expiration,
                vendor,
                issuer,
                level,
                type,
                countryCode,
                passLuhnValidation,
                mask,
                null)
        return result
    }

    /**
     * Null properties are passed to their adapters as null, so whether their keys appear depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CardTokenizationResponse?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("risk_assessment")
        nullableRiskAssessmentAdapter.toJson(writer, value.riskAssessment)
        writer.name("encrypted_cvv")
        nullableStringAdapter.toJson(writer, value.encryptedCvv)
        writer.name("bin_number")
        nullableStringAdapter.toJson(writer, value.binNumber)
        writer.name("last_4_digits")
        nullableStringAdapter.toJson(writer, value.last4Digits)
        writer.name("holder_name")
        nullableStringAdapter.toJson(writer, value.holderName)
        writer.name("expiration")
        nullableStringAdapter.toJson(writer, value.expiration)
        writer.name("vendor")
        nullableStringAdapter.toJson(writer, value.vendor)
        writer.name("issuer")
        nullableStringAdapter.toJson(writer, value.issuer)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("pass_luhn_validation")
        nullableBooleanAdapter.toJson(writer, value.passLuhnValidation)
        writer.endObject()
    }
}
