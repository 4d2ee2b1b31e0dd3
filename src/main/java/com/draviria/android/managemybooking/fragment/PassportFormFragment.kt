/*
 * Shows a passport form that forwards user input to PassportFormViewModel and carries out the
 * navigation actions it emits. In onCreateView the form's text, focus, click and switch events
 * become RxBinding streams, each kept with storeDisposable against this fragment. The options menu
 * is replaced by a custom toolbar view with a title and cancel and save icons that call the view
 * model. The view model asks for a missing-fields alert or an expiration date picker through
 * onNavigationAction, and the picker reports the chosen date or its dismissal back to the view
 * model.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.managemybooking.fragment

import org.koin.core.annotation.KoinInternalApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPassportFormBinding
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.fragment.base.ITagged
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class PassportFormFragment : ToolbarFragment<FragmentPassportFormBinding>(R.layout.fragment_passport_form) {

    companion object {
        val tag = ITagged.Tag.PASSPORT

        /**
         * putArguments stores the Arguments in the fragment's arguments bundle, which the view
         * model later reads as its initial state.
         */
        fun newInstance(arguments: PassportFormViewModel.Arguments): PassportFormFragment {
            return PassportFormFragment().apply { putArguments(arguments) }
        }
    }

    /**
     * Created on first access with the fragment arguments as its state bundle; if there are no
     * arguments, an empty Bundle is passed instead.
     */
    override val viewModel: PassportFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<PassportFormViewModel>(state = { arguments ?: Bundle() })
    }

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            getActivityScope().get(Dialogs::class, null, null)
    }

    /**
     * Looked up once from the Koin root scope on first use, unlike dialogs, which is resolved on
     * each access.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().scopeRegistry.rootScope.get(ResourcesHelper::class, null, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")

        // The view returned by super is ignored; this method returns binding.root, and
        // addListeners also reads binding, so super runs first.
        super.onCreateView(inflater, container, savedInstanceState)

        addListeners()

        return binding.root
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException if any other action type arrives here.
        val action = baseAction as PassportFormViewModel.NavigationAction
        when (action) {
            is PassportFormViewModel.NavigationAction.ShowMissingFieldsAlertAction -> {
                dialogs.showMissingFieldsAlert(null)
            }
            is PassportFormViewModel.NavigationAction.ShowDateDialogAction -> {
                val dialog = createDatePickerDialog(action.expirationCalendar, action.minDateCalendar)

                // The tag names the picker within the activity's fragment manager.
                dialog.show(requireActivity().supportFragmentManager, "travel_document_expiration")
            }
        }.exhaustive
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        createSimpleFormToolbar(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        toolbarHelper.hideBackButton()
    }

    private fun createSimpleFormToolbar(menu: Menu, inflater: MenuInflater) {
        // Items added by super are cleared, so the menu holds only the custom view item inflated
        // below.
        menu.clear()

        inflater.inflate(R.menu.menu_custom_view, menu)

        with(addSimpleFormToolbarContent(menu)) {
            setupSimpleFormToolbarContent(this)
        }
    }

    private fun addSimpleFormToolbarContent(menu: Menu): ViewGroup {
        // The layout is inflated without a parent, so it gets no layout params from a container
        // until it becomes the item's action view.
        val contentContainerLayout = LayoutInflater.from(activity)
            .inflate(R.layout.toolbar_content_simple_form, null) as ViewGroup
        val actionCustomViewMenuItem = menu.findItem(R.id.action_custom_view)

        // The whole custom layout becomes the action view of the action_custom_view item,
        // replacing that item's usual toolbar display.
        actionCustomViewMenuItem.actionView = contentContainerLayout

        return contentContainerLayout
    }

    private fun setupSimpleFormToolbarContent(contentContainer: ViewGroup) {
        val titleTextView = contentContainer.findViewById<TextView>(R.id.title_text_view)
        val cancelImageView = contentContainer.findViewById<ImageView>(R.id.cancel_image_view)
        val saveImageView = contentContainer.findViewById<ImageView>(R.id.save_image_view)

        with(titleTextView) {
            text = resourcesHelper.getString(R.string.booking_global_passenger)
        }

        with(cancelImageView) {
            setOnClickListener { onCancelClick() }
        }

        with(saveImageView) {
            setOnClickListener { onSaveClick() }
        }
    }

    private fun addListeners() {
        Timber.d("addListeners()")

        // A tap anywhere on the form root closes the soft keyboard.
        RxView.clicks(binding.fragmentPassportForm)
            .subscribe {
                hideKeyboard()
            }
            .storeDisposable(this)

        with(binding.passportForm) {
            // skipInitialValue stops the current text from being sent on subscribe.
            // throttleWithTimeout emits on RxJava's computation scheduler by default, so observeOn
            // brings the value back to the main thread.
            RxTextView
                .textChanges(travelDocument)
                .skipInitialValue()
                .throttleWithTimeout(0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Trimming every character up to a space removes leading and trailing spaces
                    // and control characters; for example " AB12\n" is sent as "AB12".
                    viewModel.onTravelDocumentNumberChanged(it.trim { character -> character <= ' ' }.toString())
                }
                .storeDisposable(this@PassportFormFragment)

            RxView
                .focusChanges(travelDocument)
                .skipInitialValue()
                .subscribe {
                    viewModel.onTravelDocumentNumberEditTextFocusChanged(it)
                }
                .storeDisposable(this@PassportFormFragment)

            RxView.clicks(travelDocumentExpiration)
                .subscribe {
                    viewModel.onTravelDocumentExpirationClick()
                }
                .storeDisposable(this@PassportFormFragment)

            // The switch's current state is skipped; each later toggle first hides the keyboard,
            // then passes the new checked value on.
            RxCompoundButton
                .checkedChanges(travelDocumentNoExpirationSwitch)
                .skipInitialValue()
                .subscribe {
                    hideKeyboard()

                    viewModel.onTravelDocumentExpirationSwitchChanged(it)
                }
                .storeDisposable(this@PassportFormFragment)
        }
    }

    private fun onSaveClick() {
        // Giving focus to the form root takes it off the document field, so that field's
        // focus-loss event can reach the view model before the save call.
        binding.fragmentPassportForm.requestFocus()
        viewModel.onSaveButtonClick()
    }

    private fun onCancelClick() {
        viewModel.onCancelButtonClick()
    }

    private fun createDatePickerDialog(expirationCalendar: Calendar, minOfferedDateCalendar: Calendar): DatePickerDialog {
        // Month values are zero-based, as in Calendar.MONTH; for example, a March expiration opens
        // the picker at month 2 and comes back as 2.
        val dialog = DatePickerDialog.newInstance(DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            viewModel.onTravelDocumentExpirationDateSet(year, monthOfYear, dayOfMonth)
        }, expirationCalendar.get(Calendar.YEAR), expirationCalendar.get(Calendar.MONTH), expirationCalendar.get(Calendar.DAY_OF_MONTH))

        // Dismissing the picker, whether or not a date was chosen, also notifies the view model.
        dialog.setOnDismissListener {
            viewModel.onTravelDocumentExpirationDateDismiss()
        }

        // Days before minOfferedDateCalendar cannot be picked.
        dialog.minDate = minOfferedDateCalendar

        return dialog
    }
}
