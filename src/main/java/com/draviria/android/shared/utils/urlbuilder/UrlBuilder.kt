package com.draviria.android.shared.utils.urlbuilder

import com.draviria.android.shared.utils.extension.containsIgnoreCase

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import timber.log.Timber

open class UrlBuilder {

    protected var urlBase = ""

    /**
     * Do not use any other parameters than URI encoded alphanumerical, and symbols parameters like + . -
     */
    fun buildUrl(
        url: String,
        parameters: Map<String, String>,
        noEncodingParams: Array<String> = emptyArray()
    ): String {
        if (url.isEmpty()) return ""
        // With no parameters the url is returned as given, untrimmed and without a '?'.
        if (parameters.isEmpty()) return url
        val urlBuilder = StringBuilder()
        // Strip leading and trailing whitespace and control characters
        val trimmedUrl = url.trim { it <= ' ' }
        urlBuilder.append(trimmedUrl)
        // A url that already ends with '?' gets no second one.
        if (urlBuilder.last() != '?') {
            urlBuilder.append("?")
        }
        val iterator = parameters.entries.iterator()
        while (iterator.hasNext()) {
            val param = iterator.next()
            val paramName = param.key
            // A null or empty value drops the whole parameter, name included.
            encodeValueIfNeeded(paramName, param.value, noEncodingParams)
                ?.takeIf { value -> value.isNotEmpty() }
                ?.let { value ->
                    urlBuilder.append(paramName)
                        .append("=")
                        .append(value)
                    // A separator follows a written entry whenever any entry comes after it.
                    if (iterator.hasNext()) {
                        urlBuilder.append("&")
                    }
                }
        }
        return urlBuilder.toString()
    }

    private fun encodeValueIfNeeded(
        parameterKey: String,
        originalValue: String?,
        noEncodingParams: Array<String>
    ): String? {
        if (originalValue == null) return null
        if (noEncodingParams.containsIgnoreCase(parameterKey)) return originalValue
        var encodedValue: String? = null
        try {
            // Form encoding turns a space into '+' and reserved characters into %XX, so "a b&c"
            // becomes "a+b%26c".
            encodedValue = URLEncoder.encode(originalValue, "UTF-8")
        } catch (error: UnsupportedEncodingException) {
            // On failure the value stays null, so the parameter is left out.
            Timber.e("Unsupported encoding for key \"%s\" with value \"%s\"", parameterKey, originalValue)
        }
        return encodedValue
    }
}
