/*
 * Resolves fixed pass file names under an extraction directory. Each File is built on access and
 * is not checked to exist.
 */
package com.draviria.android.pkpassparser

import java.io.File

class PkPassDirectoryFacade(
    private val pkPassDirectoryPath: String
) {

    val pkPassFile: File
        get() = getChildFile("pass.json")

    val logoFile: File
        get() = getChildFile("logo.png")

    val defaultLanguageFile: File
        get() = getChildFile("en.lproj/pass.strings")

    /**
     * For example, code "de" resolves to "de.lproj/pass.strings" under the directory.
     */
    fun getLanguageFileByCode(code: String) = getChildFile("$code.lproj/pass.strings")

    private fun getChildFile(filePath: String) = File(pkPassDirectoryPath, filePath)
}
