package com.draviria.android.feature.tracking.collector.domain.info

/**
 * The device's default language and country, and those of the app's resources.
 */
data class LocaleInfo(
    val defaultLanguageCode: String,
    val defaultCountryCode: String,
    val resourceLanguageCode: String,
    val resourceCountryCode: String,
)
