package com.draviria.mobile.retrograph

import com.draviria.mobile.retrograph.annotation.Alias
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.annotation.IncludeDirective
import com.draviria.mobile.retrograph.annotation.InlineFragment
import com.draviria.mobile.retrograph.annotation.StringEnum
import com.draviria.mobile.retrograph.annotation.Union
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import org.json.JSONObject

/**
 * Writes the fields of a response class as a GraphQL selection: each property is a field, a
 * property of a model type (or a list of it) gets the selection of that type. The arguments object
 * mirrors the response: its property named like a field holds that field's arguments object,
 * whose properties are the field's arguments, except those named like a field of the field's own
 * type, which hold the arguments of that inner field.
 */
internal fun writeSelections(builder: StringBuilder, responseClass: Class<*>, arguments: Any?) {
    responseClass.graphQLFields().forEach { field ->
        if (builder.isNotEmpty()) builder.append(' ')
        writeField(builder, field, arguments?.propertyValue(field.name))
    }
}

private fun writeField(builder: StringBuilder, field: Field, fieldArguments: Any?) {
    val alias = field.getAnnotation(Alias::class.java)
    if (alias != null) {
        builder.append(field.name).append(": ").append(alias.name)
    } else {
        builder.append(field.name)
    }

    val type = field.genericType.elementClass()
    val childNames = if (type.isModel()) type.selectedFieldNames() else emptySet()

    if (fieldArguments != null) {
        val ignoreNulls = fieldArguments.javaClass.isAnnotationPresent(IgnoreNulls::class.java)
        val arguments = fieldArguments.argumentValues()
            .filter { (_, value, argument) -> argument.name !in childNames || value?.isScalar() == true }
            .filter { (_, value) -> value != null || !ignoreNulls }
        if (arguments.isNotEmpty()) {
            arguments.joinTo(builder, prefix = "(", postfix = ")") { (name, value, argument) ->
                "$name: ${writeValue(value, argument.isAnnotationPresent(StringEnum::class.java))}"
            }
        }
    }

    type.getAnnotation(IncludeDirective::class.java)?.let { directive ->
        builder.append(" @include(if: \$").append(directive.variable).append(')')
    }

    if (type.isModel()) {
        builder.append(" { ")
        writeTypeSelection(builder, type, fieldArguments?.takeIf { childNames.isNotEmpty() }, field.isAnnotationPresent(InlineFragment::class.java))
        builder.append(" }")
    }
}

/**
 * The selection inside a field's braces: the type's own fields, an inline fragment for an
 * InlineFragment type or field, or __typename and one fragment a member for a Union type.
 */
private fun writeTypeSelection(builder: StringBuilder, type: Class<*>, arguments: Any?, isInlineFragment: Boolean = false) {
    val union = type.getAnnotation(Union::class.java)
    when {
        union != null -> {
            builder.append("__typename")
            union.unionTypes.forEach { member ->
                builder.append(" ... on ").append(member.java.simpleName).append(" { ")
                writeChildren(builder, member.java, arguments)
                builder.append(" }")
            }
        }
        isInlineFragment || type.isAnnotationPresent(InlineFragment::class.java) -> {
            builder.append("... on ").append(type.simpleName).append(" { ")
            writeChildren(builder, type, arguments)
            builder.append(" }")
        }
        else -> writeChildren(builder, type, arguments)
    }
}

private fun writeChildren(builder: StringBuilder, type: Class<*>, arguments: Any?) {
    type.graphQLFields().forEachIndexed { index, child ->
        if (index > 0) builder.append(' ')
        val childArguments = arguments?.propertyValue(child.name)?.takeUnless { it.isScalar() }
        writeField(builder, child, childArguments)
    }
}

/**
 * A GraphQL value literal: strings quoted and escaped (bare when they are enum values), enums by
 * their toString, lists as `[ a, b ]`, objects as `{ name: value }` with their arguments.
 */
internal fun writeValue(value: Any?, isEnumString: Boolean = false): String = when (value) {
    null -> "null"
    is String -> if (isEnumString) value else JSONObject.quote(value)
    is Char -> JSONObject.quote(value.toString())
    is Boolean, is Number -> value.toString()
    is Enum<*> -> value.toString()
    is Collection<*> -> value.joinToString(prefix = "[ ", postfix = " ]") { writeValue(it, isEnumString) }
    is Array<*> -> value.joinToString(prefix = "[ ", postfix = " ]") { writeValue(it, isEnumString) }
    is Map<*, *> -> value.entries.joinToString(prefix = "{ ", postfix = " }") { (key, item) -> "$key: ${writeValue(item)}" }
    else -> if (value.isScalar()) {
        JSONObject.quote(value.toString())
    } else {
        val ignoreNulls = value.javaClass.isAnnotationPresent(IgnoreNulls::class.java)
        value.argumentValues()
            .filter { (_, item) -> item != null || !ignoreNulls }
            .joinToString(prefix = "{ ", postfix = " }") { (name, item, field) ->
                "$name: ${writeValue(item, field.isAnnotationPresent(StringEnum::class.java))}"
            }
    }
}

/**
 * The properties of an arguments object as (GraphQL name, value, field).
 */
private fun Any.argumentValues(): List<Triple<String, Any?, Field>> =
    javaClass.graphQLFields().map { field ->
        val name = field.getAnnotation(Alias::class.java)?.name ?: field.name
        Triple(name, field.readValue(this), field)
    }

private fun Any.propertyValue(name: String): Any? =
    javaClass.graphQLFields().firstOrNull { it.name == name }?.readValue(this)

private fun Field.readValue(instance: Any): Any? {
    isAccessible = true
    return get(instance)
}

/**
 * Instance fields, superclass fields first, without static, transient and synthetic ones
 * (delegates, `$stable`).
 */
private fun Class<*>.graphQLFields(): List<Field> =
    generateSequence(this) { it.superclass }
        .takeWhile { it != Any::class.java }
        .toList()
        .asReversed()
        .flatMap { it.declaredFields.asList() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }

/**
 * Names of the fields a type selects, members of a union included.
 */
private fun Class<*>.selectedFieldNames(): Set<String> {
    val union = getAnnotation(Union::class.java)
    val types = union?.unionTypes?.map { it.java } ?: listOf(this)
    return types.flatMap { type -> type.graphQLFields().map { it.name } }.toSet()
}

/**
 * The class a field selects: the element class of a list or array, else the field's class.
 */
private fun Type.elementClass(): Class<*> = when (this) {
    is Class<*> -> if (isArray) componentType.elementClass() else this
    is GenericArrayType -> genericComponentType.elementClass()
    is WildcardType -> upperBounds.first().elementClass()
    is ParameterizedType -> {
        val raw = rawType as Class<*>
        if (Collection::class.java.isAssignableFrom(raw)) actualTypeArguments.first().elementClass() else raw
    }
    else -> Any::class.java
}

private fun Any.isScalar(): Boolean = !javaClass.isModel() || this is Collection<*> || this is Map<*, *> || this is Array<*>

/**
 * A model type has fields of its own to select; scalars are primitives, enums and the platform's
 * and libraries' value types (strings, numbers, dates).
 */
private fun Class<*>.isModel(): Boolean {
    if (isPrimitive || isEnum || isArray || this == Any::class.java) return false
    return SCALAR_PACKAGES.none { name.startsWith(it) }
}

private val SCALAR_PACKAGES = listOf("java.", "javax.", "kotlin.", "kotlinx.", "org.joda.", "android.", "org.json.")
