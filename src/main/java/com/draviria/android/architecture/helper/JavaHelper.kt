/*
 * Provides Koin lookups for Java callers: by Class, as nullable, or under a qualifier built from
 * the class and a Timeout's name. getKoin returns the global context, so every lookup this
 * KoinComponent makes resolves there.
 */
package com.draviria.android.architecture.helper

import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import org.koin.core.Koin
import org.koin.core.context.GlobalContext as KoinContextHandler
import org.koin.java.KoinJavaComponent

abstract class JavaHelper : Helper() {

    fun <T : Any> get(clazz: Class<T>): T = KoinJavaComponent.get(clazz)

    fun <T : Any> getOrNull(clazz: Class<T>): T? = KoinJavaComponent.getKoin()
        .getOrNull(clazz.kotlin)

    /**
     * Resolves the binding registered for this class under the timeout's name, so each Timeout can
     * select a different instance.
     */
    fun <T : Any> get(clazz: Class<T>, timeout: Timeout): T = KoinJavaComponent.get(
        clazz,
        qualifier = LabeledNamedTypeQualifier(clazz.kotlin, timeout.name)
    )

    override fun getKoin(): Koin = KoinContextHandler.get()
}
