/*
 * Shows a list of passport entries in a RecyclerView and opens a passport form as a child fragment
 * when the view model asks for it. The view model's passportInfoVisualList feeds the adapter, and
 * item clicks go back to the view model through onPassportItemClick. The view model answers with
 * navigation actions, which this fragment turns into showing or removing the form or showing an
 * HTML alert. A back press is consumed only while the form child is attached, so the first back
 * closes the form and the next one falls through to the caller.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.adapter.PassportAdapter
import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel
import com.draviria.android.managemybooking.viewmodel.PassportViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentPassportBinding
import com.evtevia.skypicker.extension.addChildFragment
import com.evtevia.skypicker.extension.hideKeyboard
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.removeChildFragment
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class PassportFragment :
    ToolbarFragment<FragmentPassportBinding>(R.layout.fragment_passport) {

    companion object {
        fun newInstance(arguments: PassportViewModel.Arguments) =
            PassportFragment().apply {
                putArguments(arguments)
            }
    }

    // Resolved from the activity scope on every access
    private val dialogs: Dialogs by ReadOnlyProperty<Any, Dialogs> { _, _ ->
        getActivityScope().get(Dialogs::class, null, null)
    }
    private val resourcesHelper: ResourcesHelper by inject()
    private val passportAdapter by lazy { PassportAdapter() }

    /**
     * Created on first access, with no locking, so it must be read on the main thread; if the
     * fragment was built without newInstance, an empty Bundle is passed instead of null.
     */
    override val viewModel: PassportViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<PassportViewModel>(state = { arguments ?: Bundle() })
    }

    /**
     * Uses viewLifecycleOwner so the observer is dropped with the view; each new view created by
     * onCreateView registers a fresh one.
     */
    private fun setupObservers() {
        with(viewModel.passportInfoVisualList) {
            observe(viewLifecycleOwner, Observer { passportInfoList ->
                passportAdapter.setPassportInfoList(passportInfoList)
            })
        }
    }

    /**
     * Returns true only when a form child was found and removed, which consumes the back press;
     * false leaves back handling to the caller.
     */
    override fun onBack(): Boolean {
        Timber.d("onBack()")

        return closePassportFormFragment()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        toolbarHelper.apply {
            showBackButton()
            setTitle(R.string.account_fill_documents)
        }
    }

    /**
     * The cast throws ClassCastException for any action that is not a
     * PassportViewModel.NavigationAction, and exhaustive makes the when fail to compile if a
     * subclass is left unhandled.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) = when (val action = baseAction as PassportViewModel.NavigationAction) {
        is PassportViewModel.NavigationAction.ClosePassportFormAction -> attemptClosePassportFormFragment()
        is PassportViewModel.NavigationAction.ShowHtmlInfoAlertAction -> dialogs.showHtmlInfoAlert("", action.message, null)
        is PassportViewModel.NavigationAction.ShowPassportFormAction -> showPassportForm(action.arguments)
    }.exhaustive

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super inflates the layout and sets up binding, so both setup calls run only after
        // binding is usable.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            setupObservers()
            setupViews()
        }
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        val layoutManager = LinearLayoutManager(requireContext())
        val lineDividerItemDecoration = LineDividerItemDecoration(resourcesHelper.getColor(R.color.divider), resourcesHelper.getDimensionPixelSize(R.dimen.divider_width))

        with(binding.passportRecyclerView) {
            // Tells the RecyclerView that content changes do not resize it, which lets it skip a
            // layout pass.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            // The listener is set before the adapter is attached, so every bound row forwards its
            // clicked id to the view model.
            passportAdapter.itemClickListener = { id -> viewModel.onPassportItemClick(id) }
            adapter = passportAdapter
            addItemDecoration(lineDividerItemDecoration)
        }
    }

    private fun showPassportForm(arguments: PassportFormViewModel.Arguments) {
        // The tag used here is the one both close methods look up, so they only find forms added
        // through this method.
        addChildFragment(
            tag = PassportFormFragment.tag,
            enterAnim = resourcesHelper.getDefaultAnimationIn(),
            factory = { PassportFormFragment.newInstance(arguments) }
        )
    }

    private fun closePassportFormFragment(): Boolean {
        // The keyboard is hidden even when no form is open.
        hideKeyboard()

        if (childFragmentManager.findFragmentByTag(PassportFormFragment.tag.value) != null) {
            removeChildFragment(
                tag = PassportFormFragment.tag,
                exitAnim = resourcesHelper.getDefaultAnimationOut()
            )
            return true.also {
                Timber.d("closePassportFormFragment(): closed")
            }
        }

        return false.also {
            Timber.d("closePassportFormFragment(): no fragment to close")
        }
    }

    /**
     * Does the same removal as closePassportFormFragment but returns nothing, because it is driven
     * by the view model and not by back handling.
     */
    private fun attemptClosePassportFormFragment() {
        hideKeyboard()

        if (childFragmentManager.findFragmentByTag(PassportFormFragment.tag.value) != null) {
            removeChildFragment(
                tag = PassportFormFragment.tag,
                exitAnim = resourcesHelper.getDefaultAnimationOut()
            )
            // Timber.d returns Unit, so this return only ends the method early and keeps the "no
            // fragment" log from also being written.
            return Timber.d("attemptClosePassportFormFragment(): closed")
        }

        Timber.d("attemptClosePassportFormFragment(): no fragment to close")
    }
}
