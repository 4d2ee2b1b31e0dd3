package com.draviria.android.shared.remoteconfig.domain

/**
 * What Compose screens read of remote config.
 */
interface RemoteState {
    fun isEnabled(abTest: OnOffAbTest): Boolean
}

class ProductionRemoteState(private val abTestConfig: AbTestConfig) : RemoteState {
    override fun isEnabled(abTest: OnOffAbTest): Boolean = abTestConfig.getVariant(abTest).isEnabled
}
