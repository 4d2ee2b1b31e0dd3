/*
 * Arguments type holding one optional value that defaults to null.
 */
package com.draviria.android.architecture.model

public data class EmptyArguments(val void: Any? = null) : PersistentData()
