package com.draviria.android.feature.bagsmeasuring.impl.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.compose.ComposeActivity
import com.draviria.android.shared.ui.view.extension.getArguments
import com.evtevia.skypicker.bagdalf.view.ArFragment
import com.evtevia.skypicker.bagdalf.view.IBagdalfCallback
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Bags measuring on its own: the camera scene (ArFragment) fills the screen and the steps'
 * sheets are drawn over it. The arguments come in the intent (see BagsMeasuringNavContracts).
 */
internal class BagsMeasuringActivity : ComposeActivity() {

    private val floorDetectedEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireNotNull(intent.extras?.getArguments<BagsMeasuringViewModel.Arguments>()) {
            "BagsMeasuringActivity needs BagsMeasuringViewModel.Arguments"
        }
        setContentView(R.layout.activity_bags_measuring)
        // A restored scene keeps its fragment but not its callback.
        findArFragment()?.let(::bindFloorDetection)
        findViewById<ComposeView>(R.id.bags_measuring_screen).setContent {
            AppTheme {
                BagsMeasuringScreen(
                    arguments = arguments,
                    floorDetectedEvents = floorDetectedEvents,
                    startDetection = ::startDetection,
                    finishDetection = ::finishDetection,
                )
            }
        }
    }

    /** Every floor detection starts in a fresh scene that collects the bag's points. */
    private fun startDetection() {
        val fragment = ArFragment.newInstance()
        bindFloorDetection(fragment)
        fragment.shouldUpdatePointCloud = true
        supportFragmentManager.beginTransaction().replace(R.id.fragment_ar, fragment).commit()
    }

    /** Stops collecting points and gives the bag's sides in metres (none without a scene). */
    private fun finishDetection(): List<Double> {
        val fragment = findArFragment() ?: return emptyList()
        fragment.shouldUpdatePointCloud = false
        return fragment.bagSize
    }

    private fun findArFragment() = supportFragmentManager.findFragmentById(R.id.fragment_ar) as? ArFragment

    private fun bindFloorDetection(fragment: ArFragment) {
        fragment.bagdalfCallback = object : IBagdalfCallback {
            override fun onFloorDetected() {
                floorDetectedEvents.tryEmit(Unit)
            }
        }
    }
}
