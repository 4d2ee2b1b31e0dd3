/*
 * Hosts the login flow in an activity. On first creation it marks the result as cancelled and adds
 * a wrapper fragment built from the view model's child arguments. A scroll listener, registered in
 * onCreate and removed in onDestroy, ties the toolbar elevation to the scroll view's offset. Back
 * presses go to the hosted fragment first.
 */
package com.draviria.android.login.ui

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.ViewTreeObserver
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityLoginBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoginActivity : ToolbarActivity<ActivityLoginBinding>(R.layout.activity_login) {

    override val viewModel: LoginActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(LoginActivityViewModel::class, null, intent?.extras)
    }

    private lateinit var onScrollChangeListener: ViewTreeObserver.OnScrollChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing wrapper and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            setResult(Activity.RESULT_CANCELED)

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, LoginWrapperFragment.newInstance(viewModel.arguments.childArguments))
                .commit()
        }

        onScrollChangeListener = ViewTreeObserver.OnScrollChangedListener {
            toolbarHelper.setElevationByOffset(binding.scrollView.scrollY)
        }

        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollChangeListener)
    }

    override fun onDestroy() {
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollChangeListener)

        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // The menu is prepared with zero elevation and no title, and scrolling then raises the
        // elevation through the listener.
        toolbarHelper.setElevation(0f)
        toolbarHelper.setTitle(null)

        return true
    }

    override fun onBack(recreateParentIfNeeded: Boolean) {
        // The activity's own back handling runs when the container holds no BaseFragment or when
        // that fragment's onBack returns false.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment<*>)?.onBack() != true) {
            super.onBack(recreateParentIfNeeded)
        }
    }

}
