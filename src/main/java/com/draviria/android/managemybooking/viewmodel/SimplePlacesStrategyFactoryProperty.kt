/*
 * Property delegate that returns a SimplePlacesStrategyAbstractFactory from the given view model's
 * activity scope. The lookup runs on every read, and nothing is cached here.
 */
package com.draviria.android.managemybooking.viewmodel

import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlacesStrategyAbstractFactory

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SimplePlacesStrategyFactoryProperty(private val viewModel: ViewModel) :
    ReadOnlyProperty<Any, SimplePlacesStrategyAbstractFactory> {

    override fun getValue(thisRef: Any, property: KProperty<*>): SimplePlacesStrategyAbstractFactory {
        return viewModel.getActivityScope().get()
    }
}
