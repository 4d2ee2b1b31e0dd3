/*
 * Base fragment for the rooms form that lets other code observe how its nested scroll view is
 * scrolled. Once the superclass has created the view, setupViews checks whether the binding is a
 * FragmentRoomsFormBinding. If it is, setupViews attaches a listener that forwards every scroll
 * change to nestedScrollChangeListener. Subclasses with other binding types get no forwarding.
 */
package com.draviria.android.search.rooms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding

import com.draviria.android.search.fragment.BasePickerHostFragment
import com.draviria.android.search.rooms.IRoomsFormView
import com.draviria.android.search.rooms.viewmodel.BaseRoomsFormViewModel
import com.evtevia.skypicker.databinding.FragmentRoomsFormBinding

import timber.log.Timber

abstract class BaseRoomsFormFragment<roomsFormViewModel : BaseRoomsFormViewModel,
        FragmentBinding : ViewDataBinding>
    : BasePickerHostFragment<IRoomsFormView, roomsFormViewModel, FragmentBinding>(), IRoomsFormView {

    /**
     * The scroll listener reads this on each event, so it can be set or replaced at any time, and
     * events are dropped while it is null.
     */
    var nestedScrollChangeListener: ((NestedScrollView, Int, Int, Int, Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // setupViews runs after the superclass call returns because it reads binding.
        return super.onCreateView(inflater, container, savedInstanceState)
                .also { setupViews() }
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        (binding as? FragmentRoomsFormBinding)?.nestedScrollView?.also { setupNestedScrollView(it) }
    }

    private fun setupNestedScrollView(nestedScrollView: NestedScrollView) {
        nestedScrollView.setOnScrollChangeListener(
                object : NestedScrollView.OnScrollChangeListener {
                    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int,
                                                oldScrollX: Int, oldScrollY: Int) {
                        nestedScrollChangeListener?.invoke(view, scrollX, scrollY, oldScrollX, oldScrollY)
                    }
                }
        )
    }
}
