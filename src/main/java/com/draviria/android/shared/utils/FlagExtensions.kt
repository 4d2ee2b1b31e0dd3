package com.draviria.android.shared.utils

/**
 * The country code a flag is shown for: a code as it is, or the file name of a flag image's URL
 * (".../flags/cz.png" gives "cz"), in lower case.
 */
@JvmName("resolveFlagCountryCodeOf")
fun String.resolveFlagCountryCode(): String = substringAfterLast('/').substringBefore('.').lowercase()

fun resolveFlagCountryCode(countryCode: String): String = countryCode.resolveFlagCountryCode()
