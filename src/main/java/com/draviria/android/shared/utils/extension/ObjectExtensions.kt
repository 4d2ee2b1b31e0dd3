package com.draviria.android.shared.utils.extension

/** One hash of all [values], in order (as java.util.Objects.hash), for hashCode implementations. */
fun hash(vararg values: Any?): Int = values.contentHashCode()
