/*
 * Engine base for Java subclasses that resolves dependencies by Class, optionally qualified by a
 * Timeout, from the global Koin context.
 */
package com.draviria.android.architecture.engine

import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import org.koin.core.Koin
import org.koin.core.context.GlobalContext as KoinContextHandler
import org.koin.java.KoinJavaComponent

abstract class JavaEngine : Engine() {
    fun <T : Any> get(clazz: Class<T>): T {
        return KoinJavaComponent.get(clazz)
    }

    fun <T : Any> get(clazz: Class<T>, timeout: Timeout): T {
        // Qualifies the lookup by the class plus timeout.name, so only bindings registered under
        // that same label are picked.
        return KoinJavaComponent.get(clazz, LabeledNamedTypeQualifier(clazz.kotlin, timeout.name))
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }
}
