package com.draviria.android.shared.utils.fileprovider

import java.io.InputStream

/**
 * Files shipped with the app, by name.
 */
interface BundledFilesProvider {
    fun get(name: String): InputStream
}
