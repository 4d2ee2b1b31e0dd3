package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import kotlin.reflect.KClass

/**
 * Defaults build a QUERY with null arguments, passing this class to fieldsOf.
 */
fun <T : Any> KClass<T>.request(
    arguments: Any? = null,
    operation: Operation.Type = Operation.Type.QUERY,
): Request {
    return RequestBuilder()
        .operation(operation)
        .fieldsOf(this, arguments)
        .finish()
        .build()
}
