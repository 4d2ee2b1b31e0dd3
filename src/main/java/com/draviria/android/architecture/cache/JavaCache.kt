/*
 * Cache base for Java subclasses: resolves dependencies by Class through KoinJavaComponent and
 * reads Koin from the global context.
 */
package com.draviria.android.architecture.cache

import org.koin.core.Koin
import org.koin.core.context.GlobalContext as KoinContextHandler
import org.koin.java.KoinJavaComponent

abstract class JavaCache : Cache() {
    fun <T : Any> get(clazz: Class<T>): T {
        return KoinJavaComponent.get(clazz)
    }

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }
}
