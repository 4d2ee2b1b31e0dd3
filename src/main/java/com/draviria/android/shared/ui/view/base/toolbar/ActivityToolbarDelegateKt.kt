/*
 * Builds an ActivityToolbarDelegate bound to this activity, so `val toolbar by toolbar(::binding)`
 * yields the toolbar configured at onCreate.
 */
package com.draviria.android.shared.ui.view.base.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.MaterialToolbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty0

fun AppCompatActivity.toolbar(binding: KProperty0<ViewDataBinding>): ReadOnlyProperty<AppCompatActivity, MaterialToolbar> {
    return ActivityToolbarDelegate(this, binding)
}
