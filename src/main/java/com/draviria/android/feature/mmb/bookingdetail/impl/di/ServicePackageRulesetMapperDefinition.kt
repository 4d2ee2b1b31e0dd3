/*
 * Koin definition for the ServicePackageRulesetMapper, built around the ICurrencyHelper resolved
 * from the scope, and the ServicesMapper definition in turn resolves this mapper.
 */
package com.draviria.android.feature.mmb.bookingdetail.impl.di

import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.mmb.bookingdetail.impl.db.mapper.extended.ServicePackageRulesetMapper
import org.koin.core.definition.Definition

internal val ServicePackageRulesetMapperDefinition: Definition<ServicePackageRulesetMapper> = {
    ServicePackageRulesetMapper(get<ICurrencyHelper>())
}
