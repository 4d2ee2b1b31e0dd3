/*
 * Shows a price summary: a header with the total description and price, above a list of line items
 * that can be expanded or collapsed. The constructor builds the views once, and each later
 * setSummaryInfo or setLoading call runs updateViews, which reloads the adapter, fixes the list
 * height to the sum of its rows and refreshes the header. Tapping the root or any row calls
 * setExpanded, which runs ExpandCollapseAnimation on the list height. The isAnimating flag, set by
 * the animation listener, makes taps during an animation do nothing. While loading, the header and
 * row prices are drawn grey instead of white.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.booking.model.bookflight.SummaryInfo;
import com.draviria.android.feature.currency.api.ICurrencyHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.databinding.WidgetSummaryLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class SummaryLayout extends FrameLayout implements JavaKoinComponent {

    private SummaryInfo summaryInfo;
    /**
     * These get() lookups run as field initializers, before the constructor body, so setupViews
     * can already pass both helpers to the adapter.
     */
    private ResourcesHelper resources = get(ResourcesHelper.class);
    private ICurrencyHelper currencyHelper = get(ICurrencyHelper.class);
    private boolean isLoading;
    private boolean isExpanded;
    /**
     * Set true in onAnimationStart and false in onAnimationEnd; while true, setExpanded returns at
     * once.
     */
    private boolean isAnimating;

    private Drawable caretDown;
    private Drawable caretUp;

    private ItemsAdapter itemsAdapter;

    private WidgetSummaryLayoutBinding binding;

    public SummaryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupViews();
        // setupViews must run first because updateViews uses binding, itemsAdapter and
        // summaryInfo, which are only assigned there.
        updateViews();
    }

    public SummaryInfo getSummaryInfo() {
        return summaryInfo;
    }

    public void setSummaryInfo(SummaryInfo summaryInfo) {
        Timber.d("setSummaryInfo()");
        this.summaryInfo = summaryInfo;
        // A null argument becomes an empty SummaryInfo, so updateViews can always read from
        // summaryInfo.
        if (summaryInfo == null) {
            this.summaryInfo = new SummaryInfo();
        }
        updateViews();
    }

    public void setLoading(boolean loading) {
        Timber.d("setLoading()");
        isLoading = loading;
        // The adapter keeps its own loading flag for the row price colours; its setLoading also
        // calls notifyDataSetChanged.
        itemsAdapter.setLoading(isLoading);
        updateViews();
    }

    public void setExpanded(boolean expanded, boolean animated) {
        Timber.d("setExpanded()");
        // Also ignores a repeated call for the current state, so a second collapse never replays
        // the animation.
        if (isExpanded == expanded || isAnimating) {
            // already animating or in desired state
            return;
        }

        isExpanded = expanded;

        // An expanded list shows caretDown and a collapsed one shows caretUp.
        binding.caretImageView.setImageDrawable(isExpanded ? caretDown : caretUp);

        // The divider appears at once when expanding, but is hidden only in onAnimationEnd when
        // collapsing, so it stays visible while the rows shrink.
        if (isExpanded) {
            binding.itemsDividerView.setVisibility(View.VISIBLE);
        }

        // type 0 expands, type 1 collapses
        Animation animation = new ExpandCollapseAnimation(binding.itemsListView, animated ? 300 : 1, isExpanded ? 0 : 1);
        // A non-animated change still runs the animation, with a 1 ms duration, so the same
        // listener clears isAnimating and hides the divider.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }
            @Override public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                if (!isExpanded) {
                    binding.itemsDividerView.setVisibility(View.GONE);
                }
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
        binding.itemsListView.startAnimation(animation);
    }

    private void setupViews() {
        Timber.d("setupViews()");
        // Passing this with attachToRoot true adds the inflated layout as this FrameLayout's
        // child, so binding.getRoot() sits inside the widget.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_summary_layout, this, true);

        itemsAdapter = new ItemsAdapter(getContext(), resources, currencyHelper);
        binding.itemsListView.setAdapter(itemsAdapter);

        isLoading = false;
        isExpanded = false;

        summaryInfo = new SummaryInfo();

        caretDown = resources.getDrawable(R.drawable.ic_caret_down_white);
        caretUp = resources.getDrawable(R.drawable.ic_caret_up_white);
    }

    private void updateViews() {
        Timber.d("updateViews()");
        // The two listeners are detached here and attached again at the end, so the root and the
        // list each end up with exactly one toggle listener.
        removeListeners();

        // getItems() returns an array; it is wrapped as a list, and the adapter copies it into its
        // own list.
        itemsAdapter.setItems(Arrays.asList(summaryInfo.getItems()));
        // The list height is a fixed pixel value, so it must be computed again whenever the items
        // change; ExpandCollapseAnimation later reads it as its full height.
        setListViewHeightBasedOnChildren();

        // update description
        binding.sumDescriptionTextView.setText(summaryInfo.getTotalPriceDescription());

        // update price
        binding.sumPriceTextView.setText(summaryInfo.isFree() ? resources.getString(R.string.mobile_summary_price_free).toUpperCase() : currencyHelper.formatInSelected(summaryInfo.getTotalPrice().getTotal().getValue()));
        // Grey while loading, otherwise white, the same rule the adapter applies to each row
        // price.
        binding.sumPriceTextView.setTextColor(resources.getColor(isLoading ? R.color.ink_lighter : R.color.white));

        addListeners();
    }

    private void addListeners() {
        Timber.d("addListeners()");
        // Root taps and list row taps both call setExpanded(!isExpanded, true), so either one
        // toggles the list with animation.
        binding.getRoot().setOnClickListener(view -> setExpanded(!isExpanded, true));

        binding.itemsListView.setOnItemClickListener((parent, view, position, id) -> setExpanded(!isExpanded, true));
    }

    private void removeListeners() {
        Timber.d("removeListeners()");
        binding.getRoot().setOnClickListener(null);
        binding.itemsListView.setOnItemClickListener(null);
    }

    /**
     * Builds each row through the adapter with no view to reuse, measures it unconstrained
     * (measure(0, 0) is UNSPECIFIED for both dimensions) and adds its height to the list padding.
     * For example, 8 px top and bottom padding and three rows of 48 px give 8 + 8 + 144 = 160 px.
     */
    private void setListViewHeightBasedOnChildren() {
        Timber.d("setListViewHeightBasedOnChildren()");
        int totalHeight = binding.itemsListView.getPaddingTop() + binding.itemsListView.getPaddingBottom();
        for (int i = 0; i < itemsAdapter.getCount(); i++) {
            View view = itemsAdapter.getView(i, null, binding.itemsListView);
            if (view instanceof ViewGroup) {
                // A fresh ViewGroup row has no layout params yet, so wrap-content params are given
                // before it is measured.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = binding.itemsListView.getLayoutParams();
        // This height is what ExpandCollapseAnimation captures as endHeight.
        params.height = totalHeight;
        binding.itemsListView.setLayoutParams(params);
    }

    /**
     * Animates a view's layout height between 0 and the height it had when the animation was
     * created. Type 0 grows the view; any other type shrinks it and hides it at the end.
     */
    private static class ExpandCollapseAnimation extends Animation {

        private View animatedView;
        private int endHeight;
        private int type;

        public ExpandCollapseAnimation(View view, int duration, int type) {
            setDuration(duration);
            animatedView = view;
            // Read before anything is zeroed, so it holds the full height set by
            // setListViewHeightBasedOnChildren.
            endHeight = animatedView.getLayoutParams().height;
            this.type = type;
            if(type == 0){
                // When expanding, the view starts at zero height and is made visible at once, so
                // it grows from nothing.
                animatedView.getLayoutParams().height = 0;
                animatedView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Calculate new height for a given point of time from start to stop (0.0 -> 1.0)
            if (interpolatedTime < 1.0f) {
                // Transition not done -> compute new height
                if(type == 0){
                    // For example, with endHeight 200 at interpolatedTime 0.25, expanding gives 50
                    // and collapsing gives 200 - 50 = 150.
                    animatedView.getLayoutParams().height = (int) (endHeight * interpolatedTime);
                } else {
                    animatedView.getLayoutParams().height = endHeight - (int) (endHeight * interpolatedTime);
                }
                animatedView.requestLayout();
            } else {
                // Transition done -> set it to computed next position
                if(type == 0){
                    animatedView.getLayoutParams().height = endHeight;
                    animatedView.requestLayout();
                } else {
                    // for next transition
                    animatedView.getLayoutParams().height = 0;
                    // The view is hidden, and then the full height is written back after
                    // requestLayout. The next ExpandCollapseAnimation constructor therefore reads
                    // the full height again, not 0.
                    animatedView.setVisibility(View.GONE);
                    animatedView.requestLayout();
                    animatedView.getLayoutParams().height = endHeight;
                }
            }

        }
    }

    /**
     * Holds its own copy of the items; getCount and getView read only this list.
     */
    private static class ItemsAdapter extends ArrayAdapter<SummaryInfo.Item> {

        private List<SummaryInfo.Item> items;
        private boolean isLoading;

        private ResourcesHelper resources;
        private ICurrencyHelper currencyHelper;

        public ItemsAdapter(Context context, ResourcesHelper resources, ICurrencyHelper currencyHelper) {
            super(context, -1);

            this.resources = resources;
            this.currencyHelper = currencyHelper;
            items = new ArrayList<>();
            isLoading = false;
        }

        public void setItems(List<SummaryInfo.Item> items) {
            this.items.clear();
            // A null list leaves the adapter empty, and the list still gets notified.
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void setLoading(boolean isLoading) {
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SummaryInfo.Item item = items.get(position);

            // A recycled row is reused when one is given; otherwise a new row is inflated without
            // attaching it to the parent.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_summary_layout, parent, false);
            }

            ViewGroup textsContainer = convertView.findViewById(R.id.texts_container);
            TextView descriptionTextView = convertView.findViewById(R.id.description_text_view);
            TextView noteTextView = convertView.findViewById(R.id.note_text_view);
            TextView priceTextView = convertView.findViewById(R.id.price_text_view);
            View dividerView = convertView.findViewById(R.id.divider_view);

            // A separator row shows only its divider; all other rows show only the text block.
            textsContainer.setVisibility(item.isSeparator() ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(item.isSeparator() ? View.VISIBLE : View.GONE);

            // Count, a multiplication sign, then the description with its first letter
            // upper-cased. For example, count 2 and "checked bag" give "2× Checked bag", and an
            // empty description gives "2× ".
            String description = item.getCount() + "\u00d7 " + (item.getDescription().length() > 0 ? item.getDescription().substring(0, 1).toUpperCase() + item.getDescription().substring(1) : "");
            // The note is shown in parentheses, or as an empty string when it is null or empty.
            String note = StringExtensionsKt.isNullOrEmpty(item.getNote()) ? "" : "(" + item.getNote() +  ")";
            // A price of exactly 0 shows the upper-cased free label instead of a formatted amount.
            String price = item.getPrice() == 0 ? resources.getString(R.string.mobile_summary_price_free).toUpperCase() : currencyHelper.formatInSelected(item.getPrice());

            descriptionTextView.setText(description);
            noteTextView.setText(note);
            priceTextView.setText(price);
            priceTextView.setTextColor(resources.getColor(isLoading ? R.color.ink_lighter : R.color.white));

            return convertView;
        }
    }
}
