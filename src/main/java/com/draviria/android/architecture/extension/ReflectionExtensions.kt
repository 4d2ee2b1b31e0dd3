/*
 * Finds by reflection the view-model class that a fragment or activity subclass passes as a type
 * argument to a generic supertype. getFinalGenericTypes walks the generic superclass chain and
 * then the declared interfaces, using checkForGeneric to collect matching arguments and superClass
 * to step upward; both properties take the first match.
 */
package com.draviria.android.architecture.extension

import com.draviria.android.architecture.activity.ViewModelActivity
import com.draviria.android.architecture.fragment.ViewModelFragment
import com.draviria.android.architecture.viewmodel.ViewModel
import eu.inloop.viewmodel.AbstractViewModel
import eu.inloop.viewmodel.IView
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
val <T : ViewModelFragment<TView, *, *>, TView : IView> Class<T>.fragmentViewModelClass: Class<AbstractViewModel<TView>> get() = lazy {
    // Throws IndexOutOfBoundsException when no type argument anywhere in the hierarchy is a
    // ViewModel.
    getFinalGenericTypes(ViewModel::class.java)[0] as Class<AbstractViewModel<TView>>
}.value

@Suppress("UNCHECKED_CAST")
val <T : ViewModelActivity<TView, *, *>, TView : IView> Class<T>.activityViewModelClass: Class<AbstractViewModel<TView>> get() = lazy {
    getFinalGenericTypes(ViewModel::class.java)[0] as Class<AbstractViewModel<TView>>
}.value

fun Class<*>.getFinalGenericTypes(genericToFind: Class<*>) : List<Class<*>> {
    var types = checkForGeneric(this, genericToFind)
    if (types.isNotEmpty()) return types

    // The walk stops at the nearest supertype that has a match, so for class A : Base<V, M>, where
    // M extends the searched class, the result is [M].
    types = genericSuperclass.let { s ->
        var temp = s
        while (types.isEmpty() && temp != null) {
            types = checkForGeneric(temp, genericToFind)
            temp = temp.superClass
        }
        types
    }
    if (types.isNotEmpty()) return types

    // For an interface, getGenericSuperclass returns null, so only each interface itself is
    // checked and its super-interfaces are not.
    genericInterfaces.forEach { i ->
        types = i.let { s ->
            var temp = s
            while (types.isEmpty() && temp != null) {
                types = checkForGeneric(temp, genericToFind)
                temp = temp.superClass
            }
            types
        }
        if (types.isNotEmpty()) return types
    }

    return types
}

private val Type.superClass get() : Type? = when(this) {
    is ParameterizedType -> (this.rawType as Class<*>).genericSuperclass
    else -> (this as Class<*>).genericSuperclass
}

private fun checkForGeneric(type: Type, c : Class<*>): List<Class<*>> = mutableListOf<Class<*>>().apply {
    if (type is ParameterizedType) {
        val types = type.actualTypeArguments
        for (t in types) {
            if (t is ParameterizedType) {
                types[types.indexOf(t)] = t.rawType
            }
            // A parameterized argument such as List<X> is compared by its raw class.
            val raw = if (t is ParameterizedType) t.rawType else t
            if (raw is Class<*> && c.isAssignableFrom(raw)) {
                this.add(raw)
            }
        }
    }
}
