/*
 * Assembles a GraphQL Request: operation() starts an Operation that gathers selections, variable()
 * records values, and build() writes the query text and JSON variables; request() runs the chain
 * with no variables.
 */
package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Request
import kotlin.reflect.KClass
import org.json.JSONObject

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

/**
 * Builds a Request: `operation(type).fieldsOf(ResponseClass::class, arguments).finish()`, then
 * the variables the query's @include directives read, then build().
 */
class RequestBuilder {

    private var operation: Operation? = null
    /**
     * Insertion order fixes the declaration order, and reusing a name overwrites its earlier
     * value.
     */
    private val variables = LinkedHashMap<String, Any>()

    /**
     * Calling this again replaces the stored operation.
     */
    fun operation(type: Operation.Type = Operation.Type.QUERY): Operation =
        Operation(type, this).also { operation = it }

    fun variable(name: String, value: Any): RequestBuilder {
        variables[name] = value
        return this
    }

    /**
     * `query ($name: Boolean!) { fields }`; variables go to the request as one JSON object text.
     */
    fun build(): Request {
        // Throws IllegalStateException if operation() was never called.
        val operation = checkNotNull(operation) { "operation() was not called" }
        // E.g. flag=true and n=5 give "($flag: Boolean!, $n: Int!) "; with no variables this is an
        // empty string.
        val declarations = variables.entries.joinToString(prefix = "(", postfix = ") ") { (name, value) ->
            "\$$name: ${value.graphQLTypeName()}"
        }.takeIf { variables.isNotEmpty() }.orEmpty()

        return Request(
            query = "${operation.type.keyword} $declarations{ ${operation.selections} }",
            variables = if (variables.isEmpty()) null else JSONObject(variables).toString(),
        )
    }

    /**
     * The type comes from the runtime value, and anything not boolean or numeric is declared
     * String!.
     */
    private fun Any.graphQLTypeName(): String = when (this) {
        is Boolean -> "Boolean!"
        is Int, is Long, is Short, is Byte -> "Int!"
        is Float, is Double -> "Float!"
        else -> "String!"
    }
}
