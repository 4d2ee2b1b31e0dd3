package com.draviria.android.shared.utils.extension

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

typealias KoinActivityLifecycleListener = com.draviria.android.architecture.extension.KoinActivityLifecycleListener

/**
 * The first locale of the current configuration.
 */
fun Context.getLocale(): Locale = ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

/**
 * "language-country", or only the part that is set.
 */
fun Locale.getLocaleCode(): String = listOf(language, country).filter { it.isNotEmpty() }.joinToString("-")

/**
 * The ISO 639 language code with the old codes Java still returns replaced by the current ones
 * ("iw" is "he", "in" is "id", "ji" is "yi").
 */
val Locale.updatedLanguage: String
    get() = when (language) {
        "iw" -> "he"
        "in" -> "id"
        "ji" -> "yi"
        else -> language
    }
