package com.draviria.android.feature.bagsmeasuring

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.bagsmeasuring.api.navigation.IBagsMeasuringNavContracts
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.evtevia.skypicker.bagdalf.view.ArFragment
import com.google.ar.core.Session
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/**
 * Bags measuring opened through the nav contracts of App's Koin graph, with the camera allowed: scanning starts the
 * AR scene on the floor step, the scene's floor report moves on to the bag, and evaluating shows the result.
 * The JVM has no AR device: ARCore refuses the session as on an incompatible phone, and the floor report is made
 * as the scene's GL thread would make it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.ar.core"], shadows = [BagsMeasuringTest.NoArDevice::class])
class BagsMeasuringTest {

    @Implements(Session::class)
    class NoArDevice {
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        @Implementation
        fun __constructor__(context: Context) {
            throw UnavailableDeviceNotCompatibleException()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aScanGoesFromTheFloorToTheBagToItsMeasurements() {
        FirebaseApp.initializeApp(app)
        loadKoinModules(module { single<IBaseInitEngine> { IBaseInitEngine { true } } })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = getKoin().get<IBagsMeasuringNavContracts>().createBagsMeasuring(Source.PROFILE)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get() as FragmentActivity

        tap(app.getString(R.string.mobile_measure_your_bags_initial_state_button_scan_bag))
        idleUntil { texts().contains(app.getString(R.string.mobile_measure_your_bags_measuring_1_identify_floor_header)) }
        val scene = activity.supportFragmentManager.findFragmentById(R.id.fragment_ar) as ArFragment
        assertTrue(scene.shouldUpdatePointCloud)

        scene.bagdalfCallback!!.onFloorDetected()
        tap(app.getString(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_button_evaluate))

        idleUntil { texts().contains(app.getString(R.string.mobile_measure_your_bags_measuring_result_description)) }
        assertTrue(!scene.shouldUpdatePointCloud)
    }

    private fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun tap(text: String) {
        idleUntil { texts().contains(text) }
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    // The compose nodes of every window.
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }
        return roots.flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.tree() }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
        }
        error("timed out")
    }
}
