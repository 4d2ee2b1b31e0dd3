/*
 * Koin definition that creates a CheckInStatusFactory, which takes no constructor dependencies
 * from the container.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.factory.CheckInStatusFactory
import org.koin.core.definition.Definition

internal val CheckInStatusFactoryDefinition: Definition<CheckInStatusFactory> = {
    CheckInStatusFactory()
}
