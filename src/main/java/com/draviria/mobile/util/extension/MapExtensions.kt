/*
 * Formats map entries as text, with entrySeparator placed between key and value and pairSeparator
 * placed between entries.
 */
package com.draviria.mobile.util.extension

fun <K, V> Map<K, V>.joinToString(
  entrySeparator: String = "",
  pairSeparator: String = "",
  entryPrefix: String = "",
  entryPostfix: String = ""
): String {
  return map { entry -> entryPrefix + entry.key + entrySeparator + entry.value + entryPostfix }
      .joinToString(pairSeparator)
}
