/*
 * Base for data-binding activities that ties a view model into orientation, back handling, locale
 * changes, sharing and keyboard hiding. onCreate first calls the restart check, then sets
 * orientation, display metrics, sharing and the keyboard hider, and sends system back presses to
 * onBack. Back events go to the view model first when it implements IBackable; otherwise the
 * activity finishes or, when asked, recreates its parent. Disposables are cleared in onStop, while
 * sharing and the keyboard hider are torn down only in onDestroy. Activity results go to both the
 * sharing helper and the download-directory permission handler.
 */
package com.draviria.android.architecture.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.isBackStackEmpty
import com.draviria.android.architecture.jetpack.ViewModelActivity
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.shared.ui.view.base.IBaseNavigator
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.evtevia.skypicker.extension.recreateParentActivity
import io.reactivex.Maybe
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.scope.Scope
import timber.log.Timber

abstract class BaseActivity<TBinding : ViewDataBinding>(@LayoutRes layoutId: Int) :
    ViewModelActivity<TBinding>(layoutId),
    IDisposableStorage by DisposableStorage(),
    IKeyboardHiding by KeyboardHider(true) {

    /**
     * Backs the open sharing methods at the end of the class; it is released in onDestroy through
     * destroySharing.
     */
    private val sharing = Sharing()

    /**
     * When a subclass overrides this to false, restartAppIfNeeded never restarts the app, whatever
     * the init engine reports.
     */
    protected open val needsInitialization = true

    /**
     * The scope is resolved at construction, but the navigator is only looked up from it on first
     * use, which in this class is inside restartAppIfNeeded; NONE means the lazy is
     * unsynchronized, so it should be read from one thread.
     */
    private val activityScope: Scope = getActivityScope()
    private val navigationHelper: IBaseNavigator by lazy(LazyThreadSafetyMode.NONE) {
        activityScope.get<IBaseNavigator>()
    }
    private val deviceHelper: DeviceHelper by inject()
    private val resourcesHelper: ResourcesHelper by inject()
    private val preferencesHelper: PreferencesHelper by inject()
    private val eventHelper: EventHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    private val notificationPermissionRepository: INotificationPermissionRepository by inject()
    private val initEngine: IBaseInitEngine by inject()
    private val splashNavContracts: ISplashNavContracts by inject()

    private fun observeUserChanges(checkable: ISignInLevelCheckable) {
        // The emitted user id is ignored; each change re-checks the sign-in level and closes the
        // screen once it is no longer sufficient, with observation bound to this activity's
        // lifecycle.
        checkable.userChanges.observe(this, Observer { userId ->
            if (!checkable.isUserSignInLevelSufficient) {
                finish()
            }
        })
    }

    /**
     * Order matters: the rotation preference wins and gives full sensor rotation; otherwise phones
     * are locked to portrait, and other devices get sensor portrait.
     */
    protected open fun getPreferredScreenOrientation(): Int {
        return if (preferencesHelper.isOrientationChangeEnabled) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else if (deviceHelper.isPhone()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /* public */ open fun onBack(recreateParentIfNeeded: Boolean = false) {
        Timber.d("onBack(): recreateParentIfNeeded: %s", recreateParentIfNeeded)
        // An IBackable view model consumes the event by returning true; false or null falls
        // through to the checks below.
        if ((viewModel as? IBackable)?.onBack() == true) {
            return // subtree handled event
        }
        // The parent is recreated only if the caller asked, no fragments are on the back stack and
        // the view model reports itself standalone; system back passes false, so it always
        // finishes here unless IBackable consumed it.
        val parentShouldBeStarted = supportFragmentManager.isBackStackEmpty() &&
            viewModel.isStandalone
        if (recreateParentIfNeeded && parentShouldBeStarted) {
            recreateParentActivity()
        } else {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        // When localesHelper invokes the callback, the app is relaunched through the splash screen
        // with the given navigable and this activity finishes; the event locale is updated either
        // way.
        localesHelper.onConfigurationChanged { navigable ->
            startActivity(splashNavContracts.createSplash(navigable))
            finish()
        }
        eventHelper.setCurrentLocale(localesHelper.getLocale())
    }

    override fun onViewStateChanged(viewState: ViewState) {
        if (viewState == ViewState.Finished) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup below still runs after a restart has been requested.
        restartAppIfNeeded()
        requestedOrientation = getPreferredScreenOrientation()
        resourcesHelper.updateDisplayMetrics()
        initializeSharing(this, viewModel)
        initializeKeyboardHider(window, this)
        (viewModel as? ISignInLevelCheckable)?.let(this::observeUserChanges)
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this) {
            onBack(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Same call as in onPause, covering both ends of the visible period.
        inhibitKeyboardHiding(1000)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; lifecycleScope cancels the refresh if the activity is destroyed
        // first.
        lifecycleScope.launch { notificationPermissionRepository.refreshPermissionStatus() }
    }

    override fun onPause() {
        super.onPause()
        inhibitKeyboardHiding(1000)
    }

    public override fun onStop() {
        super.onStop()
        // Clearing on every stop means subscriptions stored here do not survive the activity
        // becoming invisible, and anything needed again must be subscribed anew.
        clearDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroySharing()
        disposeKeyboardHider()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: %s, resultCode: %s", requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        handleSharingResult(requestCode)
        // The directory handler ignores every result except request code 110 with RESULT_OK and a
        // non-null Uri.
        handleDirectoryDownloadsResult(requestCode, resultCode, data)
    }

    private fun restartAppIfNeeded() {
        if (needsInitialization && !initEngine.isInitialized()) {
            Timber.w("restartAppIfNeeded(): application was restored from background")
            navigationHelper.restartApplication(this)
        }
    }

    private fun handleDirectoryDownloadsResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Example: code 110 with RESULT_CANCELED passes this check and then returns at the next
        // one, so no permission is touched.
        if (requestCode != 110) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Get Uri from Storage Access Framework.
        val treeUri = data?.data ?: return

        // Persist access permissions.
        try {
            // Persisting the write grant keeps the chosen tree usable after the app or device
            // restarts; a SecurityException is only logged, not rethrown.
            contentResolver.takePersistableUriPermission(
                treeUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        } catch (ex: SecurityException) {
            Timber.e(ex, "handleDirectoryDownloadsResult(): failed to obtain permission")
        }
    }

    /**
     * Each subclass supplies its view model; onCreate uses it for sharing setup and for the
     * IBackable and ISignInLevelCheckable checks.
     */
    protected abstract override val viewModel: BaseViewModel<*>
    /* public */ open fun destroySharing() = sharing.destroySharing()
    /* public */ open fun handleSharingResult(requestCode: Int) = sharing.handleSharingResult(requestCode)
    /* public */ open fun initializeSharing(activity: FragmentActivity, viewModel: BaseViewModel<*>) = sharing.initializeSharing(activity, viewModel)
    /* public */ open fun shareUrl(url: String): Maybe<String> = sharing.shareUrl(url)
}
