package com.draviria.android.pkpassparser

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

class PkPassLanguageParser {

    /**
     * Returns null for a null, missing or non-regular file, or on read failure.
     */
    fun parseLanguageFile(languageFile: File?): Map<String, String>? {
        languageFile ?: return null

        return if (!languageFile.exists() || !languageFile.isFile) {
            null
        } else {
            try {
                val keyValue = mutableMapOf<String, String>()

                FileInputStream(languageFile).use {
                    Properties().apply {
                        load(it)

                        for (entry in entries) {
                            keyValue[extractKey(entry)] = extractValue(entry)
                        }
                    }
                }

                keyValue
            } catch (e: IOException) {
                null
            }
        }
    }

    private fun extractKey(entry: Map.Entry<Any, Any>) = entry.key.extractStringContent()

    private fun extractValue(entry: Map.Entry<Any, Any>) = entry.value.extractStringContent()

    private fun Any.extractStringContent(): String {
        val stringValue = toString()

        // Keeps the first double-quoted run, so the line "gate" = "B12"; yields key gate and value
        // B12; unquoted text is returned unchanged.
        return "\"[^\"]+\"".toRegex().find(stringValue)?.value?.removeSurrounding("\"") ?: stringValue
    }
}
