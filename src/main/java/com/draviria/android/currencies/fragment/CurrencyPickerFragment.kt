/*
 * Runs the full-screen currency picker by linking a search field and a currency list to
 * CurrencyPickerViewModel. Each text change goes to the view model's search, and its filtered
 * currencies are observed and passed to the adapter. A tapped row goes to the view model's select.
 * Once the view has animated in, the search field takes focus and the keyboard opens.
 */
package com.draviria.android.currencies.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.currencies.adapter.CurrencyPickerAdapter
import com.draviria.android.currencies.viewmodel.CurrencyPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentCurrencyPickerBinding
import com.evtevia.skypicker.extension.showKeyboard
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class CurrencyPickerFragment :
    PickerBaseFragment<FragmentCurrencyPickerBinding>(R.layout.fragment_currency_picker) {

    /**
     * The saved state comes from the fragment's arguments, or from an empty Bundle when there are
     * none.
     */
    override val viewModel: CurrencyPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<CurrencyPickerViewModel>(state = { arguments ?: Bundle() })
    }

    override val isFullScreen: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = CurrencyPickerAdapter { viewModel.select(it) }

        binding.currencyList.adapter = adapter
        binding.close.setOnClickListener { close() }
        // A null Editable is sent as an empty string, which the view model treats as no filter, so
        // the full list is shown.
        binding.search.addTextChangedListener(
            afterTextChanged = { viewModel.search(it?.toString() ?: "") },
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> }
        )

        // Focus and keyboard wait for the callback passed to doOnViewAnimatedIn instead of
        // happening at once in onViewCreated.
        doOnViewAnimatedIn {
            binding.search.requestFocus()
            showKeyboard(binding.search)
        }

        // Observing with viewLifecycleOwner stops updates when this view is destroyed, and each
        // new view gets its own adapter.
        viewModel.currencies.observe(viewLifecycleOwner, adapter::setCurrencies)
    }
}
