/*
 * Reads and appends query parameters in URL strings, and decodes a value only when a single
 * parameter is fetched.
 */
package com.draviria.mobile.util.extension

import java.net.URLDecoder

fun String.getParameters(): Map<String, String?> {
    return this.split("?")
        .getOrElse(1) { return mapOf() }
        .split("&")
        .associate {
            val parts = it.split("=")
            // A key without '=' maps to null, and when keys repeat the last one wins.
            parts[0] to parts.getOrElse(1) { null }
        }
}

fun String.getParameter(name: String): String? {
    val encodedParameterValue = getParameters()[name]
    return encodedParameterValue?.let { URLDecoder.decode(it, Charsets.UTF_8.name()) }
}

fun String.appendParameter(name: String, value: String): String {
    val separator = if (isNotEmpty() && contains("?")) "&" else "?"
    return this + separator + "$name=$value"
}
