package com.draviria.android.shared.ui.view.adapter

/**
 * The list diff callback of the adapters: one class, the old package's, under the name the new
 * screens import.
 */
typealias DiffUtilCallback<T> = com.evtevia.skypicker.adapter.DiffUtilCallback<T>
