/*
 * Runs an AR bag-measuring screen: it renders the view model's step and result streams and passes
 * clicks and AR floor callbacks back to it. On every resume it asks the view model to check the
 * ARCore install and the camera permission. The view model answers with one-shot events that open
 * the ARCore installer, the permission prompt or the app settings. Entering floor detection swaps
 * in a new AR child fragment with point-cloud updates on, and the final steps turn those updates
 * off.
 */
package com.draviria.android.bagdalf.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.FatalException
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel.Step
import com.skypicker.main.R
import com.evtevia.skypicker.bagdalf.IArEngine
import com.evtevia.skypicker.bagdalf.view.ArFragment
import com.evtevia.skypicker.bagdalf.view.IBagdalfCallback
import com.evtevia.skypicker.databinding.FragmentBagdalfBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class BagdalfFragment : BaseFragment<FragmentBagdalfBinding>(R.layout.fragment_bagdalf) {

    /**
     * The granted flag is ignored, and the view model re-checks the permission itself. It is
     * registered as a field initializer because AndroidX requires registration before the fragment
     * is created.
     */
    private val cameraPermissionRequest: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        viewModel.checkCameraPermissionGranted()
    }

    /**
     * The callback is bound before commit, which replaces whatever sits in fragment_ar. The commit
     * is scheduled, not run at once, so findArFragment may still return the old fragment right
     * after this call.
     */
    private fun recreateAr(): IArEngine {
        return ArFragment.newInstance().also {
            bindArFragmentCallback(it)

            childFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_ar, it)
            }.commit()
        }
    }

    /**
     * Falls back to an empty Bundle when the fragment was built without newInstance.
     */
    override val viewModel: BagdalfViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BagdalfViewModel>(null, { arguments ?: Bundle() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PERMISSIONS renders nothing, and SUCCESS, ERROR and DEFAULT share one rendering. Using
        // exhaustive makes a new Step fail to compile until it is handled.
        viewModel.step.observe(viewLifecycleOwner) { step ->
            when (step) {
                Step.PERMISSIONS -> Unit
                Step.PERMISSIONS_DONE -> showPermissionsDoneState()
                Step.INITIAL -> showInitialState()
                Step.FLOOR_DETECTION -> showFloorDetectionStep()
                Step.BAG_DETECTION -> showBagDetectionStep()
                Step.SUCCESS, Step.ERROR, Step.DEFAULT -> showFinalFlowStep()
            }.exhaustive
        }

        // The first value is the measurement text, and the second is the string resource id of its
        // unit.
        viewModel.result.observe(viewLifecycleOwner) {
            showResultFlow(it.first, it.second)
        }

        viewModel.requestCameraPermissionEvent.observe(viewLifecycleOwner) {
            requestCameraPermission()
        }

        viewModel.requestArCoreInstallEvent.observe(viewLifecycleOwner) {
            requestArCoreInstall()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored ArFragment is a new instance without the callback, so it is rebound here. On
        // first creation nothing is found and nothing happens.
        findArFragment()?.let { bindArFragmentCallback(it) }
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on each resume, coming back from the ARCore installer or the settings
        // screen re-checks both.
        viewModel.run {
            checkArCoreIsInstalled()
            checkCameraPermissionGranted()
        }
    }

    private fun findArFragment() =
        childFragmentManager.findFragmentById(R.id.fragment_ar) as? ArFragment

    private fun bindArFragmentCallback(fragment: ArFragment) {
        fragment.bagdalfCallback = object : IBagdalfCallback {

            override fun onFloorDetected() {
                viewModel.onFloorDetected()
            }
        }
    }

    private fun requestArCoreInstall() {
        try {
            ArCoreApk.getInstance().requestInstall(
                activity,
                true,
                ArCoreApk.InstallBehavior.OPTIONAL,
                ArCoreApk.UserMessageType.FEATURE
            )
        } catch (exception: FatalException) {
            Timber.e(exception, "Failed to launch AR Core install.")
        }
    }

    private fun requestCameraPermission() {
        // When a rationale is due, the app details settings screen opens instead of the system
        // prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        ) {
            launchPermissionSettings()
        } else {
            cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launchPermissionSettings() {
        startActivity(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI for this app, so the settings screen opens on its own details.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        })
    }

    private fun showPermissionsDoneState() {
        binding.bagdalfGetStartedButton.setOnClickListener {
            viewModel.onMeasureClick()
        }
    }

    private fun showInitialState() {
        binding.bagdalfGetStartedButton.setOnClickListener {
            viewModel.onGetStartedClick()
        }
    }

    private fun showFloorDetectionStep() {
        // Every FLOOR_DETECTION emission, including the redelivery after the view is recreated,
        // replaces the AR fragment with a new one.
        recreateAr().shouldUpdatePointCloud = true
        binding.bagdalfFlowHintTitle.setText(R.string.mobile_measure_your_bags_measuring_1_identify_floor_header)
    }

    private fun showBagDetectionStep() {
        binding.bagdalfGetStartedButton.setOnClickListener {
            // The size is read at click time, and an empty list is sent when no AR fragment is
            // attached.
            val bagSize = findArFragment()?.bagSize ?: listOf()
            viewModel.onEvaluateClick(bagSize)
        }

        binding.bagdalfFlowHintTitle.setText(R.string.mobile_measure_your_bags_measuring_2_scan_your_bag_header)
    }

    private fun showFinalFlowStep() {
        findArFragment()?.shouldUpdatePointCloud = false

        binding.bagdalfGetStartedButton.setOnClickListener {
            viewModel.onResetButtonClick()
        }
    }

    private fun showResultFlow(measurements: String, measureUnit: Int) {
        // measureUnit is a resource id, resolved to text before it is shown.
        binding.bagdalfFlowMeasureUnit.setText(resources.getString(measureUnit))

        binding.bagdalfFlowHintTitle.setText(measurements)
    }

    companion object {

        /**
         * The view model reads these arguments back through the bundle supplied to
         * getStateViewModel.
         */
        fun newInstance(arguments: BagdalfViewModel.Arguments) = BagdalfFragment().apply {
            putArguments(arguments)
        }
    }
}
