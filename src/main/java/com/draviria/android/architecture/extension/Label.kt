package com.draviria.android.architecture.extension

/**
 * Label appended to the value of a [LabeledNamedTypeQualifier].
 */
open class Label(private val value: String) {
    /**
     * The string appears verbatim in the qualifier value.
     */
    override fun toString() = value
}
