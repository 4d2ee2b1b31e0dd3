/*
 * Builds a BookingListEventTracker for Koin from the scope's BookingListEventFactory and
 * EventSender, and ignores any injection parameters.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventFactory
import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventTracker
import com.draviria.android.feature.tracking.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BookingListEventTrackerDefinition : Function2<Scope, ParametersHolder, BookingListEventTracker> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): BookingListEventTracker {
		// The factory is resolved from the same scope, so a definition for it, such as
		// BookingListEventFactoryDefinition, must be reachable there, or this call fails.
		return BookingListEventTracker(
			scope.get<BookingListEventFactory>(),
			scope.get<EventSender>(),
		)
	}
}
