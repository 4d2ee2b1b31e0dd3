// Stand-in for AbstractViewModel of the eu.inloop AndroidViewModel library (not served by Maven
// Central): a view model kept by the activity's ViewModelProvider across configuration changes,
// bound to its view between onBindView and clearView; viewOptional gives a do-nothing view while none is bound.
package eu.inloop.viewmodel

import android.os.Bundle
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

abstract class AbstractViewModel<T : IView> {

    var uniqueIdentifier: String? = null
        internal set

    var view: T? = null
        private set

    /**
     * The bound view or, while none is bound, an instance of the view interface whose calls do nothing (returning
     * null, false or zero), so calls on it need no null check.
     */
    val viewOptional: T
        get() = view ?: emptyView

    @Suppress("UNCHECKED_CAST")
    private val emptyView: T by lazy {
        val viewInterface = viewInterface()
        Proxy.newProxyInstance(viewInterface.classLoader, arrayOf(viewInterface)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE, java.lang.Short.TYPE, java.lang.Byte.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Character.TYPE -> 0.toChar()
                else -> null
            }
        } as T
    }

    /**
     * The view interface this view model was declared with: the first IView interface among the type arguments of
     * its generic superclasses, from the most derived one up.
     */
    private fun viewInterface(): Class<*> {
        var type: Class<*>? = javaClass
        while (type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.firstOrNull { it is Class<*> && it.isInterface && IView::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
            type = type.superclass
        }
        return IView::class.java
    }

    open fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {}

    open fun onBindView(view: T) {
        this.view = view
    }

    open fun clearView() {
        view = null
    }

    open fun onStart() {}

    open fun onStop() {}

    open fun onSaveInstanceState(bundle: Bundle) {}

    open fun onDestroy() {}
}
