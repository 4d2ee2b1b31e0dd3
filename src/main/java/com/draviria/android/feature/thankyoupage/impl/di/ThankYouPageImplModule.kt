/*
 * Registers the thank-you page implementation classes with Koin so callers can resolve them
 * through their api interfaces, with each get() filled by type from the container.
 */
package com.draviria.android.feature.thankyoupage.impl.di

import com.draviria.android.feature.thankyoupage.api.IThankYouPageEventTracker
import com.draviria.android.feature.thankyoupage.api.questionnare.IBookingQuestionnaireRepository
import com.draviria.android.feature.thankyoupage.impl.model.BookingQuestionnaireRepository
import com.draviria.android.feature.thankyoupage.impl.model.ThankYouFirebaseDatabase
import com.draviria.android.feature.thankyoupage.impl.remoteconfig.ThankYouRemoteConfigProvider
import com.draviria.android.feature.thankyoupage.impl.tracking.ThankYouPageEventFactory
import com.draviria.android.feature.thankyoupage.impl.tracking.ThankYouPageEventTracker
import com.draviria.android.shared.remoteconfig.domain.IRemoteConfigProvider
import org.koin.dsl.bind
import org.koin.dsl.module

val thankYouPageImplModule = module {

    factory { ThankYouPageEventFactory() }
    // A new tracker is built on every request, and bind lets consumers ask for
    // IThankYouPageEventTracker rather than the concrete class.
    factory { ThankYouPageEventTracker(get(), get()) } bind IThankYouPageEventTracker::class
    // single keeps one repository instance for the container's lifetime, so every consumer shares
    // whatever state it holds.
    single { BookingQuestionnaireRepository(get(), get()) } bind IBookingQuestionnaireRepository::class
    factory { ThankYouFirebaseDatabase(get()) }
    // Also resolvable as IRemoteConfigProvider, built fresh per request.
    factory { ThankYouRemoteConfigProvider() } bind IRemoteConfigProvider::class
}
