/*
 * Exercises fare lock ordering: the availability use case decides whether a booking token gets an
 * offer, the prepare use case stores the chosen offer, and the activity named by the nav
 * contract's intent shows the order. setUp adds the manage-my-booking basket module and a fixed
 * payment address builder to Koin, prepares the app instance and waits for remote config. Two
 * cases run the order activity with Choreographer frames paced and always tear it down in finally,
 * while the third replaces the basket use case to record passenger counts. The feature preference
 * is stored, so the case that enables it resets it afterwards.
 */
package com.draviria.android.feature.ancillaries.farelock.order

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation.IFareLockNavContracts
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IGetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IPrepareFareLockUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IPrepareShoppingBasketWithFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.IUpdateAdultCountUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase.PrepareShoppingBasketWithSelectedFareLockOfferUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.FareLockOnBookingFeature
import com.draviria.android.feature.account.signInStoredAccount
import com.draviria.android.feature.ancillaries.farelock.order.impl.R
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.mmb.base.api.usecase.IBuildPaymentUrlUseCase
import com.draviria.android.feature.mmb.shoppingbasket.impl.di.mmbShoppingBasketModule
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.screenNodes
import com.draviria.android.feature.texts
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig
import com.draviria.android.shared.remoteconfig.domain.RemoteConfig
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RobolectricTestRunner
import server.FARE_LOCK_FLIGHT_PRICE
import com.draviria.android.feature.WithStandInServer

/**
 * Ordering a fare lock as App's Koin graph builds it, against the server stand-in's booking API: a result's
 * booking token is offered a fare lock, and the order screen opened through the nav contracts shows its
 * itinerary and offer.
 */
@RunWith(RobolectricTestRunner::class)
class FareLockOrderTest : WithStandInServer() {

