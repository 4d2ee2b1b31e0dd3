/*
 * Base for the car search form fragments: it builds the view through the picker host base and then
 * lets outside code watch the form's scrolling. Scroll events from the form's nested scroll view
 * go through one fixed listener to the replaceable nestedScrollChangeListener property. Scroll
 * wiring only happens when the binding is the cars form binding; any other binding type gets no
 * listener.
 */
package com.draviria.android.search.cars.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import com.draviria.android.search.cars.ICarsFormView
import com.draviria.android.search.cars.viewmodel.BaseCarsFormViewModel
import com.draviria.android.search.fragment.BasePickerHostFragment
import com.evtevia.skypicker.databinding.FragmentCarsFormBinding
import timber.log.Timber

abstract class BaseCarsFragment<CarsFormViewModel : BaseCarsFormViewModel, FragmentBinding : ViewDataBinding>
    : BasePickerHostFragment<ICarsFormView, CarsFormViewModel, ViewDataBinding>(), ICarsFormView {

    /**
     * Read on every scroll event, so it can be set or swapped at any time after the view exists;
     * null drops events.
     */
    var nestedScrollChangeListener: ((NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Called only after super.onCreateView, which returns the inflated root; the binding is
        // read only after that call.
        setupViews()

        return rootView
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        (binding as? FragmentCarsFormBinding)?.nestedScrollView?.let(::setupNestedScrollView)
    }

    private fun setupNestedScrollView(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            nestedScrollChangeListener?.invoke(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
