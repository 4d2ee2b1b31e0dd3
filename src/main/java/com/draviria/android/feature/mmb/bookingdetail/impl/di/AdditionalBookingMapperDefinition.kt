/*
 * Tells Koin how to build an AdditionalBookingMapper, resolving its RealmServiceCategoryMapper and
 * ICurrencyHelper from the calling scope each time the lambda runs; a missing definition for
 * either makes creation fail.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.AdditionalBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RealmServiceCategoryMapper
import org.koin.core.definition.Definition

internal val AdditionalBookingMapperDefinition: Definition<AdditionalBookingMapper> = {
    AdditionalBookingMapper(
        get<RealmServiceCategoryMapper>(),
        get<ICurrencyHelper>()
    )
}
