package com.draviria.mobile.retrograph.model

import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.writeSelections
import kotlin.reflect.KClass

/**
 * The operation of a request being built: its type and the fields it selects. fieldsOf adds the
 * fields of a response class, with their arguments taken from the arguments object; finish goes
 * back to the builder.
 */
class Operation internal constructor(
    val type: Type,
    private val builder: RequestBuilder,
) {

    enum class Type(val keyword: String) {
        QUERY("query"),
        MUTATION("mutation"),
    }

    internal val selections = StringBuilder()

    fun fieldsOf(responseClass: KClass<*>, arguments: Any? = null): Operation = fieldsOf(responseClass.java, arguments)

    fun fieldsOf(responseClass: Class<*>, arguments: Any? = null): Operation {
        writeSelections(selections, responseClass, arguments)
        return this
    }

    fun finish(): RequestBuilder = builder
}
