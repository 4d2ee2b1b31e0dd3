package com.draviria.android.shared.utils.extension

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * This object written by Java serialization (its fields must be serializable too).
 */
fun Serializable.serialize(): ByteArray =
    ByteArrayOutputStream().also { bytes -> ObjectOutputStream(bytes).use { it.writeObject(this) } }.toByteArray()

/**
 * The object these bytes hold, as [serialize] wrote it; throws when they hold no such object.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.deserialize(): T = ObjectInputStream(ByteArrayInputStream(this)).use { it.readObject() as T }

/**
 * The elements in an ArrayList (a serializable list).
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
