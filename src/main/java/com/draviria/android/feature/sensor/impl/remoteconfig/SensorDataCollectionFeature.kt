/*
 * Describes the remote switch for sensor data collection: its key in remote config, a readable
 * title, and the string resource naming its local preference key.
 */
package com.draviria.android.feature.sensor.impl.remoteconfig

import com.draviria.android.feature.sensor.impl.R
import com.draviria.android.shared.remoteconfig.domain.IRemoteFeature

/**
 * Sensor data is collected and sent for bot detection.
 */
internal object SensorDataCollectionFeature : IRemoteFeature {

    override val preferencesId: Int
        get() = R.string.pref_key_feature_sensor_data_collection_enabled

    override val title: String
        get() = "Sensor Data Collection Enabled"

    override val configId: String
        get() = "is_sensor_data_collection_enabled"
}
