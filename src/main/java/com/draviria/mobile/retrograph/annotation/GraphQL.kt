package com.draviria.mobile.retrograph.annotation

/**
 * Marks a Retrofit method that posts a retrograph Request; GraphQLCallAdapterFactory adapts it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class GraphQL
