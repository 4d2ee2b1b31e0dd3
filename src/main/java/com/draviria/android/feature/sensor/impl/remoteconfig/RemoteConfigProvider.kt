/*
 * Lists the sensor feature's remote config entries: one remote value, the number of events per
 * collection, and one feature, the on/off switch for sensor data collection.
 */
package com.draviria.android.feature.sensor.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature
import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

internal class RemoteConfigProvider : IRemoteConfigProvider {

    override fun provideRemoteValues(): List<IRemoteValue<*>> = listOf(
        SensorDataCollectionCountRemoteValue,
    )

    override fun provideRemoteFeatures(): List<IRemoteFeature> = listOf(
        SensorDataCollectionFeature,
    )
}
