/*
 * Koin definition that assembles the ServicesMapper from three mappers resolved in its scope, so
 * all three must have definitions by the time it is created.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.AdditionalBookingMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.FareTypeMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicePackageRulesetMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicesMapper
import org.koin.core.definition.Definition

/**
 * Resolving AdditionalBookingMapper here in turn pulls in a RealmServiceCategoryMapper and an
 * ICurrencyHelper, as its definition in this package shows.
 */
internal val ServicesMapperDefinition: Definition<ServicesMapper> = {
    ServicesMapper(
        get<FareTypeMapper>(),
        get<ServicePackageRulesetMapper>(),
        get<AdditionalBookingMapper>()
    )
}
