/*
 * Builds a Koin qualifier whose value joins the type's full name, the given name and the label,
 * with dollar signs between them.
 */
package com.draviria.android.architecture.extension

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue
import org.koin.ext.getFullName
import kotlin.reflect.KClass

open class LabeledNamedTypeQualifier(
    private val type: KClass<*>,
    private val name: String,
    private val label: Label = Label(""),
) : Qualifier {
    override val value: QualifierValue = "${type.getFullName()}\$$name\$$label"
    override fun toString() = "'$value'"
}
