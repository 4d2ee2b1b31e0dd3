/*
 * Base fragment that ties three helpers to the fragment lifecycle. An Rx disposable store is
 * cleared when the view is destroyed. A sharing helper is set up in onCreate, receives activity
 * results and is torn down in onDestroy. A notification permission refresh runs on each resume.
 * The IBaseView keyboard, focus, overlay and back actions are forwarded either to the host
 * activity or to a helper resolved from the activity scope.
 */
package com.evtevia.skypicker.fragment.base

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.fragment.ViewModelFragment
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import com.evtevia.skypicker.IHasSharing
import com.evtevia.skypicker.SharingAspect
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import com.evtevia.skypicker.viewmodel.base.IBaseView
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import timber.log.Timber

abstract class BaseFragment<TView, TViewModel, TBinding>() : ViewModelFragment<TView, TViewModel, TBinding>(), IBaseView, IDisposableStorage, IHasSharing
        where TView : IBaseView, TViewModel : BaseFragmentViewModel<TView, *, *>, TBinding : ViewDataBinding {
    // Subscriptions stored here by subclasses are cleared in onDestroyView, so they are tied to
    // the view's lifetime and not the fragment's.
    private val disposableStorage = DisposableStorage()
    // Each fragment instance owns one sharing helper, driven by onCreate, onActivityResult and
    // onDestroy below.
    private val sharingAspect = SharingAspect()

    // Resolved from the activity scope on every access
    private val slidingOverlayHelper: SlidingOverlayHelper by ReadOnlyProperty<Any, SlidingOverlayHelper> { _, _ ->
        getActivityScope().get(SlidingOverlayHelper::class, null, null)
    }

    // This is resolved once, on first use. NONE skips synchronization, so first access must come
    // from one thread; here that is onResume on the main thread.
    private val notificationPermissionRepository: INotificationPermissionRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<INotificationPermissionRepository>(null, null)
    }

    init {
        val tag = javaClass.name
    }

    //region IBaseView implementation

    override fun hideKeyboard() {
        Timber.d("hideKeyboard()")
        // activity is null when the fragment is not attached, and then nothing happens.
        activity?.hideKeyboard()
    }

    override fun clearFocus() {
        // currentFocus is null when no view holds focus, and then the call is skipped.
        activity?.currentFocus?.clearFocus()
    }

    override fun hideKeyboardAndClearFocus() {
        // The keyboard is hidden first, while the focused view still exists, and focus is cleared
        // afterwards.
        hideKeyboard()
        clearFocus()
    }

    override fun closeSlidingOverlay(): Boolean = slidingOverlayHelper.close()

    /**
     * Outside a tab stack a fragment closes through its host's back handling.
     */
    override fun close() {
        onBack(false)
    }

    // This only reaches the host when it implements IBaseView; otherwise the back request is
    // dropped silently.
    override fun onBack(close: Boolean) {
        (activity as? IBaseView)?.onBack(close)
    }

    /**
     * Screens with a loading indicator show it in their override; the base has none.
     */
    override fun setLoading(isLoading: Boolean) {
    }

    //endregion

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first. requireActivity throws if the fragment is detached, but in
        // onCreate it is attached.
        val activity = requireActivity()
        initializeSharing(activity, viewModel)
    }

    open override fun onDestroyView() {
        super.onDestroyView()
        // After this clear, a recreated view starts with an empty store.
        clearDisposables()
    }

    open override fun onDestroy() {
        super.onDestroy()
        // Sharing was set up in onCreate, so it lives until onDestroy and outlasts any single
        // view.
        destroySharing()
    }

    open override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: %s, resultCode: %s", requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the sharing helper by request code after the superclass handles it.
        // resultCode and data are only logged.
        handleSharingResult(requestCode)
    }

    open override fun onResume() {
        super.onResume()
        // The coroutine uses lifecycleScope, so it is cancelled if the fragment is destroyed. It
        // runs on every resume, not only the first.
        lifecycleScope.launch { notificationPermissionRepository.refreshPermissionStatus() }
    }

    //region IDisposableStorage implementation

    override fun storeDisposable(disposable: Disposable) {
        disposableStorage.storeDisposable(disposable)
    }

    override fun clearDisposables() {
        disposableStorage.clearDisposables()
    }

    //endregion

    //region IHasSharing implementation

    override fun shareUrl(url: String): Maybe<String> = sharingAspect.shareUrl(url)

    fun initializeSharing(activity: FragmentActivity, viewModel: BaseFragmentViewModel<*, *, *>) {
        sharingAspect.initializeSharing(activity, viewModel)
    }

    fun handleSharingResult(requestCode: Int) {
        sharingAspect.handleSharingResult(requestCode)
    }

    fun destroySharing() {
        sharingAspect.destroySharing()
    }

    //endregion

}
