/*
 * Declares the four text views of the travel restrictions banner and the RestrictionsBannerVisual
 * variable that fills them, and offers the ways to inflate or bind the layout. Each inflate
 * overload funnels into the library's inflateInternal with this layout's id, and bind gets the
 * binding for a view that was already inflated. Either way, callers receive the concrete subclass
 * typed as this base.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_banner_travel_restrictions.xml; ItemBannerTravelRestrictionsBindingImpl maps and binds them.
 */
public abstract class ItemBannerTravelRestrictionsBinding extends ViewDataBinding {
    public final android.widget.TextView description;

    public final android.widget.TextView icon;

    public final android.widget.TextView setupButton;

    public final android.widget.TextView title;

    /**
     * Holds the last visual passed to setVisual; getVisual returns it as it stands, and it stays
     * null until a visual is set.
     */
    protected com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual mVisual;

    protected ItemBannerTravelRestrictionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView description
            , android.widget.TextView icon
            , android.widget.TextView setupButton
            , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.setupButton = setupButton;
        this.title = title;
    }

    public abstract void setVisual(com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual visual);

    public com.draviria.android.search.travelresults.banner.viewmodel.RestrictionsBannerVisual getVisual() {
        return mVisual;
    }

    public static ItemBannerTravelRestrictionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one was registered
        // with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerTravelRestrictionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemBannerTravelRestrictionsBinding>inflateInternal(inflater, R.layout.item_banner_travel_restrictions, root, attachToRoot, component);
    }

    public static ItemBannerTravelRestrictionsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached
        // anywhere.
        return ViewDataBinding.<ItemBannerTravelRestrictionsBinding>inflateInternal(inflater, R.layout.item_banner_travel_restrictions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBannerTravelRestrictionsBinding bind(View view) {
        // Passes this layout's id so the library can create the right binding class for the view.
        return (ItemBannerTravelRestrictionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_banner_travel_restrictions);
    }
}
