/*
 * A base activity that joins a view-model screen to shared app services: back navigation, keyboard
 * hiding, link sharing, locale changes, screen orientation and permission results. Helpers come
 * from Koin on first use, some from an activity scope. onCreate restarts the app if the init
 * engine is not ready, applies the orientation, registers the share receiver when the view model
 * supports sharing, and starts on-scroll keyboard hiding; onDestroy undoes the receiver and that
 * subscription. A share is a Maybe whose emitter is kept in a field and ended by onActivityResult,
 * by a newer share or by onDestroy.
 */
package com.evtevia.skypicker.activity.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NavUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.activity.ViewModelActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.draviria.android.util.AndroidVersion
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.showKeyboard
import com.evtevia.skypicker.receiver.SharingBroadcastReceiver
import com.evtevia.skypicker.utils.OnScrollKeyboardHider
import com.evtevia.skypicker.viewmodel.base.BaseActivityViewModel
import com.evtevia.skypicker.viewmodel.base.IBaseView
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope
import timber.log.Timber

/**
 * Screens extend this with their view interface, view model and data-binding type; the class is
 * itself the IBaseView the view model talks to.
 */
abstract class BaseActivity<TView: IBaseView, TViewModel: BaseActivityViewModel<TView, *, *>, TBinding: ViewDataBinding>:
    ViewModelActivity<TView, TViewModel, TBinding>(), IBaseView, IDisposableStorage {

    /**
     * Read once in onCreate. If the user allowed orientation changes, any sensor orientation is
     * used; otherwise phones are locked to portrait and other devices may use either portrait
     * direction.
     */
    protected open val preferredScreenOrientation: Int
        get() = when {
            preferencesHelper.isOrientationChangeEnabled -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            deviceHelper.isPhone -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

    private val activityScope: Scope = getActivityScope()
    /**
     * Obtained by the same call as activityScope; only NavigationHelper is resolved from it.
     */
    private val navigationScope: Scope = getActivityScope()

    private val disposableStorage = DisposableStorage()
    /**
     * Assigned only when viewModel.hasShare is true; shareUrl and onDestroy touch it only under
     * that same condition, so hasShare must not change during the activity's life or the lateinit
     * read throws.
     */
    private lateinit var shareBroadcastReceiver: SharingBroadcastReceiver
    /**
     * Created in onCreate, so keyboard-hiding calls must not come before it.
     */
    private lateinit var onScrollKeyboardHider: OnScrollKeyboardHider
    protected val slidingOverlayHelper: SlidingOverlayHelper by lazy(LazyThreadSafetyMode.NONE) { activityScope.get<SlidingOverlayHelper>() }
    private var onHideKeyboardDisposable: Disposable? = null
    /**
     * The emitter of the one pending share, or null when none is waiting.
     */
    private var shareResultEmitter: MaybeEmitter<String>? = null

    /**
     * Each helper is resolved on first access without locking.
     */
    protected val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DeviceHelper>() }
    protected val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }
    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<PreferencesHelper>() }
    private val localesHelper: LocalesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<LocalesHelper>() }
    private val eventHelper: EventHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<EventHelper>() }
    private val initEngine: InitEngine by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<InitEngine>() }
    private val notificationPermissionRepository: INotificationPermissionRepository by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<INotificationPermissionRepository>() }
    private val navigationHelper: NavigationHelper by lazy(LazyThreadSafetyMode.NONE) { navigationScope.get<NavigationHelper>() }

    /**
     * returns true if the activity has no fragments on its back stack and was opened from a widget or a deeplink
     */
    protected val isStandalone: Boolean get() = 0 == supportFragmentManager.backStackEntryCount &&
        (intent.getBooleanExtra("from_widget", false) || intent.getBooleanExtra("from_deeplink", false))

    override fun clearDisposables() = disposableStorage.clearDisposables()

    /**
     * Stored subscriptions live only until onStop, which clears them.
     */
    override fun storeDisposable(disposable: Disposable) = disposableStorage.storeDisposable(disposable)

    /**
     * Hook for subclasses; runs before every finish, including those from onBack and close.
     */
    protected open fun onFinishing() {}

    open fun showKeyboard(view: View) = (this as Activity).showKeyboard(view)

    override fun hideKeyboard() = (this as Activity).hideKeyboard()

    override fun clearFocus() {
        currentFocus?.clearFocus()
    }

    override fun hideKeyboardAndClearFocus() {
        hideKeyboard()
        clearFocus()
    }

    /**
     * Example: opened from a widget with an empty fragment back stack and called with true, the
     * parent stack is started instead of finishing; system back passes false and always finishes.
     */
    override fun onBack(recreateParentIfNeeded: Boolean) {
        if (recreateParentIfNeeded && isStandalone) {
            recreateParentActivity()
        } else {
            finish()
        }
    }

    override fun close() = finish()

    /**
     * Screens with a loading indicator show it in their override; the base has none.
     */
    override fun setLoading(isLoading: Boolean) {
    }

    override fun closeSlidingOverlay(): Boolean = slidingOverlayHelper.close()

    /**
     * Without share support the Maybe completes empty at once. Otherwise each subscription opens a
     * chooser and keeps its emitter until the share ends.
     */
    @SuppressLint("NewApi")
    override fun shareUrl(url: String): Maybe<String> = when {
        viewModel.hasShare.not() -> {
            Timber.w("shareUrl(): this activity does not support sharing")
            Maybe.empty()
        }

        else -> Maybe.create { emitter ->
            Timber.d("shareUrl(): urlToShare: %s", url)

            // A share still pending completes without a value, so its subscriber sees an empty
            // result before the new one starts.
            abortSharing()

            shareResultEmitter = emitter
            // The receiver gets the same emitter so it can signal this share.
            shareBroadcastReceiver.emitter = shareResultEmitter

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
            }

            if (AndroidVersion.is51OrNewer()) {
                // the chosen target is reported back through the sharing broadcast receiver
                val broadcastIntent = SharingBroadcastReceiver.createSharingCompletedIntent()
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent per activity
                // and refreshes its extras on each share.
                // The chooser fills in the chosen component, so the pending intent must be mutable.
                val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                val pendingIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, pendingIntentFlags)
                val chooserIntent = Intent.createChooser(intent, "", pendingIntent.intentSender)
                startActivityForResult(chooserIntent, REQUEST_CODE_SHARE)
            } else {
                // Older platforms report no chosen target, so the Maybe succeeds with an empty
                // string right after the chooser opens.
                val chooserIntent = Intent.createChooser(intent, "")
                startActivity(chooserIntent)
                finishSharing("")
            }
        }
    }

    override fun onBackPressed() = onBack(false)

    /**
     * Overridden so onFinishing runs on every finish path.
     */
    override fun finish() {
        onFinishing()
        super.finish()
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        // The restart callback lets the locale helper restart the app when the configuration
        // change calls for it; the event locale is then read back from the helper.
        localesHelper.onConfigurationChanged(navigationHelper::restartApplication)
        eventHelper.setCurrentLocale(localesHelper.getLocale())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The platform passes String[], so the cast to Array<String> holds at runtime.
        viewModel.onRequestPermissionsResult(requestCode, permissions as Array<String>, grantResults)
    }

    /**
     * The old subscription is always disposed first, so repeated calls never stack subscriptions
     * and false only stops hiding.
     */
    protected fun setOnScrollKeyboardHidingEnabled(enabled: Boolean) {
        disposeOnHideKeyboard()
        if (enabled.not()) {
            return
        }

        // Hiding is moved to the main thread because it touches views; an error is logged and ends
        // the subscription.
        onHideKeyboardDisposable = onScrollKeyboardHider.onHideKeyboard
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hideKeyboard() }, { e -> Timber.e(e, "onSetupOnScrollKeyboardHidingError()") })
    }

    /**
     * Called from onStart and onPause with ANIMATION_DURATION.
     */
    fun inhibitKeyboardHiding(duration: Long) = onScrollKeyboardHider.inhibit(duration)

    /**
     * starts the parent activity together with its own parent stack
     */
    protected fun recreateParentActivity() {
        val parentIntent = NavUtils.getParentActivityIntent(this)
        // With no declared parent, it logs and nothing is started.
        if (null == parentIntent) {
            Timber.e("recreateParentActivity(): current activity has no parent")
            return
        }

        // Builds the parent's own parent chain so back from the parent works as well.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(parentIntent).startActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An engine not yet initialized after a process restore triggers an app restart; onCreate
        // still runs its remaining setup.
        if (initEngine.isInitialized().not()) {
            Timber.w("onCreate(): application was restored from background")
            navigationHelper.restartApplication()
        }

        requestedOrientation = preferredScreenOrientation

        resourcesHelper.updateDisplayMetrics()

        if (viewModel.hasShare) {
            shareBroadcastReceiver = SharingBroadcastReceiver.createAndRegister(applicationContext, null)
        }

        // Must be created before enabling, because setOnScrollKeyboardHidingEnabled subscribes to
        // it.
        onScrollKeyboardHider = OnScrollKeyboardHider(window, this)
        setOnScrollKeyboardHidingEnabled(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("from_widget", false)) {
            eventHelper.trackAppOpenedFromWidget()
        }
    }

    override fun onStart() {
        super.onStart()
        inhibitKeyboardHiding(ANIMATION_DURATION)
    }

    override fun onResume() {
        super.onResume()
        // The permission status is refreshed on every resume; the coroutine is tied to the
        // activity's lifecycle.
        lifecycleScope.launch { notificationPermissionRepository.refreshPermissionStatus() }
    }

    override fun onPause() {
        super.onPause()
        inhibitKeyboardHiding(ANIMATION_DURATION)
    }

    override fun onStop() {
        super.onStop()
        clearDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()

        // A share still pending completes empty before the receiver is unregistered under the same
        // hasShare check used at registration.
        abortSharing()
        if (viewModel.hasShare) {
            SharingBroadcastReceiver.unregister(applicationContext, shareBroadcastReceiver)
        }
        disposeOnHideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: %s, resultCode: %s", requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 110, an OK result carrying a URI gets persistable write permission; a
        // SecurityException is only logged.
        if (requestCode == 110) {
            if (resultCode == RESULT_OK && null != data?.data) {
                try {
                    contentResolver.takePersistableUriPermission(data.data!!, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                } catch (e: SecurityException) {
                    Timber.e(e, "onActivityResult(): failed to obtain permission.")
                }
            }
        } else if (requestCode == REQUEST_CODE_SHARE) {
            // Any result from the share chooser, including cancel, succeeds with an empty string
            // if the emitter is still held.
            finishSharing("")
        }
    }

    private fun disposeOnHideKeyboard() {
        onHideKeyboardDisposable?.let(Disposable::dispose)
        onHideKeyboardDisposable = null
    }

    /**
     * Emits the value and then completes; in RxJava only the first terminal event reaches the
     * subscriber. Clearing the field makes later calls do nothing.
     */
    private fun finishSharing(applicationName: String) {
        shareResultEmitter?.run {
            onSuccess(applicationName)
            onComplete()
        }
        shareResultEmitter = null
    }

    /**
     * Completing without a value gives the subscriber an empty Maybe.
     */
    private fun abortSharing() {
        shareResultEmitter?.onComplete()
        shareResultEmitter = null
    }

    companion object {
        /**
         * Passed to inhibitKeyboardHiding from onStart and onPause.
         */
        private const val ANIMATION_DURATION: Long = 1000

        /**
         * Matched in onActivityResult to end a pending share.
         */
        private const val REQUEST_CODE_SHARE = 370
    }
}
