// Stand-in for androidx.databinding:databinding-ktx (not served by Maven Central): lets a
// binding observe a kotlinx Flow (StateFlow) while its lifecycle owner is started.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object ViewDataBindingKtx {

    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean {
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable, ViewDataBinding.ObservableReference.Factory { binding, id ->
                StateFlowListener(binding, id)
            })
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }

    private class StateFlowListener(binder: ViewDataBinding, localFieldId: Int) :
        ViewDataBinding.ObservableReference<Flow<Any?>> {

        private var ownerRef: WeakReference<LifecycleOwner>? = null
        private var job: Job? = null
        private val listener = ViewDataBinding.WeakListener<Flow<Any?>>(binder, localFieldId, this)

        override fun getListener(): ViewDataBinding.WeakListener<Flow<Any?>> = listener

        override fun addListener(target: Flow<Any?>?) {
            val owner = ownerRef?.get() ?: return
            if (target != null) start(owner, target)
        }

        override fun removeListener(target: Flow<Any?>?) {
            job?.cancel()
            job = null
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            if (ownerRef?.get() === lifecycleOwner) return
            job?.cancel()
            if (lifecycleOwner == null) {
                ownerRef = null
                return
            }
            ownerRef = WeakReference(lifecycleOwner)
            listener.getTarget()?.let { start(lifecycleOwner, it) }
        }

        private fun start(owner: LifecycleOwner, flow: Flow<Any?>) {
            job?.cancel()
            job = owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { listener.onChange(flow, 0) }
                }
            }
        }
    }
}
