/*
 * A traveler personal-details form that hands its binding, saved-state owner and view model to a
 * private nested view and adds a date picker and a nationality spinner on top. After binding,
 * onViewCreated refreshes styles, fills and wires the spinner, and observes navigation actions
 * that either open a date picker or hide the keyboard. Picked dates and spinner events go back to
 * the view model. The picker is shown under a tag built from the widget id, which init uses to
 * find the dialog again.
 */
package com.draviria.android.savedtravelers.widget

import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.image.ImageHelper
import com.draviria.android.savedtravelers.adapter.TravelerNationalityAdapter
import com.draviria.android.savedtravelers.viewmodel.form.EditPersonalDetailsViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetEditPersonalDetailsBinding
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.inflate
import com.evtevia.skypicker.utils.SimpleOnItemSelectedListener
import com.evtevia.skypicker.widget.MonitoredSpinner
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class EditPersonalDetailsWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        IViewModelNestedView<WidgetEditPersonalDetailsBinding, EditPersonalDetailsViewModel>,
        KoinComponent,
        DatePickerDialog.OnDateSetListener {

    /**
     * Every IViewModelNestedView member below forwards to this instance, so the widget holds no
     * binding or view model state of its own.
     */
    private val nestedView = EditPersonalDetailsNestedView(context)

    private val imageHelper: ImageHelper by inject()
    private val localesHelper: LocalesHelper by inject()
    /**
     * Built once at construction, after the superclass constructor has applied any layout id; an
     * id of 42 gives "date_picker_dialog42", so widgets with different ids use different dialog
     * tags.
     */
    private val datePickerId = TAG_DATE_PICKER_DIALOG + id

    init {
        // In the layout editor only the layout is inflated, with no activity or fragment lookup.
        if (isInEditMode) {
            inflate(R.layout.widget_edit_personal_details, attachToRoot = true)
        } else {
            // Reattach the listener to a date picker that survived a configuration change
            val dateFragment = (getActivity(context) as? AppCompatActivity)
                    ?.supportFragmentManager
                    ?.findFragmentByTag(datePickerId) as? DatePickerDialog

            dateFragment?.setOnDateSetListener(this)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()

        viewModel.onRefreshStyles()
        addNationalityAdapter()
        addNationalitySpinnerListeners()

        viewModel.navigationAction.observe { baseAction ->
            val action = baseAction as EditPersonalDetailsViewModel.NavigationAction

            when (action) {
                is EditPersonalDetailsViewModel.NavigationAction.ShowDatePickerDialog -> {
                    showDatePickerDialog(action)
                }
                EditPersonalDetailsViewModel.NavigationAction.HideKeyboard -> {
                    hideKeyboard()
                }
            }.exhaustive
        }
    }

    override fun onDateSet(dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker reports zero-based months, as Calendar does, and they reach the view model
        // unchanged.
        viewModel.onDateSet(year, monthOfYear, dayOfMonth)
    }

    private fun addNationalityAdapter() {
        // Only a position reaches the view model in onItemSelected, so that position indexes this
        // adapter's list.
        binding.nationalitySpinner.adapter = TravelerNationalityAdapter(
                context, imageHelper, localesHelper, localesHelper.countryCodes
        )
    }

    private fun addNationalitySpinnerListeners() {
        binding.nationalitySpinner.apply {
            setSpinnerEventsListener(object : MonitoredSpinner.OnSpinnerClickListener {
                override fun onSpinnerClick() {
                    Timber.d("onNationalitySpinnerClick()")
                    viewModel.onNationalitySpinnerOpened()
                }
            })
            // Returning false leaves the touch unconsumed, so the spinner still handles it and can
            // open its dropdown.
            setOnTouchListener { _, _ ->
                Timber.d("onNationalitySpinnerTouch()")
                viewModel.onNationalitySpinnerTouch()
                false
            }
            // A Spinner also reports its first selection after layout, so onNationalitySelected
            // can run without user input, e.g. with position 0.
            onItemSelectedListener = object : SimpleOnItemSelectedListener() {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    viewModel.onNationalitySelected(position)
                }
            }
        }
    }

    private fun showDatePickerDialog(action: EditPersonalDetailsViewModel.NavigationAction.ShowDatePickerDialog) {
        Timber.d("showDatePickerDialog()")

        // This widget is the callback, and the dialog is shown under datePickerId so init can
        // reattach it after recreation.
        val dialog = DatePickerDialog.newInstance(this, action.year, action.month, action.day)
            .apply {
                showYearPickerFirst(true)
                // Limits are set only when the action carries them; null keeps the picker's
                // default range.
                action.minDateCalendar?.let { minDate = it }
                action.maxDateCalendar?.let { maxDate = it }
            }

        (getActivity(context) as? AppCompatActivity)?.supportFragmentManager?.let {
            dialog.show(it, datePickerId)
        }
    }

    override fun bindView(
            rootView: ViewGroup,
            savedStateRegistryOwner: SavedStateRegistryOwner
    ) {
        // The nested view's viewModel is resolved lazily from the owner passed here, so it must
        // not be read before this call.
        nestedView.bindView(rootView, savedStateRegistryOwner)
    }

    override fun collectNestedViewModels() = nestedView.collectNestedViewModels()

    override fun <T> LiveData<T>.observe(
            onChanged: (t: T) -> Unit
    ) {
        with(nestedView) {
            // Observation runs through the nested view's observe extension, which sets the
            // lifecycle used.
            this@observe.observe(onChanged)
        }
    }

    override var binding: WidgetEditPersonalDetailsBinding
        get() = nestedView.binding
        set(value) {
            nestedView.binding = value
        }

    override val nestedViews: List<ViewGroup>
        get() = nestedView.nestedViews

    override var savedStateRegistryOwner: SavedStateRegistryOwner
        get() = nestedView.savedStateRegistryOwner
        set(value) {
            nestedView.savedStateRegistryOwner = value
        }

    override val viewModel: EditPersonalDetailsViewModel
        get() = nestedView.viewModel

    private class EditPersonalDetailsNestedView(
            context: Context
    ) : ViewModelNestedView<WidgetEditPersonalDetailsBinding, EditPersonalDetailsViewModel>(
            R.layout.widget_edit_personal_details,
            context,
            listOf(R.id.infant_fare)
    ) {
        @OptIn(KoinInternalApi::class)
        override val viewModel: EditPersonalDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
            val owner = savedStateRegistryOwner
            // The view model is keyed by the root view id, so each widget instance gets its own one
            val viewModelKey = binding.root.id.toString()
            val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
            val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
            // The factory takes the view model from Koin's root scope, with no qualifier and no
            // parameters.
            val factory = KoinViewModelFactory(EditPersonalDetailsViewModel::class, rootScope, null, null)
            // A root id of 42 gives the key "42:" followed by the class's canonical name; roots
            // without an id all get View.NO_ID, -1, and so share one instance.
            ViewModelProvider(viewModelStore, factory, emptyStateExtras(owner)).get(
                    "$viewModelKey:${EditPersonalDetailsViewModel::class.java.canonicalName}",
                    EditPersonalDetailsViewModel::class.java
            )
        }
    }

    companion object {
        private const val TAG_DATE_PICKER_DIALOG = "date_picker_dialog"
    }
}
