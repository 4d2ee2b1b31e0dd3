// Stands in for RxPermissions (com.github.tbruyelle:rxpermissions, served only by JitPack, not Maven Central):
// asks for runtime permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val manager = fragmentManager()
        val fragment = manager.findFragmentByTag(TAG) as? PermissionsFragment
            ?: PermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        fragment.request(arrayOf(*permissions))
    }

    class PermissionsFragment : Fragment() {

        private val results = PublishSubject.create<Boolean>()

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            results.onNext(it.isNotEmpty() && it.values.all { granted -> granted })
        }

        fun request(permissions: Array<String>): Observable<Boolean> {
            val context = requireContext()
            if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                return Observable.just(true)
            }
            // The result comes back after the caller has subscribed (the request is dispatched later).
            launcher.launch(permissions)
            return results.take(1)
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
