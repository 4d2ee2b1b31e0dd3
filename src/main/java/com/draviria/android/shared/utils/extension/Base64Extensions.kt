package com.draviria.android.shared.utils.extension

import android.util.Base64

/**
 * The bytes of a Base64 text (as the view model arguments are kept in an intent's extras).
 */
fun String.fromBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)

/**
 * These bytes as Base64 text, the form [fromBase64] reads back.
 */
fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)
