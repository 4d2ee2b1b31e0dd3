package com.draviria.mobile.util.extension.legacy

import android.annotation.SuppressLint
import kotlin.text.toDoubleOrNull as parseDoubleOrNull

/**
 * Java-callable string helpers (StringExtensionsKt.isNullOrEmpty(s), .equals(a, b)).
 */
@SuppressLint("ExtensionFunctionOnNullableType")
fun String?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

@SuppressLint("ExtensionFunctionOnNullableType")
fun String?.equals(other: String?): Boolean = this == other

fun String.toDoubleOrNull(): Double? = parseDoubleOrNull()
