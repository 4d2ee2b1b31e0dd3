/*
 * Hosts one fragment in a full-screen activity. Its view model receives the launch extras as its
 * saved-state input. The fragment is built from arguments read out of those same extras. The
 * immersive and screen-on window flags are applied again every time the window regains focus.
 */
package com.draviria.android.bagdalf.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.view.BaseActivity
import com.draviria.android.bagdalf.fragment.BagdalfFragment
import com.draviria.android.bagdalf.viewmodel.BagdalfContainerViewModel
import com.draviria.android.bagdalf.viewmodel.BagdalfViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityBagdalfBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class BagdalfContainerActivity : BaseActivity<ActivityBagdalfBinding>(R.layout.activity_bagdalf) {

    /**
     * Created on first access without locking, so it must be read from a single thread; a missing
     * intent or missing extras gives an empty Bundle.
     */
    override val viewModel: BagdalfContainerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<BagdalfContainerViewModel>(null, { intent?.extras ?: Bundle() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and adding it again would show two copies.
        if (savedInstanceState == null) {
            // Falls back to default arguments when the intent carries no extras.
            val fragment = BagdalfFragment.newInstance(intent.extras?.getArguments() ?: BagdalfViewModel.Arguments())

            supportFragmentManager.beginTransaction().run {
                add(R.id.bagdalf_container, fragment)
                commit()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The flags are set on every focus gain rather than once, so they are restored each time
        // the user returns to the window.
        if (hasFocus) {
            // Enables sticky immersive mode.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            // Keeps the screen on while the window is focused.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
