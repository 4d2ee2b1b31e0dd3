package com.draviria.android.feature.bagsmeasuring

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.bagsmeasuring.api.domain.ICheckBagsMeasuringAvailabilityUseCase
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.feature.click
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.screenNode
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.texts
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.draviria.android.feature.WithStandInServer

/**
 * Bags measuring from its Profile entry, as App's Koin graph joins it, on the AR device's stand-in: the scan finds
 * the floor, and evaluating gives the sides of the stand-in's bag in whole centimetres, as the app's own point cloud
 * measures them.
 */
@RunWith(RobolectricTestRunner::class)
class BagsMeasuringTest : WithStandInServer() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        System.clearProperty("ar.bag")
    }

    @Test
    fun aScanFromTheProfileMeasuresTheBag() {
        System.setProperty("ar.bag", "48x36x22")
        // As the splash leaves it: the app is initialised.
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(runBlocking { getKoin().get<ICheckBagsMeasuringAvailabilityUseCase>()() })

        start(getKoin().get<ITabNavigationContracts>().createTabNavigationScreen(TabNavigationArguments(targetScreen = TargetScreen.PROFILE)))
        tap(app.getString(R.string.mobile_mmb_trip_info_measure_your_bags_button_name))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        start(shadowOf(app).nextStartedActivity)
        tap(app.getString(R.string.mobile_measure_your_bags_initial_state_button_scan_bag))
        // The floor is found on the scene's first tracked frame; the box then grows to the bag's size over a few frames.
        val evaluate = app.getString(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_button_evaluate)
        screenNode { evaluate in it.texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(evaluate)

        screenNode { node -> node.texts().any { it.startsWith("48×36×22") } }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    private fun tap(text: String) = screenNode { text in it.texts() }.click()
}
