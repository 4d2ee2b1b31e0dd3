package com.draviria.android.architecture

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.viewmodel.FragmentViewModel

/**
 * Lazily resolves [clazz] from the activity scope of [viewModel]; meant to be called from Java.
 */
fun <T : Any> getActivityInject(viewModel: FragmentViewModel<*, *, *>, clazz: Class<T>): Lazy<T> = lazy { viewModel.getActivityScope().get<T>(clazz.kotlin) }
