/*
 * Converts objects to and from byte arrays with Java serialization. It uses stream subclasses that
 * write kotlinx-datetime dates as their ISO text and parse them back on read. The date-handling
 * streams are private, so serialize and deserialize are the only entry points.
 */
package com.draviria.mobile.util.extension

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

fun Serializable.serialize(): ByteArray {
    return ByteArrayOutputStream().use {
        // Closing the object stream flushes its buffered output, so toByteArray below sees every
        // byte.
        KotlinDatesOutputStream(it).use { objectOutputStream ->
            objectOutputStream.writeObject(this)
        }

        it.toByteArray()
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.deserialize(): T {
    return ByteArrayInputStream(this).use {
        KotlinDatesInputStream(it).use { objectOutputStream ->
            objectOutputStream.readObject() as T
        }
    }
}

/**
 * kotlinx-datetime's dates (in the version the app builds with) are not java.io.Serializable: in
 * the stream they stand as their ISO text and are read back as the same dates.
 */
private class KotlinDate(val iso: String, val withTime: Boolean) : Serializable

private class KotlinDatesOutputStream(output: OutputStream) : ObjectOutputStream(output) {

    init {
        // Without this call, replaceObject is never consulted.
        enableReplaceObject(true)
    }

    override fun replaceObject(obj: Any?): Any? = when (obj) {
        is LocalDate -> KotlinDate(obj.toString(), withTime = false)
        is LocalDateTime -> KotlinDate(obj.toString(), withTime = true)
        else -> obj
    }
}

private class KotlinDatesInputStream(input: InputStream) : ObjectInputStream(input) {

    init {
        // This call is needed for resolveObject to run.
        enableResolveObject(true)
    }

    override fun resolveObject(obj: Any?): Any? = when {
        obj !is KotlinDate -> obj
        obj.withTime -> LocalDateTime.parse(obj.iso)
        else -> LocalDate.parse(obj.iso)
    }
}
