package com.draviria.android.shared.utils.extension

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
