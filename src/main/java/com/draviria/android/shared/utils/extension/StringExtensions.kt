package com.draviria.android.shared.utils.extension

/**
 * The text on one line: every line break (\r, \n) taken out.
 */
fun String.removeNewLines(): String = replace("\r", "").replace("\n", "")
