package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * The hint row shown in place of a nationality; it holds no views the code reads.
 */
public abstract class ItemSavedTravelerNationalityHintAdapterBinding extends ViewDataBinding {

    protected ItemSavedTravelerNationalityHintAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSavedTravelerNationalityHintAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSavedTravelerNationalityHintAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemSavedTravelerNationalityHintAdapterBinding>inflateInternal(
                inflater, R.layout.item_saved_traveler_nationality_hint_adapter, null, false, component);
    }
}
