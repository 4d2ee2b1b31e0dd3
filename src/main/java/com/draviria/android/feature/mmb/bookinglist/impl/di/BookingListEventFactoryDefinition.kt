/*
 * Supplies Koin with a new BookingListEventFactory built from its no-argument constructor; neither
 * the scope nor the parameters holder is read.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingListEventFactoryDefinition : Function2<Scope, ParametersHolder, BookingListEventFactory> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): BookingListEventFactory {
		return BookingListEventFactory()
	}
}
