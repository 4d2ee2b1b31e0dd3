/*
 * Base for data-bound fragments that ties back handling, view-model-driven closing, Rx cleanup,
 * URL sharing and a notification permission refresh to the fragment lifecycle. A back press first
 * asks onBack, which defers to an IBackable view model, and otherwise calls close, which forwards
 * to a BaseActivity host. Sharing lives in one Sharing instance that is set up in onViewCreated
 * and torn down in onDestroy. Stored disposables are cleared earlier, in onDestroyView.
 */
package com.draviria.android.architecture.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.draviria.android.architecture.DisposableStorage
import com.draviria.android.architecture.IDisposableStorage
import com.draviria.android.architecture.jetpack.ViewModelFragment
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.IBackable
import com.draviria.android.feature.notification.api.domain.INotificationPermissionRepository
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import timber.log.Timber

abstract class BaseFragment<TBinding : ViewDataBinding>
(layoutId: Int): ViewModelFragment<TBinding>(layoutId), IDisposableStorage {
    /**
     * Set when a Finished state arrives while the fragment is hidden. onHiddenChanged consumes it
     * so that the close happens once, on the next show.
     */
    private var closeWhenNotHidden: Boolean = false
    private val disposableStorage = DisposableStorage()
    private val sharing = Sharing()

    /**
     * The callback is enabled from the start, so it takes every back press while this fragment is
     * at least started, replacing the default back behavior with onBack and then close.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            if (!onBack()) {
                close()
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        when(viewState) {
            ViewState.Finished -> {
                // we can fire close immediately
                if (!isHidden) {
                    close()
                }
                // view is hidden, so close once it is shown again
                else {
                    closeWhenNotHidden = true
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The flag is cleared before closing so that a later show does not close a second
            // time.
            if (closeWhenNotHidden) {
                closeWhenNotHidden = false
                close()
            }
        }
    }

    protected abstract override val viewModel: BaseViewModel<*>

    /**
     * Returns true when the back press was consumed. A view model that does not implement
     * IBackable never consumes it, so close runs.
     */
    open fun onBack(): Boolean {
        Timber.d("onBack()")
        return (viewModel as? IBackable)?.onBack() ?: false
    }

    open fun close() {
        Timber.d("close()")
        (activity as? BaseActivity<*>)?.onBack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as the lifecycle owner lets the dispatcher drop the callback once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeSharing(requireActivity(), viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs in the fragment's lifecycle scope, so the refresh is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch { notificationPermissionRepository.refreshPermissionStatus() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearDisposables()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroySharing()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("onActivityResult(): requestCode: %s, resultCode: %s", requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
        handleSharingResult(requestCode)
    }

    override fun storeDisposable(disposable: Disposable) {
        disposableStorage.storeDisposable(disposable)
    }

    override fun clearDisposables() {
        disposableStorage.clearDisposables()
    }

    open fun destroySharing() {
        sharing.destroySharing()
    }

    open fun shareUrl(url: String): Maybe<String> {
        return sharing.shareUrl(url)
    }

    open fun initializeSharing(activity: FragmentActivity, viewModel: BaseViewModel<*>) {
        sharing.initializeSharing(activity, viewModel)
    }

    open fun handleSharingResult(requestCode: Int) {
        sharing.handleSharingResult(requestCode)
    }

    /**
     * Resolved from Koin on first use. LazyThreadSafetyMode.NONE skips locking, so it must be read
     * from one thread only, here onResume.
     */
    private val notificationPermissionRepository: INotificationPermissionRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<INotificationPermissionRepository>()
    }
}
