/*
 * Turns a LocalDate into its ISO-8601 year-month-day text and back, so any serialized field that
 * uses this object is written as one plain string instead of a structured object.
 */
package com.draviria.mobile.events.common.serialization

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // Parse accepts only the ISO form that toString writes and throws on any other text,
        // including an empty string.
        return LocalDate.parse(decoder.decodeString())
    }
}
