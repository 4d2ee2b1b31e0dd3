/*
 * Reads view-model arguments from a SavedStateHandle under one fixed key. A Base64 serialized
 * string is decoded on first access and the decoded object is stored back for later calls.
 */
package com.draviria.android.architecture.extension

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.util.extension.deserialize
import com.draviria.mobile.util.extension.fromBase64

fun <T : PersistentData> SavedStateHandle.getArguments(defaultValue : () -> T) : T = synchronized(this) {
    get<Any?>("view_model_arguments").let { start ->
        when(start) {
            is String -> start.fromBase64().deserialize<T>().also { newValue -> set("view_model_arguments", newValue) }
            // The default factory runs only when the key is absent, and its result is stored so
            // later calls return the same object.
            null -> defaultValue().also { new -> set("view_model_arguments", new) }
            else -> @Suppress("UNCHECKED_CAST") (start as T)
        }
    }
}
