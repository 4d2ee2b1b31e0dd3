/*
 * Runs a view model that sits inside a parent screen and owns its own child view models. onCreate
 * sets the arguments and state from its input or from defaults. It then creates the children
 * through a NestedViewModelsHelper. Start, stop, destroy and view binding are all passed on to
 * that helper.
 */
package com.draviria.android.architecture.viewmodel.nested

import com.draviria.android.architecture.model.PersistentData
import org.koin.core.component.KoinComponent

abstract class AbstractNestedViewModel<
        TView : IBaseNestedView<*, *>,
        TParentViewModel,
        TArguments : PersistentData,
        TState : PersistentData>(id: Int, private val parentViewModel: TParentViewModel) :
    INestedViewModel<TView, TParentViewModel, TArguments, TState>, KoinComponent {

    /**
     * Set in onCreate from the passed data or createDefaultArguments; reading it before onCreate
     * throws UninitializedPropertyAccessException, and the same holds for state.
     */
    lateinit var arguments: TArguments
        protected set

    var isBoundToView = false

    lateinit var state: TState
        protected set

    var view: TView? = null
        private set

    override val viewId = id.toString()

    private var nestedViewModelHelper = NestedViewModelsHelper()

    /**
     * Arguments are resolved first because createDefaultState receives them; children always get
     * null arguments and null saved state here.
     */
    override fun onCreate(data: TArguments?, savedState: TState?) {
        arguments = data ?: createDefaultArguments()
        state = savedState ?: createDefaultState(arguments)

        nestedViewModelHelper.addViewModels(createNestedViewModels())

        nestedViewModelHelper.onCreate(null, null)
    }

    override fun onStart() {
        nestedViewModelHelper.onStart()
    }

    override fun onStop() {
        nestedViewModelHelper.onStop()
    }

    override fun onDestroy() {
        nestedViewModelHelper.onDestroy()
    }

    /**
     * The helper uses this view's root to link each child view model to its matching child view.
     */
    override fun onBindView(view: TView) {
        isBoundToView = true
        this.view = view

        nestedViewModelHelper.setView(view)
    }

    /**
     * Only this view model is unbound here; children keep their views until their own views detach
     * or the helper rebinds or is destroyed.
     */
    override fun clearView() {
        isBoundToView = false
        view = null
    }

    /**
     * Returns the live state object itself.
     */
    override fun onSaveState() = state

    protected open fun createNestedViewModels(): List<INestedViewModel<*, *, *, *>> = emptyList()

    protected abstract fun createDefaultArguments(): TArguments

    protected abstract fun createDefaultState(arguments: TArguments): TState
}
