/*
 * Writes go straight through the built-in list serializer, because an ImmutableList is a List;
 * reads build a plain list first and then copy it into an immutable one.
 */
package com.draviria.android.feature.messages.api.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * An ImmutableList as a plain list: kotlinx.serialization has no serializer for it of its own.
 */
class ImmutableListSerializer<T>(elementSerializer: KSerializer<T>) : KSerializer<ImmutableList<T>> {

    private val listSerializer = ListSerializer(elementSerializer)

    /**
     * Reusing the list's descriptor makes the encoded form the same as an ordinary list's, so the
     * same data reads back as either type.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ImmutableList<T>) = listSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): ImmutableList<T> = listSerializer.deserialize(decoder).toImmutableList()
}
