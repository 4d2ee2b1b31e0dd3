/*
 * Entry point for fragments: `val binding by dataBinding(bindFunction, ::viewModel)` creates the
 * delegate, and omitting viewModel skips setting the viewModel variable.
 */
package com.draviria.android.shared.ui.view.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KProperty0

fun <T : ViewDataBinding> Fragment.dataBinding(
    viewBindingFactory: (View) -> T,
    viewModel: KProperty0<ViewModel>? = null
) = FragmentDataBindingDelegate(this, viewBindingFactory, viewModel)
