// Stand-in for AbstractViewModel of the eu.inloop AndroidViewModel library (not served by Maven
// Central): a view model kept by the activity's ViewModelProvider across configuration changes,
// bound to its view between onBindView and clearView.
package eu.inloop.viewmodel

import android.os.Bundle

abstract class AbstractViewModel<T : IView> {

    var uniqueIdentifier: String? = null
        internal set

    var view: T? = null
        private set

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
