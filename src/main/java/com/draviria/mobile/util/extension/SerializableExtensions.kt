package com.draviria.mobile.util.extension

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun Serializable.serialize(): ByteArray {
    return ByteArrayOutputStream().use {
        // Closing the object stream first flushes its buffered bytes before toByteArray reads
        // them.
        ObjectOutputStream(it).use { objectOutputStream ->
            objectOutputStream.writeObject(this)
        }

        it.toByteArray()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.deserialize(): T {
    return ByteArrayInputStream(this).use {
        // The cast is unchecked here, so a wrong T fails later where the caller uses the result.
        ObjectInputStream(it).use { objectOutputStream ->
            objectOutputStream.readObject() as T
        }
    }
}
