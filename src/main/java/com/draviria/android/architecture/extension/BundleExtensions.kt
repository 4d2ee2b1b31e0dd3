/*
 * Stores PersistentData in a Bundle as Base64 text of its serialized bytes, and reads it back by
 * reversing those steps. The arguments helpers use one fixed key, which the Intent and Map helpers
 * share.
 */
package com.draviria.android.architecture.extension

import android.os.Bundle
import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.util.extension.deserialize
import com.draviria.mobile.util.extension.fromBase64
import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toBase64

fun <TData : PersistentData> Bundle.getPersistentData(key: String): TData? {
    // A missing key and a null stored string both yield null.
    return if (containsKey(key))
        getString(key)?.fromBase64()?.deserialize()
    else
        null
}

fun <TData : PersistentData> Bundle.putPersistentData(key: String, data: TData?): Bundle {
    val asByteArray = data?.let {
        it.serialize()
    }
    val asString = asByteArray?.toBase64()

    // Null data stores null under the key instead of removing it, so containsKey still returns
    // true.
    putString(key, asString)
    return this
}

fun <TArguments : PersistentData> Bundle.getArguments(): TArguments? {
    return getPersistentData("view_model_arguments")
}

fun <TArguments : PersistentData> Bundle.putArguments(data: TArguments?): Bundle {
    return putPersistentData("view_model_arguments", data)
}

fun Bundle?.toMap(): Map<String, Any?> {
    return this?.keySet()?.associateWith(this::get) ?: emptyMap()
}
