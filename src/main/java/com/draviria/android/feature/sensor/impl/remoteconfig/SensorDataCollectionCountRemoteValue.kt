package com.draviria.android.feature.sensor.impl.remoteconfig

import com.draviria.android.shared.remoteconfig.domain.IRemoteValue

/**
 * How many events of each kind one sensor data collection gathers.
 */
internal object SensorDataCollectionCountRemoteValue : IRemoteValue<Int> {

    override val key = "sensor_data_collection_count"
}
