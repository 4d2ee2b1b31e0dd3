package com.draviria.mobile.retrograph.extension

import com.draviria.mobile.retrograph.model.RxType
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

fun Type.getRawType(): Class<*> = Types.getRawType(this)

fun Type.isParameterized(): Boolean = this is ParameterizedType

/**
 * True for `Foo<?>`: the type argument is a wildcard bound by nothing but Object.
 */
fun Type.isWildcardGeneric(): Boolean {
    val argument = (this as? ParameterizedType)?.actualTypeArguments?.firstOrNull() as? WildcardType ?: return false
    return argument.lowerBounds.isEmpty() && argument.upperBounds.all { it == Any::class.java }
}

/**
 * The upper bound of the first type argument: Foo for `Single<Foo>` and `Single<? extends Foo>`.
 */
fun Type.getParameterUpperBound(): Type? {
    val argument = (this as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: return null
    return if (argument is WildcardType) argument.upperBounds.first() else argument
}

fun Class<*>.isRxType(): Boolean = RxType.entries.any { it.rawType == this }

fun Class<*>.getRxType(): RxType = RxType.entries.first { it.rawType == this }
