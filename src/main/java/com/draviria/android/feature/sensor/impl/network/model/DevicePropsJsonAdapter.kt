/*
 * Converts between JSON objects and DeviceProps with Moshi. One String adapter, one Int adapter
 * and one Boolean adapter are fetched once in the constructor and serve all twelve properties.
 * fromJson reads keys in any order into nullable locals. It collects a message for every null or
 * absent required field instead of stopping at the first, and throws them all together before
 * building the object. toJson writes all twelve keys back under the same names that fromJson
 * matches, and the adapter keeps no state between calls.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the three value adapters during construction and is
 * not kept as a field.
 */
class DevicePropsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceProps>() {

    /**
     * The position of each key is the index that selectName returns, so the when branches 0 to 11
     * in fromJson must keep this order. For example, "simState" sits at index 3 and branch 3 reads
     * it with intAdapter, so a new key needs a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "qemu",
            "mountFile",
            "firstProp",
            "simState",
            "gps",
            "ethernet",
            "touchscreen",
            "accelerometer",
            "nfc",
            "wifi",
            "gyroscope",
            "operator"
        )

    /**
     * One instance is shared by qemu, mountFile, firstProp and operator, and the field name passed
     * is only that of the first user.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "qemu"
    )

    /**
     * This is the primitive int adapter, used only for simState.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "simState"
    )

    /**
     * This is the primitive boolean adapter, shared by the seven Boolean properties from gps to
     * gyroscope.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "gps"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DeviceProps)"

    /**
     * Each property stays in a nullable local until the whole object is read, so an absent key can
     * be told apart from a delivered value. The method then either throws every collected problem
     * as one JsonDataException or builds DeviceProps.
     */
    override fun fromJson(reader: JsonReader): DeviceProps? {
        var qemu: String? = null
        var mountFile: String? = null
        var firstProp: String? = null
        var simState: Int? = null
        var gps: Boolean? = null
        var ethernet: Boolean? = null
        var touchscreen: Boolean? = null
        var accelerometer: Boolean? = null
        var nfc: Boolean? = null
        var wifi: Boolean? = null
        var gyroscope: Boolean? = null
        var operator_: String? = null
        // flagN is set only when key N was present with a JSON null. It stops the missing-property
        // check after the loop from adding a second message for the same field, so a null field
        // reports unexpectedNull and an absent one reports missingProperty.
        var flag0 = false
        var flag1 = false
        var flag2 = false
        var flag3 = false
        var flag4 = false
        var flag5 = false
        var flag6 = false
        var flag7 = false
        var flag8 = false
        var flag9 = false
        var flag10 = false
        var flag11 = false
        // Messages are held in a Set, so an identical message produced twice, such as the same
        // null key repeated at the same path, is kept only once.
        var errors = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key is read again and a later non-null value overwrites the earlier
                // one. A null records an error but leaves any earlier value in place, and the
                // parse still fails because the error set is no longer empty.
                0 ->
                    when (val v = this.stringAdapter.fromJson(reader)) {
                        null -> {
                            flag0 = true
                            // Util.unexpectedNull builds an exception only so its message can be
                            // taken. Collecting messages instead of throwing lets one object
                            // report every bad field at once.
                            errors = errors + Util.unexpectedNull(
                                "qemu",
                                "qemu",
                                reader
                            ).message
                        }

                        else ->
                            qemu = v
                    }

                1 ->
                    when (val v = this.stringAdapter.fromJson(reader)) {
                        null -> {
                            flag1 = true
                            errors = errors + Util.unexpectedNull(
                                "mountFile",
                                "mountFile",
                                reader
                            ).message
                        }

                        else ->
                            mountFile = v
                    }

                2 ->
                    when (val v = this.stringAdapter.fromJson(reader)) {
                        null -> {
                            flag2 = true
                            errors = errors + Util.unexpectedNull(
                                "firstProp",
                                "firstProp",
                                reader
                            ).message
                        }

                        else ->
                            firstProp = v
                    }

                // simState is the only Int property, and intAdapter reads it as a JSON number.
                3 ->
                    when (val v = this.intAdapter.fromJson(reader)) {
                        null -> {
                            flag3 = true
                            errors = errors + Util.unexpectedNull(
                                "simState",
                                "simState",
                                reader
                            ).message
                        }

                        else ->
                            simState = v
                    }

                // Branches 4 to 10 all read through booleanAdapter and treat a JSON null the same
                // way as the String fields do.
                4 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag4 = true
                            errors = errors + Util.unexpectedNull(
                                "gps",
                                "gps",
                                reader
                            ).message
                        }

