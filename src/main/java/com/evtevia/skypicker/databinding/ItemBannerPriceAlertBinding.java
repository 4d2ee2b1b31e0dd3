/*
 * Wraps the inflated price alert banner row and exposes its root LinearLayout; every way to get an
 * instance goes through inflate or bind, which both end in the private constructor.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.skypicker.main.R;

/**
 * View binding of layout item_banner_price_alert: the price alert banner of the travel results (the whole row is the button).
 */
public final class ItemBannerPriceAlertBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemBannerPriceAlertBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerPriceAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters; attaching is
        // then done by addView, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_banner_price_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerPriceAlertBinding bind(@NonNull View rootView) {
        // The cast requires the given view to be a LinearLayout, as the root of this layout is;
        // any other view throws ClassCastException.
        return new ItemBannerPriceAlertBinding((LinearLayout) rootView);
    }
}
