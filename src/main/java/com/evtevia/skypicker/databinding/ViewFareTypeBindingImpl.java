/*
 * Binds one fare-type card, a LinearLayout root holding an icon, a title, a price, a
 * loyalty-points label and a selection marker, from a visual object and a nullable Boolean style
 * flag. Each setter stores its value, sets a dirty bit under the instance lock (0x1 for the
 * visual, 0x2 for the style flag) and requests a rebind. invalidateAll sets 0x4, which makes every
 * block of executeBindings run. executeBindings snapshots and clears the bits, computes only the
 * values whose inputs changed and pushes them to the views. A tap on the root goes through a click
 * callback that reads the current visual and hands its plan to the visual's onClick function.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import com.skypicker.main.R;

public class ViewFareTypeBindingImpl extends ViewFareTypeBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no views found by id only, so all
     * six bound views come from the tag scan in mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Loyalty-points label at mapped index 4. executeBindings sets its text, visibility,
     * background and text colour, split across two dirty-bit blocks.
     */
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback132;

    /**
     * Maps the six tagged views under root into an array at indices 0 to 5, then delegates to the
     * private constructor, which casts and stores them.
     */
    public ViewFareTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped view to its expected type, so a layout whose view at an index has another
     * type fails here with ClassCastException. The local field count is 0 because no observable
     * field is tracked.
     */
    private ViewFareTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each view. setRootTag then ties the root
        // view to this binding.
        this.iconImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.priceTextView.setTag(null);
        this.selectionView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It must come after mCallback132 is created, because the
        // 0x4 pass installs that listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. 0x4 alone is enough because
                // every mask checked in executeBindings (0x5, 0x6 and 0x4) contains that bit, so
                // all views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 99 routes to setVisual and id 29 to setHasProductStyle. Any other id returns false to
        // say the layout does not declare it, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (99 == variableId) {
            setVisual((com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual) variable);
        }
        else if (29 == variableId) {
            setHasProductStyle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisual(com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual Visual) {
        // The field is written before the flag, so the pass scheduled by requestRebind reads the
        // new visual. notifyPropertyChanged(99) informs callbacks registered on this binding.
        this.mVisual = Visual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setHasProductStyle(java.lang.Boolean HasProductStyle) {
        // Same order as setVisual, using bit 0x2. Null is accepted and is bound as false.
        this.mHasProductStyle = HasProductStyle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field or LiveData is registered (field count 0), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits in one locked step. A setter that runs during the
        // pass then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both fields once, so the whole pass works from one consistent pair of inputs even
        // if a setter replaces them meanwhile.
        com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual visual = mVisual;
        java.lang.Boolean hasProductStyle = mHasProductStyle;
        int visualIcon = 0;
        boolean visualIsSelected = false;
        java.lang.String visualLoyaltyPoints = null;
        java.lang.String visualTitle = null;
        java.lang.String visualTitleReplaceStringHelp = null;
        boolean visualLoyaltyPointsNotEmpty = false;
        java.lang.String visualPrice = null;
        android.graphics.drawable.Drawable visualIsSelectedBackground = null;
        android.graphics.drawable.Drawable visualIsSelectedSelection = null;
        boolean hasProductStyleSafe = false;
        int hasProductStyleTextColor = 0;
        android.graphics.drawable.Drawable hasProductStyleBackground = null;

        // Visual-derived values are recomputed on 0x1 or 0x4. With a null visual every value keeps
        // its default: icon 0, not selected and null texts, so the card shows the grey background,
        // the unchecked marker and a hidden loyalty label.
        if ((dirtyFlags & 0x5L) != 0) {
            // read visual
            if (visual != null) {
                // read visual.icon
                visualIcon = visual.getIcon();
                // read visual.isSelected
                visualIsSelected = visual.isSelected();
                // read visual.loyaltyPoints
                visualLoyaltyPoints = visual.getLoyaltyPoints();
                // read visual.title
                visualTitle = visual.getTitle();
                // read visual.price
                visualPrice = visual.getPrice();
            }
            // read visual.title.replace(" ", "\\n")
            visualTitleReplaceStringHelp = (visualTitle != null) ? kotlin.text.StringsKt.replace(visualTitle, " ", "\n", true) : null;


            if ((dirtyFlags & 0x5L) != 0) {
                if (visualIsSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read visual.isSelected ? @drawable/background_card_kiwi_service_product : @drawable/background_card_kiwi_service_grey
            visualIsSelectedBackground = (visualIsSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.background_card_kiwi_service_product) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.background_card_kiwi_service_grey);
            // read visual.isSelected ? @drawable/check_circle_checked_circular_20dp : @drawable/check_circle_unchecked
            visualIsSelectedSelection = (visualIsSelected) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectionView.getContext(), R.drawable.check_circle_checked_circular_20dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(selectionView.getContext(), R.drawable.check_circle_unchecked);

            // read visual.loyaltyPoints.length() > 0
            visualLoyaltyPointsNotEmpty = (visualLoyaltyPoints != null) ? (visualLoyaltyPoints.length() > 0) : false;
        }
        // Style values are recomputed on 0x2 or 0x4. safeUnbox turns a null Boolean into false, so
        // null picks the second colour and the second drawable of each choice below.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(hasProductStyle)
            hasProductStyleSafe = androidx.databinding.ViewDataBinding.safeUnbox(hasProductStyle);

            if ((dirtyFlags & 0x6L) != 0) {
                if (hasProductStyleSafe) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }
            // read safeUnbox(hasProductStyle) ? @color/orbit_green_darker : @color/orbit_ink_normal
            hasProductStyleTextColor = hasProductStyleSafe ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.orbit_green_darker) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.orbit_ink_normal);
            // read safeUnbox(hasProductStyle) ? @drawable/background_anc_fare_types_loyalty_points_product : @drawable/background_anc_fare_types_loyalty_points
            hasProductStyleBackground = hasProductStyleSafe ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.background_anc_fare_types_loyalty_points_product) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.background_anc_fare_types_loyalty_points);
        }
        // Visual-derived values are pushed only when 0x1 or 0x4 is set, so a style-only change
        // (0x2) leaves these views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            com.evtevia.skypicker.adapter.DataBindingAdapter.setImageResource(this.iconImageView, visualIcon);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, visualIsSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, visualLoyaltyPoints);
            // The label is shown only for a non-empty loyalty string. For example, null or ""
            // hides it and "120" shows it.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView4, visualLoyaltyPointsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, visualPrice);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectionView, visualIsSelectedSelection);
            // Every space in the title becomes a line break, so "Saver Plus" shows as "Saver" over
            // "Plus". A null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, visualTitleReplaceStringHelp);
        }
        // The listener is attached only on a full invalidation. It reads mVisual when tapped, so a
        // later setVisual needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback132);
        }
        // Both this block and the visual block write to mboundView4, but to different properties:
        // this one sets background and text colour, the other sets text and visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, hasProductStyleBackground);
            this.mboundView4.setTextColor(hasProductStyleTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // visual != null
        boolean visualJavaLangObjectNull = false;
        // visual.onClick != null
        boolean visualOnClickJavaLangObjectNull = false;
        // visual
        com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual visual = mVisual;
        // visual.onClick
        kotlin.jvm.functions.Function1<com.draviria.android.faretypes.model.logic.FareType.Plan,kotlin.Unit> visualOnClick = null;
        // visual.plan
        com.draviria.android.faretypes.model.logic.FareType.Plan visualPlan = null;



        // Runs on a root tap. sourceId is not consulted because only callback id 1 exists. mVisual
        // is read at tap time, and the tap does nothing if the visual or its onClick is null.
        visualJavaLangObjectNull = (visual) != (null);
        if (visualJavaLangObjectNull) {


            visualOnClick = visual.getOnClick();
            visualOnClickJavaLangObjectNull = (visualOnClick) != (null);
            if (visualOnClickJavaLangObjectNull) {

                visualPlan = visual.getPlan();

                // The plan is read only after onClick is known to be present, then passed to it.
                visualOnClick.invoke(visualPlan);
            }
        }
    }
}
