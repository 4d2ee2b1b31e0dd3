/*
 * Reads and writes PersistentData in plain string maps. It uses the same Base64 text of serialized
 * bytes as the Bundle and Intent helpers, and the same arguments key.
 */
package com.draviria.android.architecture.extension

import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.util.extension.deserialize
import com.draviria.mobile.util.extension.fromBase64
import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toBase64

fun <TData : PersistentData> Map<String, Any?>.getPersistentData(key: String): TData? {
    // A missing key or a value that is not a String yields null rather than throwing.
    return get(key)
        .let { it as? String }
        ?.fromBase64()
        ?.deserialize()
}

fun <TArguments : PersistentData> Map<String, Any?>.getArguments(): TArguments? {
    return getPersistentData("view_model_arguments")
}

fun <TArguments : PersistentData> createArgumentsMap(
    arguments: TArguments,
): Map<String, Any> = mapOf("view_model_arguments" to arguments.serialize().toBase64())

fun <TArguments : PersistentData> Map<String, Any?>.withArguments(arguments: TArguments): Map<String, Any?> {
    return withKeyValue("view_model_arguments", arguments.serialize().toBase64())
}

fun Map<String, Any?>.withKeyValue(key: String, value: Any?): Map<String, Any?> {
    // Works on a copy, so the receiver is unchanged; an existing key is overwritten.
    return toMutableMap().also {
        it[key] = value
    }.toMap()
}
