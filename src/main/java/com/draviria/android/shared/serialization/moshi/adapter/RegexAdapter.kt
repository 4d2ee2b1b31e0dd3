/*
 * Maps a Regex to and from its pattern string; regex options are not stored in the JSON.
 */
package com.draviria.android.shared.serialization.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RegexAdapter {

    @ToJson fun toJson(regex: Regex): String = regex.pattern

    @FromJson fun fromJson(pattern: String): Regex = pattern.toRegex()

}
