/*
 * Hashes several values together by array content, so their order matters.
 */
package com.draviria.mobile.util.extension

fun hash(vararg objects: Any?) = objects.contentHashCode()
