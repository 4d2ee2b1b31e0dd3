/*
 * Encodes one flat serializable object into Firebase parameters, turning each primitive property
 * into a parameter keyed by its serial name. An instance handles a single object, since the root
 * flag is never reset.
 */
package com.draviria.android.feature.tracking.sender.domain.firebase

import com.google.firebase.analytics.ParametersBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.EmptySerializersModule

/**
 * Simple Firebase params encoder with support of only primitives values.
 */
internal class FirebaseParamsEncoder(
    private val builder: ParametersBuilder,
) : AbstractEncoder() {

    override val serializersModule: SerializersModule = EmptySerializersModule()

    /**
     * Lets only the first structure through; any nested object, list or map after it fails the
     * require.
     */
    private var rootElement: Boolean = true
    /**
     * Set by encodeElement just before each value call, so every param is keyed by that property's
     * serial name.
     */
    private var elementName: String = ""

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        elementName = descriptor.getElementName(index)
        return true
    }

    override fun encodeNull() {
        // Null values are not sent
    }

    /**
     * Booleans go as "true"/"false" strings; integer types widen to Long and Float to Double, the
     * numeric types the builder takes.
     */
    override fun encodeBoolean(value: Boolean) = builder.param(elementName, value.toString())
    override fun encodeByte(value: Byte) = builder.param(elementName, value.toLong())
    override fun encodeShort(value: Short) = builder.param(elementName, value.toLong())
    override fun encodeInt(value: Int) = builder.param(elementName, value.toLong())
    override fun encodeLong(value: Long) = builder.param(elementName, value)
    override fun encodeFloat(value: Float) = builder.param(elementName, value.toDouble())
    override fun encodeDouble(value: Double) = builder.param(elementName, value)
    override fun encodeChar(value: Char) = builder.param(elementName, value.toString())
    /**
     * Strings are cut to their first 100 characters.
     */
    override fun encodeString(value: String) = builder.param(elementName, value.take(100))
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        builder.param(elementName, enumDescriptor.getElementName(index))
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        require(rootElement) { "Nested elements are not supported." }
        rootElement = false
        return this
    }
}
