/*
 * Reads a .strings localization file into a key-to-value map. It rewrites the text into Properties
 * syntax, loads it, and strips the quotes around keys and values. A null, missing or non-regular
 * file, or an IOException while reading, gives null.
 */
package com.draviria.android.pkpassparser

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.util.Properties

class PkPassLanguageParser {

    fun parseLanguageFile(languageFile: File?): Map<String, String>? {
        languageFile ?: return null

        return if (!languageFile.exists() || !languageFile.isFile) {
            null
        } else {
            try {
                val keyValue = mutableMapOf<String, String>()

                FileInputStream(languageFile).use {
                    Properties().apply {
                        // The whole file is read into memory before the text conversion.
                        load(StringReader(escapeQuotedKeys(it.readBytes())))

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

    // Decodes UTF-16 text when a byte order mark is present, and escapes separators inside each
    // leading quoted key so that Properties keeps the whole key.
    private fun escapeQuotedKeys(bytes: ByteArray): String {
        val utf16 = bytes.size >= 2 &&
            ((bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()) ||
                (bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()))
        // Without a byte order mark, ISO-8859-1 maps each byte to exactly one char.
        val text = String(bytes, if (utf16) Charsets.UTF_16 else Charsets.ISO_8859_1)
        val keyRegex = "^(\\s*)(\"[^\"]*\")".toRegex()
        val separatorRegex = "[\\s=:]".toRegex()
        // For example, the line "a b" = "c"; becomes "a\ b" = "c";, so Properties keeps the key "a
        // b" with the quotes. The loaded value is "c"; and extractValue later strips it to c.
        return text.lines().joinToString("\n") { line ->
            keyRegex.replace(line) { match ->
                match.groupValues[1] + match.groupValues[2].replace(separatorRegex) { "\\" + it.value }
            }
        }
    }

    private fun extractKey(entry: Map.Entry<Any, Any>) = entry.key.extractStringContent()

    private fun extractValue(entry: Map.Entry<Any, Any>) = entry.value.extractStringContent()

    private fun Any.extractStringContent(): String {
        val stringValue = toString()

        // Takes the first quoted run that has at least one character inside. Text with no such
        // run, including an empty "" pair, is returned unchanged.
        return "\"[^\"]+\"".toRegex().find(stringValue)?.value?.removeSurrounding("\"") ?: stringValue
    }
}
