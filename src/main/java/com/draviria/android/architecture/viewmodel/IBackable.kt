package com.draviria.android.architecture.viewmodel

/**
 * The Boolean reports whether back was handled.
 */
interface IBackable {

    /**
     * Back was pressed in the view.
     */
    fun onBack(): Boolean
}
