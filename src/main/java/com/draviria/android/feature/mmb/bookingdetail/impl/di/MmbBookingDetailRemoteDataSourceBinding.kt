package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailRemoteDataSource
import com.draviria.android.feature.mmb.bookingdetail.impl.network.MmbBookingDetailRemoteDataSource
import org.koin.core.definition.BeanDefinition

// Also exposes the remote data source under its interface type.
internal val MmbBookingDetailRemoteDataSourceBinding: BeanDefinition<MmbBookingDetailRemoteDataSource>.() -> Unit = {
    secondaryTypes = secondaryTypes + IBookingDetailRemoteDataSource::class
}
