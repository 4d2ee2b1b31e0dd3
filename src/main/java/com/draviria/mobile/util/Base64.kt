package com.draviria.mobile.util

/**
 * The platform codec; encodeToString/decode with DEFAULT flags as the string extensions use them.
 */
typealias Base64 = android.util.Base64