                        else ->
                            gps = v
                    }

                5 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag5 = true
                            errors = errors + Util.unexpectedNull(
                                "ethernet",
                                "ethernet",
                                reader
                            ).message
                        }

                        else ->
                            ethernet = v
                    }

                6 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag6 = true
                            errors = errors + Util.unexpectedNull(
                                "touchscreen",
                                "touchscreen",
                                reader
                            ).message
                        }

                        else ->
                            touchscreen = v
                    }

                7 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag7 = true
                            errors = errors + Util.unexpectedNull(
                                "accelerometer",
                                "accelerometer",
                                reader
                            ).message
                        }

                        else ->
                            accelerometer = v
                    }

                8 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag8 = true
                            errors = errors + Util.unexpectedNull(
                                "nfc",
                                "nfc",
                                reader
                            ).message
                        }

                        else ->
                            nfc = v
                    }

                9 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag9 = true
                            errors = errors + Util.unexpectedNull(
                                "wifi",
                                "wifi",
                                reader
                            ).message
                        }

                        else ->
                            wifi = v
                    }

                10 ->
                    when (val v = this.booleanAdapter.fromJson(reader)) {
                        null -> {
                            flag10 = true
                            errors = errors + Util.unexpectedNull(
                                "gyroscope",
                                "gyroscope",
                                reader
                            ).message
                        }

                        else ->
                            gyroscope = v
                    }

                // The JSON key is "operator" while the local is operator_. The error helpers
                // receive both names, property name first and JSON name second.
                11 ->
                    when (val v = this.stringAdapter.fromJson(reader)) {
                        null -> {
                            flag11 = true
                            errors = errors + Util.unexpectedNull(
                                "operator_",
                                "operator",
                                reader
                            ).message
                        }

                        else ->
                            operator_ = v
                    }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for whatever the caller reads next.
        reader.endObject()
        // A field counts as missing only when it never arrived non-null and was not already
        // reported as null. For example, {"qemu":null} with no other keys gives one unexpectedNull
        // message for qemu and eleven missingProperty messages for the rest.
        if (!flag0 && qemu == null) {
            errors = errors + Util.missingProperty("qemu", "qemu", reader).message
        }
        if (!flag1 && mountFile == null) {
            errors = errors + Util.missingProperty(
                "mountFile",
                "mountFile",
                reader
            ).message
        }
        if (!flag2 && firstProp == null) {
            errors = errors + Util.missingProperty(
                "firstProp",
                "firstProp",
                reader
            ).message
        }
        if (!flag3 && simState == null) {
            errors = errors + Util.missingProperty(
                "simState",
                "simState",
                reader
            ).message
        }
        if (!flag4 && gps == null) {
            errors = errors + Util.missingProperty("gps", "gps", reader).message
        }
        if (!flag5 && ethernet == null) {
            errors = errors + Util.missingProperty(
                "ethernet",
                "ethernet",
                reader
            ).message
        }
        if (!flag6 && touchscreen == null) {
            errors = errors + Util.missingProperty(
                "touchscreen",
                "touchscreen",
                reader
            ).message
        }
        if (!flag7 && accelerometer == null) {
            errors = errors + Util.missingProperty(
                "accelerometer",
                "accelerometer",
                reader
            ).message
        }
        if (!flag8 && nfc == null) {
            errors = errors + Util.missingProperty("nfc", "nfc", reader).message
        }
        if (!flag9 && wifi == null) {
            errors = errors + Util.missingProperty("wifi", "wifi", reader).message
        }
        if (!flag10 && gyroscope == null) {
            errors = errors + Util.missingProperty(
                "gyroscope",
                "gyroscope",
                reader
            ).message
        }
        // operator is checked with the same property-name and JSON-name pair used in the read
        // loop.
        if (!flag11 && operator_ == null) {
            errors = errors + Util.missingProperty(
                "operator_",
                "operator",
                reader
            ).message
        }
        // Reaching the DeviceProps branch means the error set is empty, which implies every local
        // was assigned a non-null value, so none of the !! assertions can throw.
        return when {
            errors.isNotEmpty() -> {
                // All collected messages are joined one per line into a single exception, so the
                // caller sees every bad or absent field, not just the first.
                throw JsonDataException(
                    errors.joinToString("\n")
                )
            }

            else ->
                DeviceProps(
                    qemu = qemu!!,
                    mountFile = mountFile!!,
                    firstProp = firstProp!!,
                    simState = simState!!,
                    gps = gps!!,
                    ethernet = ethernet!!,
                    touchscreen = touchscreen!!,
                    accelerometer = accelerometer!!,
                    nfc = nfc!!,
                    wifi = wifi!!,
                    gyroscope = gyroscope!!,
                    operator = operator_!!
                )
        }
    }

    /**
     * Every property is written because none is optional or defaulted, so each of the twelve keys
     * always appears in the output.
     */
    override fun toJson(writer: JsonWriter, value: DeviceProps?) {
        // A null value is refused here rather than written as JSON null, so nullable output
        // requires the adapter to be wrapped.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, although fromJson does not depend on key
        // order.
        writer.beginObject()
        writer.name("qemu")
        this.stringAdapter.toJson(writer, value.qemu)
        writer.name("mountFile")
        this.stringAdapter.toJson(writer, value.mountFile)
        writer.name("firstProp")
        this.stringAdapter.toJson(writer, value.firstProp)
        writer.name("simState")
        // simState goes through the primitive int adapter and comes out as a JSON number.
        this.intAdapter.toJson(writer, value.simState)
        writer.name("gps")
        this.booleanAdapter.toJson(writer, value.gps)
        writer.name("ethernet")
        this.booleanAdapter.toJson(writer, value.ethernet)
        writer.name("touchscreen")
        this.booleanAdapter.toJson(writer, value.touchscreen)
        writer.name("accelerometer")
        this.booleanAdapter.toJson(writer, value.accelerometer)
        writer.name("nfc")
        this.booleanAdapter.toJson(writer, value.nfc)
        writer.name("wifi")
        this.booleanAdapter.toJson(writer, value.wifi)
        writer.name("gyroscope")
        this.booleanAdapter.toJson(writer, value.gyroscope)
        // The Kotlin property is operator, and it is written under the same key that options
        // matches at index 11.
        writer.name("operator")
        this.stringAdapter.toJson(writer, value.operator)
        writer.endObject()
    }
}
