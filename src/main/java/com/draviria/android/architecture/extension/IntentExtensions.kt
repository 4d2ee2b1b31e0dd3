/*
 * Writes PersistentData into Intent extras as Base64 text of its serialized bytes, the form the
 * Bundle and Map readers decode. Arguments go under their fixed key.
 */
package com.draviria.android.architecture.extension

import android.content.Intent
import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toBase64

fun <TData : PersistentData> Intent.putPersistentData(key: String, data: TData): Intent {
    return putExtra(key, data.serialize().toBase64())
}

fun <TArguments : PersistentData> Intent.putArguments(arguments: TArguments): Intent {
    return putPersistentData("view_model_arguments", arguments)
}
