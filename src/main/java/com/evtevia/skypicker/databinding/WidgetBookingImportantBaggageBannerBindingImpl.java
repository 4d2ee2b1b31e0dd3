/*
 * Binds the important-baggage banner card to its view model. It mirrors the view model's visual
 * LiveData onto three baggage rows and connects the more-info button to the view model. Setting a
 * view model, or a change of that LiveData, raises a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads the visual down to each item, and
 * writes text, colour, start icon and tint to every row. Flag 0x4 marks a full pass and is the
 * only flag that attaches the click listener, which forwards clicks to onMoreInfoClick.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener so that the shared click object mCallback can route the
 * button's clicks back into this binding.
 */
public class WidgetBookingImportantBaggageBannerBindingImpl extends WidgetBookingImportantBaggageBannerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Each of these slots, 8 to 15, is later cast and passed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.more_info_button, 8);
        sViewsWithIds.put(com.skypicker.main.R.id.title_text, 9);
        sViewsWithIds.put(com.skypicker.main.R.id.description_text, 10);
        sViewsWithIds.put(com.skypicker.main.R.id.personal_item_container, 11);
        sViewsWithIds.put(com.skypicker.main.R.id.personal_item_divider, 12);
        sViewsWithIds.put(com.skypicker.main.R.id.cabin_bag_container, 13);
        sViewsWithIds.put(com.skypicker.main.R.id.cabin_bag_divider, 14);
        sViewsWithIds.put(com.skypicker.main.R.id.checked_bag_container, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks the inflated tree and fills a 16-slot array before the private constructor
     * casts the entries. Slots 0 to 7 come from the views that carry binding expressions, and
     * slots 8 to 15 come from the id table above.
     */
    public WidgetBookingImportantBaggageBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WidgetBookingImportantBaggageBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which is used for the visual LiveData. The
        // view arguments must stay in the base constructor's parameter order, because a wrong
        // index would cast the wrong view or fail the cast.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags of the views that carry binding expressions, slots 0 to 7, once the
        // array has been built.
        this.cabinBagAvailabilityText.setTag(null);
        this.cabinBagLabel.setTag(null);
        this.checkedBagAvailabilityText.setTag(null);
        this.checkedBagLabel.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.personalItemAvailabilityText.setTag(null);
        this.personalItemLabel.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback exists, so the first pass has a listener to attach. It also
        // replaces the all-ones start value of mDirtyFlags with only 0x4, which executeBindings
        // treats as a full pass because 0x4 lies inside the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. They are covered
        // anyway, because 0x4 rebinds every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 97, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false, so
        // the caller knows the variable was not taken. A value of the wrong type throws
        // ClassCastException at the cast.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without reading it. The LiveData is fetched and observed only in
     * executeBindings, so a new view model shows up after the next pass. Null is accepted and
     * leads to an empty, hidden card.
     */
    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2, so bits already set by a pending LiveData change survive.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when an observed field changes. Only slot 0 is observed; any other slot returns
     * false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisual> ViewModelVisual, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which lets the caller schedule a rebind.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisual> viewModelVisual = null;
        boolean visualIsVisible = false;
        com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageItemVisual visualCabinBag = null;
        com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageItemVisual visualCheckedBag = null;
        com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageBannerVisual visual = null;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel viewModel = mViewModel;
        int visualCheckedBagTextColor = 0;
        android.graphics.drawable.Drawable visualCheckedBagAvailabilityIcon = null;
        int visualCabinBagTextColor = 0;
        android.graphics.drawable.Drawable visualCabinBagAvailabilityIcon = null;
        com.draviria.android.booking.model.bookflight.ui.importantbaggageinfo.ImportantBaggageItemVisual viewModelVisualPersonalBag = null;
        android.graphics.drawable.Drawable visualPersonalBagAvailabilityIcon = null;
        java.lang.String visualPersonalBagAvailabilityText = null;
        int viewModelVisualPersonalBagTextColor = 0;
        java.lang.String visualCabinBagAvailabilityText = null;
        java.lang.String visualCheckedBagAvailabilityText = null;

        // Every flag lies inside 0x7, so any change re-reads the whole chain from the view model
        // down to the item values. For example, after only setViewModel, dirtyFlags is 0x2. Then
        // 0x2 & 0x7 is 2, so all rows are rewritten, while 0x2 & 0x4 is 0, so the listener is left
        // as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Re-registers slot 0 on every pass, so after a view model swap the binding
                // follows the new LiveData. When no view model is set, null is passed and nothing
                // is observed in that slot.
                updateLiveDataRegistration(0, viewModelVisual);


                // getValue can be null before the LiveData holds a value. The defaults declared
                // above then flow to the views.
                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    visual = viewModelVisual.getValue();
                }


                // With a null visual, isVisible stays false, so the card is hidden, and every item
                // stays null.
                if (visual != null) {
                    // read viewModel.visual.checkedBag
                    visualCheckedBag = visual.getCheckedBag();
                    // read viewModel.visual.cabinBag
                    visualCabinBag = visual.getCabinBag();
                    // read viewModel.visual.visible
                    visualIsVisible = visual.isVisible();
                    // read viewModel.visual.personalBag
                    viewModelVisualPersonalBag = visual.getPersonalBag();
                }


                // A null item keeps its text null, its icon null and its colour 0. Colour 0 is the
                // fully transparent ARGB value, and the row's label and availability text are both
                // written with it.
                if (visualCheckedBag != null) {
                    // read viewModel.visual.checkedBag.availabilityText
                    visualCheckedBagAvailabilityText = visualCheckedBag.getAvailabilityText();
                    // read viewModel.visual.checkedBag.availabilityIcon
                    visualCheckedBagAvailabilityIcon = visualCheckedBag.getAvailabilityIcon();
                    // read viewModel.visual.checkedBag.textColor
                    visualCheckedBagTextColor = visualCheckedBag.getTextColor();
                }
                if (visualCabinBag != null) {
                    // read viewModel.visual.cabinBag.availabilityIcon
                    visualCabinBagAvailabilityIcon = visualCabinBag.getAvailabilityIcon();
                    // read viewModel.visual.cabinBag.textColor
                    visualCabinBagTextColor = visualCabinBag.getTextColor();
                    // read viewModel.visual.cabinBag.availabilityText
                    visualCabinBagAvailabilityText = visualCabinBag.getAvailabilityText();
                }
                if (viewModelVisualPersonalBag != null) {
                    // read viewModel.visual.personalBag.textColor
                    viewModelVisualPersonalBagTextColor = viewModelVisualPersonalBag.getTextColor();
                    // read viewModel.visual.personalBag.availabilityIcon
                    visualPersonalBagAvailabilityIcon = viewModelVisualPersonalBag.getAvailabilityIcon();
                    // read viewModel.visual.personalBag.availabilityText
                    visualPersonalBagAvailabilityText = viewModelVisualPersonalBag.getAvailabilityText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each of the three rows gets the same writes from its own item: availability text,
            // text colour, start icon, icon tint, and then the label's colour and tint. As a
            // result, the label always matches its availability text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinBagAvailabilityText, visualCabinBagAvailabilityText);
            this.cabinBagAvailabilityText.setTextColor(visualCabinBagTextColor);
            com.draviria.android.billingdetails.extension.ViewExtensionsKt.setDrawableStartCompat(this.cabinBagAvailabilityText, visualCabinBagAvailabilityIcon);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.cabinBagAvailabilityText, visualCabinBagTextColor);
            this.cabinBagLabel.setTextColor(visualCabinBagTextColor);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.cabinBagLabel, visualCabinBagTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedBagAvailabilityText, visualCheckedBagAvailabilityText);
            this.checkedBagAvailabilityText.setTextColor(visualCheckedBagTextColor);
            com.draviria.android.billingdetails.extension.ViewExtensionsKt.setDrawableStartCompat(this.checkedBagAvailabilityText, visualCheckedBagAvailabilityIcon);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.checkedBagAvailabilityText, visualCheckedBagTextColor);
            this.checkedBagLabel.setTextColor(visualCheckedBagTextColor);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.checkedBagLabel, visualCheckedBagTextColor);
            // The visibility of the whole card follows visual.visible. It is false whenever the
            // view model, the LiveData value or the visual is null.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, visualIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalItemAvailabilityText, visualPersonalBagAvailabilityText);
            this.personalItemAvailabilityText.setTextColor(viewModelVisualPersonalBagTextColor);
            com.draviria.android.billingdetails.extension.ViewExtensionsKt.setDrawableStartCompat(this.personalItemAvailabilityText, visualPersonalBagAvailabilityIcon);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.personalItemAvailabilityText, viewModelVisualPersonalBagTextColor);
            this.personalItemLabel.setTextColor(viewModelVisualPersonalBagTextColor);
            com.evtevia.skypicker.extension.TextViewExtensionsKt.setDrawableTint(this.personalItemLabel, viewModelVisualPersonalBagTextColor);
        }
        // Only a full pass, started by invalidateAll, attaches the listener. The listener object
        // never changes, so passes raised only by 0x1 or 0x2 skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.moreInfoButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageBannerViewModel viewModel = mViewModel;



        // sourceId is not checked because this binding makes only one callback object, built with
        // id 1. A click while no view model is set is dropped without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The binding only forwards the click; it passes no view or item data to the view
            // model.
            viewModel.onMoreInfoClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
