package com.draviria.android.core.currency

import android.content.Context
import java.io.IOException
import java.io.InputStream

/**
 * Default provider that reads the currency files from the Android assets.
 */
class CurrencyDefaultAndroidFilesProvider(
        private val context: Context
) : CurrencyFilesProvider {

    /**
     * Every access opens a new asset stream that the caller must close; a missing asset throws
     * IOException.
     */
    override val currencies: InputStream
        @Throws(IOException::class)
        get() = context.assets.open("currencies.json")

    override val rates: InputStream
        @Throws(IOException::class)
        get() = context.assets.open("currencies_rates.json")
}
