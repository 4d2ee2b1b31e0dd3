/*
 * Exposes the RecyclerView of the nomad cards layout; the subclass finds it in the inflated tree
 * and passes it to the constructor. The static inflate and bind methods go through ViewDataBinding
 * with layout item_nomad_cards. They use the default component unless one is given.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views of item_nomad_cards.xml (the travel form's carousel of nomad trip cards); ItemNomadCardsBindingImpl maps them.
 */
public abstract class ItemNomadCardsBinding extends ViewDataBinding {
    /**
     * The only view held here; this class has no variable or setter that fills it.
     */
    public final androidx.recyclerview.widget.RecyclerView nomadCardsRecyclerView;

    protected ItemNomadCardsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView nomadCardsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nomadCardsRecyclerView = nomadCardsRecyclerView;
    }

    public static ItemNomadCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNomadCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemNomadCardsBinding>inflateInternal(inflater, R.layout.item_nomad_cards, root, attachToRoot, component);
    }

    public static ItemNomadCardsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return ViewDataBinding.<ItemNomadCardsBinding>inflateInternal(inflater, R.layout.item_nomad_cards, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNomadCardsBinding bind(View view) {
        // Returns the binding for an already inflated view of this layout, cast to this type.
        return (ItemNomadCardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_nomad_cards);
    }
}
