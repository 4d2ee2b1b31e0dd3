package com.draviria.android.architecture.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.viewmodel.ActivityViewModel
import com.draviria.android.architecture.viewmodel.FragmentViewModel
import com.draviria.android.architecture.viewmodel.nested.AbstractNestedViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeID
import org.koin.core.component.getScopeId
import android.view.View
import timber.log.Timber

/**
 * Holds the single activity last bound by creation or rebinding.
 */
internal var boundActivity: AppCompatActivity? = null

/**
 * Returns currently bound [AppCompatActivity].
 */
fun getCurrentActivity(): AppCompatActivity {
    // Throws NullPointerException if no activity has been bound yet.
    return boundActivity!!
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [AppCompatActivity] to get the scope from.
 */
fun AppCompatActivity.getActivityScope(): Scope {
    return getOrCreateActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [Fragment] to get the scope from.
 */
fun Fragment.getActivityScope(): Scope {
    // Throws if the fragment has no activity or its host is not an AppCompatActivity.
    return (activity as AppCompatActivity).getActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [View] to get the scope from.
 */
fun View.getActivityScope(): Scope {
    // The safe cast plus !! fails with NullPointerException when no AppCompatActivity is found.
    return (this.getActivity() as? AppCompatActivity)!!.getActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [ViewModel] to get the scope from.
 */
fun ViewModel<*>.getActivityScope(): Scope {
    // Uses the globally bound activity, so this follows whichever activity was bound last.
    return getCurrentActivity().getActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [ActivityViewModel] to get the scope from.
 */
fun ActivityViewModel<*, *, *>.getActivityScope(): Scope {
    return (view as AppCompatActivity).getActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [FragmentViewModel] to get the scope from.
 */
fun FragmentViewModel<*, *, *>.getActivityScope(): Scope {
    return ((view as Fragment).activity as AppCompatActivity).getActivityScope()
}

/**
 * Returns activity-scoped [Scope].
 *
 * @receiver [AbstractNestedViewModel] to get the scope from.
 */
/**
 * The activity scope read as a property, as views and view models reach it.
 */
val View.activityScope: Scope
    @JvmName("activityScope") get() = getActivityScope()

val ViewModel<*>.activityScope: Scope
    @JvmName("activityScope") get() = getActivityScope()

fun AbstractNestedViewModel<*, *, *, *>.getActivityScope(): Scope {
    // The activity is looked up from the root of the view hierarchy.
    val rootView = (view as View).rootView
    return (rootView.getActivity() as? AppCompatActivity)!!.getActivityScope()
}

/**
 * Rebinds [boundActivity] to the current [AppCompatActivity] if its [Scope] exists.
 *
 * @receiver [AppCompatActivity] reference to rebind in case values don't match.
 */
fun AppCompatActivity.rebindActivityScope() {
    Timber.d("rebindActivityScope()")
    // Only rebinds when this activity already has a scope; it never creates one.
    getScopeOrNull(getScopeId())?.let { activityScope: Scope ->
        Timber.i("rebindActivityScope(): scope for $this found: $activityScope")
        if (boundActivity != this) {
            Timber.w(
                "rebindActivityScope(): bound activity differs: bound: %s, current: %s ",
                boundActivity,
                this,
            )
            boundActivity = this
        }
    }
}

internal fun AppCompatActivity.getOrCreateActivityScope(): Scope {
    val scopeId = getScopeId()
    // Reuses the scope under this activity's scope ID, creating it only on first access.
    return getScopeOrNull(scopeId) ?: createScope(scopeId)
}

internal fun AppCompatActivity.getScopeOrNull(scopeId: ScopeID): Scope? {
    return getKoin().getScopeOrNull(scopeId)
}

private fun AppCompatActivity.createScope(scopeId: ScopeID): Scope {
    // A destroyed activity has already passed onDestroyed, so a scope created now would never be
    // closed there.
    check(this.lifecycle.currentState != Lifecycle.State.DESTROYED) {
        "createScope(): Creating scope of a destroyed activity: $this"
    }
    // Every activity scope uses the AppCompatActivity qualifier, so scoped definitions must be
    // declared for that type. The activity is the scope's source, which its definitions read.
    return getKoin().createScope(scopeId, TypeQualifier(AppCompatActivity::class), this)
}