    /**
     * Serves both createIntent and the string lookups that find buttons by their label.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The order screen pays through manage my booking's shopping basket and payment page, parts App's graph
        // does not register: the basket module as the app has it, the payment page's address a stand-in.
        loadKoinModules(
            listOf(
                mmbShoppingBasketModule,
                module {
                    // An init engine whose check always returns true, so screens do not wait on
                    // the splash's initialisation.
                    single<IBaseInitEngine> { IBaseInitEngine { true } }
                    single<IBuildPaymentUrlUseCase> {
                        object : IBuildPaymentUrlUseCase {
                            /**
                             * The address depends only on basketId; bookingId is ignored.
                             */
                            override fun invoke(basketId: String, bookingId: Int?) = "https://www.draviria.com/payment/$basketId"
                        }
                    }
                },
            ),
        )
        // Both finish before any test body, so availability and the screens read a prepared
        // instance and an initialised remote config.
        runBlocking {
            getKoin().get<IAppInstanceRepository>().prepare()
            getKoin().get<RemoteConfig>().awaitInitialization()
        }
    }

    @Test
    fun aLockIsOfferedOnlyWhereOnAndTheOrderShowsItsItineraryAndOffer(): Unit = runBlocking {
        val availability = getKoin().get<IGetFareLockAvailabilityUseCase>()
        // Off by the remote settings (the stand-in has none), and only for adults.
        assertEquals(FareLockAvailability.NotAvailable, availability("token-prg-lhr", PassengerCounts(1, 0, 0)))
        // ENABLED overrides the remote value locally; after this the only thing refusing the next
        // call is the second, non-adult traveller.
        getKoin().get<FeatureConfig>().setFeaturePreference(FareLockOnBookingFeature, FeatureConfig.FeaturePreference.ENABLED)
        assertEquals(FareLockAvailability.NotAvailable, availability("token-prg-lhr", PassengerCounts(1, 1, 0)))

        // The same token with one adult alone now gives Available, and the cast throws if it does
        // not.
        val offered = availability("token-prg-lhr", PassengerCounts(1, 0, 0)) as FareLockAvailability.Available
        // itineraryPrice is a Double, compared with zero tolerance against the server's seeded
        // flight price.
        assertEquals(FARE_LOCK_FLIGHT_PRICE, offered.itineraryPrice, 0.0)
        // The offered category is 3_days, which is also first of the two available categories
        // checked next.
        assertEquals(FareLockOfferCategory("3_days"), offered.fareLockOffer.offerCategory)
        assertEquals(listOf("3_days", "7_days"), offered.availableOfferCategories.map { it.value })

        // The contract's input is Unit, so what the order screen shows must come from the state
        // this call prepares.
        getKoin().get<IPrepareFareLockUseCase>()(offered.configuration, offered.itineraryPrice, offered.fareLockOffer.offerCategory)
        val intent = getKoin().get<IFareLockNavContracts>().createFareLockWithResult().createIntent(app, Unit)
        // The order's loading shimmer animates forever: frames drawn as soon as they are asked for would keep the
        // main looper from ever idling, so frames come 16 ms apart on the looper's clock.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // As in the other screen tests, the activity class is known only by name from the intent,
        // hence the reflective load and unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val order = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

        // Ended even when the screen fails: its shimmer would otherwise animate on through every later test of the JVM.
        try {
            // Both cities must appear as substrings of any text, since a city may share a text
            // with other words.
            idleUntil { texts().any { "Prague" in it } && texts().any { "London" in it } }
        } finally {
            // The activity is walked down its lifecycle in order, which stops the shimmer the
            // paused frames keep running.
            order.pause().stop().destroy()
        }
    }

    @Test
    fun aTravellerWithoutANameNamedOnTheReviewStepGoesOnToPayment(): Unit = runBlocking {
        // Unlike the first case, a stored account is signed in before the offer is fetched and the
        // order opened.
        server.signInStoredAccount("u-lena", "lena@example.com", "lena-token")
        getKoin().get<FeatureConfig>().setFeaturePreference(FareLockOnBookingFeature, FeatureConfig.FeaturePreference.ENABLED)
        val offered = getKoin().get<IGetFareLockAvailabilityUseCase>()("token-prg-lhr", PassengerCounts(1, 0, 0)) as FareLockAvailability.Available
        getKoin().get<IPrepareFareLockUseCase>()(offered.configuration, offered.itineraryPrice, offered.fareLockOffer.offerCategory)
        val intent = getKoin().get<IFareLockNavContracts>().createFareLockWithResult().createIntent(app, Unit)
        // The same frame pacing as the first case, for the same endless shimmer.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        @Suppress("UNCHECKED_CAST")
        val order = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

        try {
            idleUntil { texts().any { "Prague" in it } }
            // Buttons are found by their resource string, so the match follows the app's current
            // texts.
            screenNode { app.getString(R.string.mobile_ancillaries_farelock_button_continue) in it.texts() }.click()
            // The review step must show exactly two text inputs, which get the single adult's
            // first and last name.
            idleUntil { fields().size == 2 }
            // zip pairs fields in tree order with the names, so the first field found gets the
            // first name.
            fields().zip(listOf("Lena", "Horak")).forEach { (field, text) -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
            screenNode { app.getString(R.string.mobile_ancillaries_farelock_button_continue_checkout) in it.texts() }.click()
            // Success is the server having answered a PUT to a path ending in /payments/order; the
            // regex allows any host or prefix before that path.
            idleUntil { server.answered.any { Regex(" PUT \\S*/payments/order$") in it } }
        } finally {
            order.pause().stop().destroy()
            // Stored in the app's files, which outlive the test: the other case expects the lock off at first.
            getKoin().get<FeatureConfig>().setFeaturePreference(FareLockOnBookingFeature, FeatureConfig.FeaturePreference.REMOTE_CONFIG)
        }
    }

    @Test
    fun aBasketPreparedRightAfterTheAdultsChangeIsForTheNewCount(): Unit = runBlocking {
        // The basket itself (manage my booking's) records the counts it is given.
        val basketCounts = mutableListOf<Int>()
        // Loaded after the graph, this definition replaces the basket use case; as a factory it
        // builds a new object on each get, but all of them share basketCounts.
        loadKoinModules(module {
            factory<IPrepareShoppingBasketWithFareLockOfferUseCase> {
                object : IPrepareShoppingBasketWithFareLockOfferUseCase {
                    /**
                     * The id is numbered by the calls before it, and the count is recorded after
                     * the id is built, so the first call returns basket-0 and records 1.
                     */
                    override suspend fun invoke(bookingToken: String, fareLockOffer: FareLockOffer, passengerCounts: PassengerCounts, sessionId: String) =
                        BasketId("basket-${basketCounts.size}").also { basketCounts += passengerCounts.adultCount }
                }
            }
        })
        // The lock is prepared directly with one adult, with no availability call, so the feature
        // preference does not matter here.
        getKoin().get<IPrepareFareLockUseCase>()(
            FareLockOfferConfiguration("token-prg-lhr", PassengerCounts(1, 0, 0), null), FARE_LOCK_FLIGHT_PRICE, FareLockOfferCategory("3_days"),
        )
        // One use case instance serves both calls, so it must read the adult count at each call
        // and not keep the one from when it was built.
        val prepareBasket = getKoin().get<PrepareShoppingBasketWithSelectedFareLockOfferUseCase>()
        prepareBasket()
        // The adults change to 2 between the two calls; [1, 2] shows the second basket took the
        // new count at once.
        getKoin().get<IUpdateAdultCountUseCase>()(2)
        prepareBasket()
        assertEquals(listOf(1, 2), basketCounts)
    }

    /**
     * Nodes with a SetText action are the editable fields, in the order screenNodes returns them.
     */
    private fun fields() = screenNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * Every text on screen in one flat list, for substring searches.
     */
    private fun texts() = screenNodes().flatMap { it.texts() }
}
