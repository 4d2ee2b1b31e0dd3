/*
 * Case-insensitive membership test for string arrays; empty arrays give false.
 */
package com.draviria.android.shared.utils.extension

public fun Array<String>.containsIgnoreCase(element: String): Boolean {
    return any { it.equals(element, ignoreCase = true) }
}
