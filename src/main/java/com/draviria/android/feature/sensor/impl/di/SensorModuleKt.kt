/*
 * Registers the sensor feature's dependencies with Koin: one shared Retrofit service for the
 * telemetry endpoint, plus per-request data sources, repository, remote config provider and use
 * cases wired by constructor injection.
 */
package com.draviria.android.feature.sensor.impl.di

import com.draviria.android.feature.sensor.api.ITrackDeviceAttributesUseCase
import com.draviria.android.feature.sensor.api.ITrackSensorDataUseCase
import com.draviria.android.feature.sensor.impl.data.MotionSensorDataSource
import com.draviria.android.feature.sensor.impl.data.OrientationSensorDataSource
import com.draviria.android.feature.sensor.impl.domain.SensorDataRepository
import com.draviria.android.feature.sensor.impl.domain.TrackDeviceAttributesUseCase
import com.draviria.android.feature.sensor.impl.domain.TrackSensorDataUseCase
import com.draviria.android.feature.sensor.impl.network.AntibotService
import com.draviria.android.feature.sensor.impl.remoteconfig.RemoteConfigProvider
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

val sensorModule = module {
    // Built once and reused, and it needs a Retrofit.Builder bound in the graph when first
    // requested.
    single<AntibotService> {
        get<Retrofit.Builder>()
            .baseUrl("https://telemetry.example/")
            .build()
            .create(AntibotService::class.java)
    }

    // A factory builds a fresh instance on each injection; get() resolves the single constructor
    // argument by type.
    factory<MotionSensorDataSource> { MotionSensorDataSource(get()) }

    factory<OrientationSensorDataSource> { OrientationSensorDataSource(get()) }

    // bind also exposes it under IRemoteConfigProvider, so consumers asking for the interface
    // receive this implementation.
    factoryOf(::RemoteConfigProvider) {
        bind<IRemoteConfigProvider>()
    }

    // Without bind, only the concrete SensorDataRepository type resolves.
    factoryOf(::SensorDataRepository)

    factoryOf(::TrackSensorDataUseCase) {
        bind<ITrackSensorDataUseCase>()
    }

    factoryOf(::TrackDeviceAttributesUseCase) {
        bind<ITrackDeviceAttributesUseCase>()
    }
}
