/*
 * Koin definition that builds a BagMapper with no dependencies, so nothing else must be
 * registered.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.BagMapper
import org.koin.core.definition.Definition

internal val BagMapperDefinition: Definition<BagMapper> = {
    BagMapper()
}
