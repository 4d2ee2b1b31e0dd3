package com.draviria.android.shared.utils.extension

import java.text.Collator
import java.util.Locale

/**
 * The text on one line: every line break (\r, \n) taken out.
 */
fun String.removeNewLines(): String = replace("\r", "").replace("\n", "")

/**
 * Whether every letter of the text is of the Latin script (accented ones too); digits, spaces and
 * punctuation don't count.
 */
fun String.containsLatinCharsOnly(): Boolean =
    all { !it.isLetter() || Character.UnicodeScript.of(it.code) == Character.UnicodeScript.LATIN }

/**
 * Whether any of the texts contains [query], ignoring case.
 */
fun Array<out String>.containsSubstringIgnoreCase(query: String): Boolean =
    any { it.contains(query, ignoreCase = true) }

/**
 * Orders by the selected text as the device's language sorts it (accents next to their letters).
 */
fun <T> localeAwareCompareBy(selector: (T) -> String): Comparator<T> =
    compareBy(Collator.getInstance(Locale.getDefault()), selector)
