/*
 * Lets nullable receivers call equals; null equals null yields true.
 */
package com.draviria.android.shared.utils.extension.legacy

import android.annotation.SuppressLint

@SuppressLint("ExtensionFunctionOnNullableType")
public fun Any?.equals(other: Any?): Boolean {
    return this == other
}
