/*
 * Gathers fare-lock settings behind one interface, reading each one on every call from injected
 * sources: attribution, feature flags, A/B tests, remote values and the app instance. Nothing is
 * cached here.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig

import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.attribution.api.domain.Attribution
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.shared.remoteconfig.domain.AbTestConfig
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds

internal class FareLockConfigRepository(
    private val remoteConfig: RemoteConfig,
    private val featureConfig: FeatureConfig,
    private val appInstanceRepository: IAppInstanceRepository,
    private val attributionEngine: IAttributionEngine,
    private val abTestConfig: AbTestConfig,
) : IFareLockConfigRepository {

    /**
     * Reads the current booking affiliate parameters and falls back to a fixed literal when their
     * affilId is null.
     */
    override fun getDefaultAffilId() = attributionEngine.bookingAffilParameters.value.affilId ?: "skypicker-android"

    override fun isFareLockEnabled() = featureConfig.isEnabled(FareLockOnBookingFeature)

    override fun isFareLockBannerVisible() = abTestConfig.getVariant(AncillariesFareLockVisibleAbTest).isEnabled

    /**
     * The remote integer is taken as seconds, so a value of 30 yields a 30-second Duration.
     */
    override fun getReloadInterval() = remoteConfig.getValue(FareLockReloadIntervalRemoteValue, typeOf<Int>()).seconds

    override fun getVisitorId() = appInstanceRepository.getVisitorId()
}
