/*
 * Hosts a vertical list of Luggage rows inside a FrameLayout. The constructor inflates the layout
 * and wires a LinearLayoutManager and a LuggageAdapter. Layouts supply the list through the
 * "android:data" binding adapter, which hands it to that adapter and flushes the binding.
 */
package com.draviria.android.managemybooking.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.managemybooking.adapter.passengers.LuggageAdapter
import com.draviria.android.managemybooking.model.passengers.Luggage
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.WidgetBaggageListBinding
import timber.log.Timber

class BaggageList(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    private lateinit var binding: WidgetBaggageListBinding
    private var baggages: List<Luggage> = emptyList()

    init {
        setup()
    }

    companion object {
        /**
         * Routes the layout's android:data value into setBaggages, so the list is pushed each time
         * data binding applies the bound expression.
         */
        @BindingAdapter("android:data")
        @JvmStatic
        fun setData(widget: BaggageList, data: List<Luggage>) {
            widget.setBaggages(data)
        }
    }

    private fun setBaggages(value: List<Luggage>) {
        baggages = value
        (binding.luggageRecyclerView.adapter as LuggageAdapter).setData(value)
        binding.executePendingBindings()
    }

    protected fun setup() {
        Timber.d("setup()")

        // In the layout editor preview nothing is inflated, so binding is never assigned on that
        // path.
        if (isInEditMode) {
            return
        }

        setupViews()
    }

    private fun setupViews() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_baggage_list, this, true)
        binding.luggageRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.luggageRecyclerView.adapter = LuggageAdapter()
    }
}
