/*
 * Koin definition for the RealmServiceCategoryMapper, which the AdditionalBookingMapper definition
 * resolves as its first constructor argument.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.RealmServiceCategoryMapper
import org.koin.core.definition.Definition

internal val RealmServiceCategoryMapperDefinition: Definition<RealmServiceCategoryMapper> = {
    RealmServiceCategoryMapper()
}
