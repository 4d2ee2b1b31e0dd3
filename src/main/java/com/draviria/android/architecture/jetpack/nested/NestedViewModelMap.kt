package com.draviria.android.architecture.jetpack.nested

import com.draviria.android.architecture.jetpack.viewmodel.ViewModel

/**
 * This is a casting wrapper for getting particular instance of the ViewModel
 * from the predefined View id - ViewModel map.
 * */
fun <T> Map<Int, ViewModel<*>>.getBy(id: Int) = this[id] as T
