/*
 * Sets up an activity's toolbar from its data binding when the activity is created, and exposes it
 * as a read-only delegated property. The init block registers a lifecycle observer, so the binding
 * is read only in onCreate. There the toolbar becomes the support action bar, gets a back icon,
 * and its navigation click calls backAwareNavigateUp.
 */
package com.draviria.android.shared.ui.view.base.toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.appbar.MaterialToolbar
import com.draviria.android.shared.ui.view.extension.backAwareNavigateUp
import com.draviria.android.shared.uiview.R
import kiwi.orbit.compose.icons.R as OrbitIconsR
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0

internal class ActivityToolbarDelegate(
    private val activity: AppCompatActivity,
    private val binding: KProperty0<ViewDataBinding>
) : ReadOnlyProperty<AppCompatActivity, MaterialToolbar> {

    /**
     * Assigned only in the onCreate callback, so reading the property before that throws the
     * lateinit uninitialized error.
     */
    lateinit var toolbar: MaterialToolbar

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                toolbar = binding.get().root.findViewById<View>(R.id.toolbar) as MaterialToolbar
                activity.setSupportActionBar(toolbar)
                toolbar.setNavigationIcon(OrbitIconsR.drawable.ic_top_app_bar_back)
                toolbar.setNavigationOnClickListener {
                    activity.backAwareNavigateUp()
                }
            }
        })
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): MaterialToolbar = toolbar
}
