package com.draviria.mobile.retrograph.annotation

import kotlin.reflect.KClass

/**
 * The annotated type is a GraphQL union (or interface) of the given types: a field of it selects
 * `__typename` and one inline fragment per type, named by the type's simple name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Union(val unionTypes: Array<KClass<*>>)
