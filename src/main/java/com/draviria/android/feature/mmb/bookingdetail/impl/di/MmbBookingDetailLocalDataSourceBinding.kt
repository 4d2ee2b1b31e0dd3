package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.IBookingDetailLocalDataSource
import com.draviria.android.feature.mmb.bookingdetail.impl.db.MmbBookingDetailLocalDataSource
import org.koin.core.definition.BeanDefinition

// Also exposes the local data source under its interface type.
internal val MmbBookingDetailLocalDataSourceBinding: BeanDefinition<MmbBookingDetailLocalDataSource>.() -> Unit = {
    secondaryTypes = secondaryTypes + IBookingDetailLocalDataSource::class
}
