/*
 * Turns a LocalTime into ISO-8601 hour-minute text and back, so fields that use this object are
 * written as one string; seconds and fractions appear only when they are nonzero.
 */
package com.draviria.mobile.events.common.serialization

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalTime) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalTime {
        // Parse accepts the same shapes that toString produces and throws on other text, so a
        // round trip gives back the same value.
        return LocalTime.parse(decoder.decodeString())
    }
}
