/*
 * Hosts a travel-document form as a ConstraintLayout that hands its binding, view model,
 * saved-state owner and child lists to a private ViewModelNestedView. That nested view inflates
 * the form layout and lazily resolves its view model from Koin, keyed by the root view id. Because
 * the lookup is lazy, savedStateRegistryOwner and binding must be set before viewModel is first
 * read. Once the view is created, the view model's navigation actions are observed, and a date
 * picker request opens a dialog tagged with this widget's id. Picked dates flow back into the view
 * model through onDateSet, and on construction the widget re-attaches itself as listener to any
 * dialog already held under that tag.
 */
package com.draviria.android.savedtravelers.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetEditTravelDocumentBinding
import com.evtevia.skypicker.extension.inflate
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import timber.log.Timber

class EditTravelDocumentWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    IViewModelNestedView<WidgetEditTravelDocumentBinding, EditTravelDocumentViewModel>,
    DatePickerDialog.OnDateSetListener {

    private class EditTravelDocumentNestedView(context: Context)
        : ViewModelNestedView<WidgetEditTravelDocumentBinding, EditTravelDocumentViewModel>(
        R.layout.widget_edit_travel_document,
        context
    ) {

        // View model is keyed by the root view id, so each widget instance gets its own one
        @OptIn(KoinInternalApi::class)
        override val viewModel: EditTravelDocumentViewModel by lazy(LazyThreadSafetyMode.NONE) {
            // This block runs on the first read of viewModel, so savedStateRegistryOwner and
            // binding must already be set; the owner must also be a ViewModelStoreOwner and a
            // ComponentCallbacks, or the casts throw ClassCastException.
            val owner = savedStateRegistryOwner
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory creates the view model from the Koin root scope rather than any scope
            // tied to this widget.
            val factory = KoinViewModelFactory(EditTravelDocumentViewModel::class, rootScope, null, null)
            // Key is "<root id>:<canonical class name>". For example, root id 5 gives
            // "5:com.draviria.android.savedtravelers.viewmodel.form.EditTravelDocumentViewModel", and
            // widgets sharing a root id share the view model.
            ViewModelProvider(viewModelStore, factory, emptyStateExtras(owner)).get(
                "$viewModelKey:${EditTravelDocumentViewModel::class.java.canonicalName}",
                EditTravelDocumentViewModel::class.java
            )
        }
    }

    private val nestedView = EditTravelDocumentNestedView(context)

    /**
     * Fragment tag built from the view id as read during construction, e.g. id 42 gives
     * edit_travel_document_date_picker_dialog42; showDatePickerDialog and the init lookup both use
     * it, so widgets with distinct ids keep separate dialogs.
     */
    private val datePickerId = "edit_travel_document_date_picker_dialog$id"

    init {
        if (isInEditMode) {
            // Layout previews only inflate the layout and skip the activity and fragment manager
            // lookups.
            inflate(R.layout.widget_edit_travel_document, attachToRoot = true)
        } else {
            val appCompatActivity = getActivity(context) as? AppCompatActivity

            // A dialog still held by the fragment manager under this tag, such as one restored
            // after recreation, gets this widget as its listener again; if the context is not an
            // AppCompatActivity or no such fragment exists, nothing happens.
            val dialog = appCompatActivity?.supportFragmentManager?.findFragmentByTag(datePickerId)
            (dialog as? DatePickerDialog)?.setOnDateSetListener(this)
        }
    }

    override var binding: WidgetEditTravelDocumentBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val viewModel: EditTravelDocumentViewModel
        get() = nestedView.viewModel

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        viewModel.onDateSet(year, monthOfYear, dayOfMonth)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.onRefreshStyles()
        // Each action is cast to this view model's NavigationAction, so an action of any other
        // type would throw; ShowDatePickerDialog is the only case handled.
        viewModel.navigationAction.observe { baseAction ->
            when (val action = baseAction as EditTravelDocumentViewModel.NavigationAction) {
                is EditTravelDocumentViewModel.NavigationAction.ShowDatePickerDialog -> showDatePickerDialog(action)
            }.exhaustive
        }
    }

    private fun showDatePickerDialog(action: EditTravelDocumentViewModel.NavigationAction.ShowDatePickerDialog) {
        Timber.d("showDatePickerDialog()")
        val dialog = DatePickerDialog.newInstance(this, action.year, action.month, action.day)
        dialog.showYearPickerFirst(true)
        action.minDateCalendar?.let { dialog.minDate = it }
        action.maxDateCalendar?.let { dialog.maxDate = it }

        // Without an AppCompatActivity the dialog is built but never shown.
        val appCompatActivity = getActivity(context) as? AppCompatActivity
        appCompatActivity?.supportFragmentManager?.let {
            dialog.show(it, datePickerId)
        }
    }

    override fun bindView(view: ViewGroup, savedStateRegistryOwner: SavedStateRegistryOwner) {
        nestedView.bindView(view, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels(): Map<Int, ViewModel<*>> {
        return nestedView.collectNestedViewModels()
    }

    override fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        with(nestedView) {
            // Running inside nestedView makes this call resolve to the nested view's own observe
            // extension; outside it, the call would resolve to this override and recurse.
            this@observe.observe(onChanged)
        }
    }
}
