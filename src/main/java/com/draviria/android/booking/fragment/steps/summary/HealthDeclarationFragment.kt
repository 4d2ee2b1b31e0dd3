/*
 * Shows the health declaration as a full-screen picker with its own toolbar. It enables the
 * options menu so that onPrepareOptionsMenu runs, and uses that hook to set the title through an
 * activity-scoped ToolbarHelper. Each time the fragment becomes visible, either by resuming while
 * not hidden or by being unhidden, it gives its own toolbar to that shared helper.
 */
package com.draviria.android.booking.fragment.steps.summary

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.booking.viewmodel.steps.summary.healthdeclaration.HealthDeclarationViewModel
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentHealthDescriptionBinding
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

/**
 * isFullScreen defaults to true, and newInstance relies on that default.
 */
class HealthDeclarationFragment(override val isFullScreen: Boolean = true) : PickerBaseFragment<FragmentHealthDescriptionBinding>(R.layout.fragment_health_description) {

    companion object {
        fun newInstance() = HealthDeclarationFragment()
    }

    override val viewModel: HealthDeclarationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<HealthDeclarationViewModel>(null, { arguments ?: Bundle() })
    }
    /**
     * The helper is resolved from the activity scope on every read, so it is the same instance
     * other fragments in that activity reach.
     */
    private val toolbarHelper: ToolbarHelper by object : ReadOnlyProperty<Any, ToolbarHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ToolbarHelper =
            getActivityScope().get(ToolbarHelper::class, null, null)
    }
    /**
     * Looked up from the current view on each read, so it is null before the view exists.
     */
    val toolbar: Toolbar? get() = view?.findViewById<Toolbar>(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment is not asked to prepare the options menu, and the title
        // below would never be set.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(R.string.mobile_booking_health_declaration_title)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment can still be resumed, so the isHidden check keeps it from taking the
        // shared toolbar while it is not shown.
        if (!isHidden) toolbarHelper.toolbar = toolbar
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not trigger onResume, so the toolbar is reassigned here
        // when the fragment is unhidden.
        if (!hidden) toolbarHelper.toolbar = toolbar
    }

}
