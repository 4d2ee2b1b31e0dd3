package com.evtevia.skypicker.extension

import com.evtevia.skypicker.utils.WebUtils

/**
 * Removes HTML markup from a text and trims surrounding whitespace
 */
fun String.removeHtml(): String = WebUtils.removeHtml(this).trim()

/**
 * Converts HTML to styled text
 */
fun String.formatHtml(): CharSequence = WebUtils.formatHtml(this).trim()

/**
 * Converts HTML to styled text, including lists
 */
fun String.formatHtmlWithLists(): CharSequence = WebUtils.formatHtmlWithLists(this).trim()
