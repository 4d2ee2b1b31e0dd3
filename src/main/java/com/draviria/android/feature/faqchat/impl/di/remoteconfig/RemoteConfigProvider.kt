/*
 * Supplies FaqChatFeature as the only remote feature of this module, building a new single-element
 * list on each call to provideRemoteFeatures.
 */
package com.draviria.android.feature.faqchat.impl.di.remoteconfig

import com.draviria.android.feature.faqchat.api.remoteconfig.FaqChatFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteFeatures(): List<IRemoteFeature> {
        return listOf(FaqChatFeature)
    }
}
