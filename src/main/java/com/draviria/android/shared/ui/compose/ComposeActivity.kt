/*
 * Base for Compose activities that applies edge-to-edge styling from the theme flow, wraps the
 * base context for layout direction and rebinds the activity scope on new intents. On creation it
 * asks the navigator to restart the application when initialization is required but the init
 * engine reports it has not run.
 */
package com.draviria.android.shared.ui.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.draviria.android.shared.ui.view.base.IBaseNavigator
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.ui.view.extension.setupEdgeToEdge
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.utils.wrapWithLayoutDirection
import com.draviria.android.architecture.extension.rebindActivityScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Base Activity for Compose screens.
 */
abstract class ComposeActivity : AppCompatActivity() {

    /**
     * Koin's inject() resolves each dependency lazily on first access rather than when the
     * activity is constructed.
     */
    private val navigator: IBaseNavigator by inject()
    private val initEngine: IBaseInitEngine by inject()
    private val themeProvider: IThemeProvider by inject()

    /**
     * Overriding this with false skips the initialization check in restartAppIfNeeded.
     */
    protected open val needsInitialization: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        setupEdgeToEdge()
        super.onCreate(savedInstanceState)
        restartAppIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        rebindActivityScope()
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before the base class attaches it, so resources resolved through
        // this activity see the wrapped context.
        super.attachBaseContext(newBase.wrapWithLayoutDirection())
    }

    // Re-applies edge-to-edge setup whenever the theme changes while the activity is started.
    private fun setupEdgeToEdge() {
        themeProvider
            .getTheme()
            .flowWithLifecycle(lifecycle)
            .onEach { theme -> setupEdgeToEdge(theme) }
            .launchIn(lifecycleScope)
    }

    private fun restartAppIfNeeded() {
        // A restart happens only when both conditions hold: a true flag with an uninitialized
        // engine restarts, while a false flag or an initialized engine leaves the activity
        // running.
        if (needsInitialization && !initEngine.isInitialized()) {
            Timber.w("restartAppIfNeeded(): application was restored from background")
            navigator.restartApplication(this)
        }
    }
}
