/*
 * Shows the saved billing details list in a RecyclerView inside a FrameLayout, with a view model
 * that a delegated nested view supplies. Outside layout preview, init resolves ResourcesHelper
 * from the Koin root scope and PickerHelper from the activity scope. onViewCreated uses both, so
 * init must have run outside edit mode first. It attaches the adapter and divider, pushes each
 * list emission into the adapter, and turns add and edit navigation actions into an edit fragment
 * opened through the picker helper.
 */
@file:OptIn(KoinInternalApi::class)

package com.draviria.android.billingdetails.widget

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.nested.IViewModelNestedView
import com.draviria.android.architecture.jetpack.nested.ViewModelNestedView
import com.draviria.android.billingdetails.adapter.SavedBillingDetailsListAdapter
import com.draviria.android.billingdetails.fragment.BillingDetailsEditFragment
import com.draviria.android.billingdetails.viewmodel.BillingDetailsEditViewModel
import com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.WidgetBillingDetailsListBinding
import com.evtevia.skypicker.extension.inflate

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.component.KoinComponent

internal class SavedBillingDetailsListWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent,
  IViewModelNestedView<WidgetBillingDetailsListBinding, SavedBillingDetailsListWidgetViewModel> by SavedBillingDetailsListNestedView(context) {

  /**
   * The adapter is built on first access, which happens when onViewCreated assigns it to the
   * RecyclerView.
   */
  private val adapter by lazy { SavedBillingDetailsListAdapter() }

  /**
   * Both helpers are set only in the non-edit branch of init, so reading either one in edit mode
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var resources: ResourcesHelper
  private lateinit var pickerHelper: PickerHelper

  init {
    // Layout preview has no activity or Koin graph, so this branch only inflates the layout and
    // skips dependency lookup.
    if (isInEditMode) {
      inflate(R.layout.widget_billing_details_list, attachToRoot = true)
    } else {
      // The !! throws when the context does not resolve to an activity, so the widget must be
      // hosted in one.
      val scope = getActivity()!!.getKoin().scopeRegistry.rootScope
      resources = scope.get()
      val activityScope = getActivityScope()
      val dialogs: Dialogs = activityScope.get()
      pickerHelper = activityScope.get()
    }
  }

  override fun onViewCreated() {
    super.onViewCreated()

    binding.billingDetailsRecyclerView.let {
      it.adapter = adapter

      // Divider colour, width and start margin are read through ResourcesHelper, so this step
      // depends on the non-edit init branch.
      val color = resources.getColor(R.color.divider)
      val width = resources.getDimensionPixelSize(R.dimen.divider_width)
      val startMargin = resources.getDimensionPixelSize(R.dimen.billing_details_list_divider_start_margin)
      it.addItemDecoration(LineDividerItemDecoration(color, width, startMargin))
    }

    // The cast throws ClassCastException for any action that is not a NavigationAction, and
    // exhaustive makes the when cover every subclass.
    viewModel.navigationAction.observe { baseAction ->
      when (val action = baseAction as SavedBillingDetailsListWidgetViewModel.NavigationAction) {
        is SavedBillingDetailsListWidgetViewModel.NavigationAction.ShowAddBillingDetails -> showAddBillingDetails()
        is SavedBillingDetailsListWidgetViewModel.NavigationAction.ShowEditBillingDetailsNotAvailable -> showEditBillingDetailsNotAvailable()
        is SavedBillingDetailsListWidgetViewModel.NavigationAction.ShowEditBillingDetails -> showEditBillingDetails(action)
      }.exhaustive
    }

    viewModel.billingDetailsVisual.observe { savedBillingDetails ->
      adapter.submitList(savedBillingDetails)
    }
  }

  /**
   * The ADD form gets null billing details, so it starts empty while keeping the view model's
   * source.
   */
  private fun showAddBillingDetails() {
    val formType = BillingDetailsEditViewModel.FormType.ADD
    val arguments = BillingDetailsEditViewModel.Arguments(viewModel.source, null, formType)
    pickerHelper.showPicker(BillingDetailsEditFragment.newInstance(arguments))
  }

  /**
   * The EDIT form gets the billing details carried by the action along with the same source.
   */
  private fun showEditBillingDetails(action: SavedBillingDetailsListWidgetViewModel.NavigationAction.ShowEditBillingDetails) {
    val formType = BillingDetailsEditViewModel.FormType.EDIT
    val arguments = BillingDetailsEditViewModel.Arguments(viewModel.source, action.billingDetails, formType)
    pickerHelper.showPicker(BillingDetailsEditFragment.newInstance(arguments))
  }

  private fun showEditBillingDetailsNotAvailable() {
  }

  /**
   * The nested view inflates widget_billing_details_list and builds the view model that the outer
   * widget reads through delegation.
   */
  private class SavedBillingDetailsListNestedView(
    context: Context
  ) : ViewModelNestedView<WidgetBillingDetailsListBinding, SavedBillingDetailsListWidgetViewModel>(R.layout.widget_billing_details_list, context) {

    // State view model keyed by the nested view's root id, so each nested view instance gets its own
    override val viewModel: SavedBillingDetailsListWidgetViewModel by lazy(LazyThreadSafetyMode.NONE) {
      val owner = savedStateRegistryOwner
      val viewModelKey = binding.root.id.toString()
      // The owner must be both a ViewModelStoreOwner and ComponentCallbacks, or these casts throw.
      val viewModelStore = (owner as ViewModelStoreOwner).viewModelStore
      val rootScope = (owner as ComponentCallbacks).getKoin().scopeRegistry.rootScope
      // The factory resolves the view model from the Koin root scope, passing null for the
      // qualifier and the parameters. When toExtras returns null, CreationExtras.Empty is used
      // instead.
      val factory = KoinViewModelFactory(SavedBillingDetailsListWidgetViewModel::class, rootScope, null, null)
      // The key joins the root view id and the view model's canonical class name, e.g. id 42 gives
      // "42:com.draviria.android.billingdetails.viewmodel.SavedBillingDetailsListWidgetViewModel".
      // Widgets with the same id share one view model, and so do id-less ones, since they all get
      // "-1:…".
      ViewModelProvider(viewModelStore, factory, Bundle().toExtras(owner) ?: CreationExtras.Empty).get(
        "$viewModelKey:${SavedBillingDetailsListWidgetViewModel::class.java.canonicalName}",
        SavedBillingDetailsListWidgetViewModel::class.java
      )
    }
  }
}
