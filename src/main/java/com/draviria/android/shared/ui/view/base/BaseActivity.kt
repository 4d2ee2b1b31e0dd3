@file:OptIn(KoinInternalApi::class)

package com.draviria.android.shared.ui.view.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.ui.view.extension.setupEdgeToEdge
import com.draviria.android.shared.ui.view.state.ViewState
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.utils.wrapWithLayoutDirection
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

/**
 * Base activity class.
 *
 * @param layoutId    the activity layout
 */
abstract class BaseActivity<TBinding : ViewDataBinding>(
    @LayoutRes layoutId: Int
) : ViewModelActivity<TBinding>(layoutId) {

    /*
    Whether this activity needs the application to be initialized. If it is not initialized when the
    activity is created, the application is restarted. By default, all derived activities need this;
    an activity that doesn't has to set needsInitialization to false.
    */
    protected open val needsInitialization: Boolean = true

    /**
     * Base navigator controller.
     */
    private val navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<IBaseNavigator>() }

    /**
     * The initialization engine.
     */
    private val initEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<IBaseInitEngine>() }

    /**
     * Theme provider.
     */
    private val themeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<IThemeProvider>() }

    override fun onViewStateChanged(viewState: ViewState) {
        // A Finished view state closes the activity.
        if (viewState == ViewState.Finished) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; edge-to-edge is reapplied each time the theme emits.
        setupEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the activity is created before any restart.
        restartAppIfNeeded()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with layout direction before anything reads resources from
        // it.
        super.attachBaseContext(newBase.wrapWithLayoutDirection())
    }

    /**
     * Setup edge-to-edge.
     */
    private fun setupEdgeToEdge() {
        observe(themeProvider.theme) { theme -> setupEdgeToEdge(theme) }
    }

    /**
     * Restarts the application if this activity needs initialization and the app is not initialized.
     */
    private fun restartAppIfNeeded() {
        // Only activities that need initialization restart, and only when the init engine reports
        // the app as uninitialized, such as after restoration from the background.
        if (needsInitialization && !initEngine.isInitialized) {
            Timber.w("restartAppIfNeeded(): application was restored from background")
            navigator.restartApplication(this)
        }
    }
}
