// Stand-in for ViewModelProvider of the eu.inloop AndroidViewModel library (not served by Maven
// Central): the view models of one activity by identifier, handed over to the recreated activity
// through its retained non-configuration instance.
package eu.inloop.viewmodel

import androidx.fragment.app.FragmentActivity

class ViewModelProvider private constructor() {

    private val viewModels = HashMap<String, AbstractViewModel<*>>()

    /**
     * Returns the view model stored under [identifier], or creates one of [viewModelClass] and stores
     * it; the flag tells whether it was created now.
     */
    @Synchronized
    fun <T : IView> getViewModel(
        identifier: String,
        viewModelClass: Class<out AbstractViewModel<T>>,
    ): Pair<AbstractViewModel<T>, Boolean> {
        @Suppress("UNCHECKED_CAST")
        val existing = viewModels[identifier] as AbstractViewModel<T>?
        if (existing != null) return existing to false
        val created = viewModelClass.getDeclaredConstructor().newInstance()
        created.uniqueIdentifier = identifier
        viewModels[identifier] = created
        return created to true
    }

    @Synchronized
    fun remove(identifier: String?): Boolean = viewModels.remove(identifier) != null

    @Synchronized
    fun removeAllViewModels() {
        viewModels.values.forEach { it.onDestroy() }
        viewModels.clear()
    }

    companion object {
        /**
         * Reuses the provider the activity retained over a configuration change, else a new one.
         */
        @JvmStatic
        fun newInstance(activity: FragmentActivity): ViewModelProvider {
            @Suppress("DEPRECATION")
            return activity.lastCustomNonConfigurationInstance as? ViewModelProvider ?: ViewModelProvider()
        }
    }
}
