package com.draviria.android.core.currency

import java.io.IOException
import java.io.InputStream

/**
 * Provides the two files the currency data is read from:
 * 1. A list of currencies with instrumental information like precision and symbols
 * 2. A list of rates
 *
 * The default implementation is [CurrencyDefaultAndroidFilesProvider], which retrieves
 * the two files from the Android application assets.
 */
interface CurrencyFilesProvider {
    /**
     * Either getter can throw IOException, so callers must handle failure; each returned stream is
     * the caller's to close.
     */
    @get:Throws(IOException::class)
    val currencies: InputStream

    @get:Throws(IOException::class)
    val rates: InputStream
}
