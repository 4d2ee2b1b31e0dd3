package com.draviria.android.shared.utils.fileprovider

import android.content.Context
import java.io.InputStream

/**
 * Reads the bundled files from the app's assets.
 */
class AndroidAssetFilesProvider(private val context: Context) : BundledFilesProvider {
    override fun get(name: String): InputStream = context.assets.open(name)
}
