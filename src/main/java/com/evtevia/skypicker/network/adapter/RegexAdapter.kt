/*
 * Maps Regex to and from its pattern string, so regexes travel as plain JSON strings.
 */
package com.evtevia.skypicker.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.text.Regex

class RegexAdapter {

    @ToJson
    fun toJson(regex: Regex): String = regex.pattern

    @FromJson
    fun fromJson(pattern: String) = Regex(pattern)
}
