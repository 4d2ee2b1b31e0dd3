/*
 * Koin definition that assembles a BookingCommonMapper from the itinerary, description and
 * passenger mappers resolved in the same scope.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.BookingCommonMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.DescriptionMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.ItineraryMapper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.common.PassengerMapper
import org.koin.core.definition.Definition

/**
 * Arguments are positional, so they follow the constructor's order; each get runs only when this
 * mapper is created and fails then if its type has no definition.
 */
internal val BookingCommonMapperDefinition: Definition<BookingCommonMapper> = {
    BookingCommonMapper(
        get<ItineraryMapper>(),
        get<DescriptionMapper>(),
        get<PassengerMapper>()
    )
}
