/*
 * A base view that can also be asked to refresh its toolbar.
 */
package com.evtevia.skypicker.viewmodel.base

interface IToolbarView : IBaseView {

    fun updateToolbar()
}
