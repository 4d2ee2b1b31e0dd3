/*
 * Guest picker screen that shows a list driven by GuestPickerViewModel. The view model calls the
 * IGuestPickerView methods here, and each one logs and forwards to the ChildrenAgeAdapter. The
 * adapter's age callback and its plus/minus callbacks flow back into the view model. The adapter
 * is built on first use and attached to the recycler view in setupViews, which runs after the
 * superclass creates the view. Scroll requests are carried out 200 ms later, and newInstance
 * stores the arguments on the fragment through putArguments.
 */
package com.draviria.android.search.rooms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.search.picker.IGuestPickerView
import com.draviria.android.search.picker.viewmodel.GuestPickerViewModel
import com.draviria.android.search.rooms.adapter.ChildrenAgeAdapter
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentGuestPickerBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.search.picker.BasePickerFragment

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import org.koin.android.ext.android.inject

import timber.log.Timber

class GuestsPickerFragment
    : BasePickerFragment<IGuestPickerView, GuestPickerViewModel, FragmentGuestPickerBinding, GuestPickerViewModel.Result>(),
        IGuestPickerView {

    // The inject is lazy with no synchronization, so it must only be read from one thread; it is
    // first read when the adapter is built.
    private val resources: ResourcesHelper by inject(mode = LazyThreadSafetyMode.NONE)

    // This is built on first access, which can come from setupViews or from any of the item
    // methods, and the same instance is kept for the fragment's lifetime. Its callbacks read
    // viewModel at the moment of the click, not when the adapter is built.
    private val childrenAgeAdapter by lazy {
        ChildrenAgeAdapter(resources).also {
            // The position and age from the adapter are passed through unchanged.
            it.ageListener = { position, age -> viewModel.onChildAgeChanged(position, age) }
            it.guestPickerActionListener = object : ChildrenAgeAdapter.GuestPickerActionListener {
                        override fun onAddChildClicked() {
                            viewModel.onChildPlusClick()
                        }

                        override fun onRemoveChildClicked() {
                            viewModel.onChildMinusClick()
                        }

                        override fun onAddAdultClicked() {
                            viewModel.onAdultsPlusClick()
                        }

                        override fun onRemoveAdultClicked() {
                            viewModel.onAdultsMinusClick()
                        }
                    }
        }
    }

    override fun getViewModelBindingConfig() =
            ViewModelBindingConfig(R.layout.fragment_guest_picker, requireContext())

    override fun setItems(items: List<GuestPickerViewModel.IVisualItem>) {
        Timber.d("setItems(): items: %s", items)
        childrenAgeAdapter.setItems(items)
    }

    override fun addItem(position: Int, item: GuestPickerViewModel.IVisualItem) {
        Timber.d("notifyItemInserted(): position: %s, item: %s", position, item)
        childrenAgeAdapter.addItem(position, item)
    }

    override fun replaceItem(position: Int, item: GuestPickerViewModel.IVisualItem) {
        Timber.d("replaceItem(): position: %s, item: %s", position, item)
        childrenAgeAdapter.replaceItem(position, item)
    }

    override fun removeItem(position: Int) {
        Timber.d("removeItem(): position: %s", position)
        childrenAgeAdapter.removeItem(position)
    }

    override fun notifyDataSetChanged() {
        Timber.d("notifyDataSetChanged()")
        childrenAgeAdapter.notifyDataSetChanged()
    }

    override fun notifyItemInserted(position: Int) {
        Timber.d("notifyItemInserted(): position: %s", position)
        childrenAgeAdapter.notifyItemInserted(position)
    }

    override fun notifyItemChanged(position: Int) {
        Timber.d("notifyItemChanged(): position: %s", position)
        childrenAgeAdapter.notifyItemChanged(position)
    }

    override fun notifyItemRemoved(position: Int) {
        Timber.d("notifyItemRemoved(): position: %s", position)
        childrenAgeAdapter.notifyItemRemoved(position)
    }

    override fun scrollToPosition(position: Int) {
        Timber.d("scrollToPosition(): position: %s", position)
        // The local copy is what the delayed runnable uses.
        val binding = binding
        // The smooth scroll starts 200 ms after this call rather than right away.
        binding.childrenAgeRecyclerView.postDelayed(
                {
                    binding.childrenAgeRecyclerView.smoothScrollToPosition(position)
                },
                200L
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // setupViews must follow the superclass call because it reads binding.
        return super.onCreateView(inflater, container, savedInstanceState)
                .also { setupViews() }
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        binding.childrenAgeRecyclerView.also {
            // The default LinearLayoutManager is vertical, so rows stack in adapter order.
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = childrenAgeAdapter
        }
    }

    companion object {
        fun newInstance(arguments: GuestPickerViewModel.Arguments): GuestsPickerFragment {
            // The arguments are attached before the fragment is returned, so they are present from
            // the moment the fragment exists.
            return GuestsPickerFragment().also { it.putArguments(arguments) }
        }
    }
}
