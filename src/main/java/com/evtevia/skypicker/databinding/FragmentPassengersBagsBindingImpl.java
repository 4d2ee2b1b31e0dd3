/*
 * Binds a passengers-and-bags picker screen to a PassengersBagsPickerViewModel. It shows adult,
 * child and infant counts, cabin and checked bag counts and a cabin-class choice, and sends every
 * click back to the view model. State flows one way through executeBindings, which reads the view
 * model's visual LiveData, takes its current Visual value and writes text, enabled, checked and
 * visibility state onto the views. Three dirty bits decide what a pass redoes, and only the
 * invalidate bit reattaches click listeners. Clicks flow back through 22 numbered callback
 * listeners into _internalCallbackOnClick, which reads the view model at click time and calls one
 * of its handlers, or does nothing while none is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements the callback Listener so that all 22 click listeners share one dispatch method keyed
 * by an integer id. Most view fields live in the FragmentPassengersBagsBinding superclass; the
 * root layout and the seven constraint groups are kept here as private fields because only this
 * class writes to them.
 */
public class FragmentPassengersBagsBindingImpl extends FragmentPassengersBagsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that are found by id. All of them
     * land in slots 37 to 65, the top of the 66-slot array. They get no bound values or listeners
     * and reach the superclass only as references: guidelines, icons, labels, titles and dividers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.margin_start_guideline, 37);
        sViewsWithIds.put(R.id.margin_end_guideline, 38);
        sViewsWithIds.put(R.id.passengers_title, 39);
        sViewsWithIds.put(R.id.adults_icon, 40);
        sViewsWithIds.put(R.id.adults_text_view, 41);
        sViewsWithIds.put(R.id.adults_subtext_view, 42);
        sViewsWithIds.put(R.id.passengers_children_divider, 43);
        sViewsWithIds.put(R.id.children_icon, 44);
        sViewsWithIds.put(R.id.children_text_view, 45);
        sViewsWithIds.put(R.id.children_subtext_view, 46);
        sViewsWithIds.put(R.id.passengers_divider, 47);
        sViewsWithIds.put(R.id.infants_icon, 48);
        sViewsWithIds.put(R.id.infants_text_view, 49);
        sViewsWithIds.put(R.id.infants_subtext_view, 50);
        sViewsWithIds.put(R.id.cabin_bags_icon, 51);
        sViewsWithIds.put(R.id.cabin_bags_text_view, 52);
        sViewsWithIds.put(R.id.checked_bags_icon, 53);
        sViewsWithIds.put(R.id.checked_bags_text_view, 54);
        sViewsWithIds.put(R.id.economy_title_text_view, 55);
        sViewsWithIds.put(R.id.economy_premium_divider, 56);
        sViewsWithIds.put(R.id.economy_premium_title_text_view, 57);
        sViewsWithIds.put(R.id.business_divider, 58);
        sViewsWithIds.put(R.id.business_title_text_view, 59);
        sViewsWithIds.put(R.id.first_class_divider, 60);
        sViewsWithIds.put(R.id.first_class_title_text_view, 61);
        // The four mixed-classes views in slots 62 to 65 are display only; the mixed-classes
        // background and checkbox that take clicks sit in slots 32 and 33.
        sViewsWithIds.put(R.id.cabin_class_mixed_classes_top_divider, 62);
        sViewsWithIds.put(R.id.cabin_class_mixed_classes_title, 63);
        sViewsWithIds.put(R.id.cabin_class_mixed_classes_subtitle, 64);
        sViewsWithIds.put(R.id.cabin_class_mixed_classes_bottom_divider, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ConstraintLayout Group applies the visibility it is given to every view it references, so
     * one call shows or hides the whole cabin-bags row.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinBagsGroup;
    /**
     * Follows areCheckedBagsVisible the same way cabinBagsGroup follows areCabinBagsVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group checkedBagsGroup;
    /**
     * cabinClassGroup1 to cabinClassGroup5 all take the same areCabinClassesVisible flag, so the
     * cabin-class rows are shown or hidden together.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinClassGroup1;
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinClassGroup2;
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinClassGroup3;
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinClassGroup4;
    @NonNull
    private final androidx.constraintlayout.widget.Group cabinClassGroup5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cabinClassMixedClassesCheckBoxClickListener;
    /**
     * Every listener field is created once in the constructor with a fixed id and never replaced,
     * so attaching them again on a later invalidate pass sets the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener saveButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkedBagsPlusClickListener;
    @Nullable
    private final android.view.View.OnClickListener economyClassContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener childrenMinusClickListener;
    @Nullable
    private final android.view.View.OnClickListener cabinBagsMinusClickListener;
    /**
     * The mixed-classes background and checkbox have separate listeners (ids 19 and 20) that end
     * in the same view model call, so a click on either part of the row toggles the setting.
     */
    @Nullable
    private final android.view.View.OnClickListener cabinClassMixedClassesBackgroundClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClassRadioButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener economyRadioButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener adultsMinusClickListener;
    @Nullable
    private final android.view.View.OnClickListener businessClassContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener businessRadioButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener economyPremiumRadioButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener economyPremiumClassContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener childrenPlusClickListener;
    @Nullable
    private final android.view.View.OnClickListener cabinBagsPlusClickListener;
    /**
     * Container and radio-button listeners for one cabin class are separate objects with different
     * ids (17 and 18 for first class) but reach the same handler.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClassContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener adultsPlusClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener infantsMinusClickListener;
    @Nullable
    private final android.view.View.OnClickListener infantsPlusClickListener;
    @Nullable
    private final android.view.View.OnClickListener checkedBagsMinusClickListener;
    // dirty flags: 0x1L viewModel.visual, 0x2L viewModel, 0x4L listeners
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds a 66-slot view array from the inflated root. Ids listed in sViewsWithIds fill slots
     * 37 to 65. The private constructor then casts the slots into fields and wires them up.
     */
    public FragmentPassengersBagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array, hands view references to the superclass, keeps the root and groups,
     * creates the listeners and requests the first binding pass, in that order.
     */
    private FragmentPassengersBagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its only slot, 0, is the visual LiveData
        // that executeBindings registers and onFieldChange handles. Each following argument picks
        // a fixed slot by index, so the argument order must match the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[58]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[52]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[65]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[33]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[35]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[56]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[60]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[30]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[36]
            );
        // The views in slots below 37 carry tags that mapBindings uses to place them in the array.
        // Once they are held as fields, those tags are cleared so the markers do not stay on the
        // views.
        this.adultsCountTextView.setTag(null);
        this.adultsMinusTextView.setTag(null);
        this.adultsPlusTextView.setTag(null);
        this.bagsTitle.setTag(null);
        this.businessClassContainer.setTag(null);
        this.businessRadioButton.setTag(null);
        this.cabinBagsCountTextView.setTag(null);
        this.cabinBagsMinusTextView.setTag(null);
        this.cabinBagsPlusTextView.setTag(null);
        this.cabinClassMixedClassesBackground.setTag(null);
        this.cabinClassMixedClassesCheckBox.setTag(null);
        this.cabinClassesTitle.setTag(null);
        this.checkedBagsCountTextView.setTag(null);
        this.checkedBagsMinusTextView.setTag(null);
        this.checkedBagsPlusTextView.setTag(null);
        this.childrenCountTextView.setTag(null);
        this.childrenMinusTextView.setTag(null);
        this.childrenPlusTextView.setTag(null);
        this.closeButton.setTag(null);
        this.economyClassContainer.setTag(null);
        this.economyPremiumClassContainer.setTag(null);
        this.economyPremiumRadioButton.setTag(null);
        this.economyRadioButton.setTag(null);
        this.firstClassContainer.setTag(null);
        this.firstClassRadioButton.setTag(null);
        this.infantsCountTextView.setTag(null);
        this.infantsMinusTextView.setTag(null);
        this.infantsPlusTextView.setTag(null);
        // Slot 0 is the layout root. The groups at slots 14, 18, 22, 25, 28, 31 and 34 are held
        // here instead of in the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cabinBagsGroup = (androidx.constraintlayout.widget.Group) bindings[14];
        this.cabinBagsGroup.setTag(null);
        this.checkedBagsGroup = (androidx.constraintlayout.widget.Group) bindings[18];
        this.checkedBagsGroup.setTag(null);
        this.cabinClassGroup1 = (androidx.constraintlayout.widget.Group) bindings[22];
        this.cabinClassGroup1.setTag(null);
        this.cabinClassGroup2 = (androidx.constraintlayout.widget.Group) bindings[25];
        this.cabinClassGroup2.setTag(null);
        this.cabinClassGroup3 = (androidx.constraintlayout.widget.Group) bindings[28];
        this.cabinClassGroup3.setTag(null);
        this.cabinClassGroup4 = (androidx.constraintlayout.widget.Group) bindings[31];
        this.cabinClassGroup4.setTag(null);
        this.cabinClassGroup5 = (androidx.constraintlayout.widget.Group) bindings[34];
        this.cabinClassGroup5.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        this.checkedBagsPlusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 10);
        this.saveButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 22);
        this.economyClassContainerClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 11);
        this.businessClassContainerClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 15);
        this.childrenPlusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        this.cabinBagsPlusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        this.cabinClassMixedClassesCheckBoxClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 20);
        this.closeButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 21);
        this.checkedBagsMinusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        this.economyPremiumRadioButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 14);
        this.adultsPlusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        this.infantsPlusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        this.firstClassRadioButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 18);
        this.childrenMinusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        this.cabinClassMixedClassesBackgroundClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 19);
        this.cabinBagsMinusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        this.economyRadioButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 12);
        this.businessRadioButtonClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 16);
        this.adultsMinusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        this.economyPremiumClassContainerClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 13);
        this.firstClassContainerClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 17);
        this.infantsMinusClickListener = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        // Runs last so the first pass sees every final field assigned. It sets 0x4, which also
        // falls inside the 0x7 mask, so that first pass both fills every view value and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 instead of adding it. Because 0x4 lies inside the 0x7 mask, the
     * next pass still rereads the whole Visual, so clearing 0x1 or 0x2 here loses no value update.
     * requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. For example, flags are 0x2 after setViewModel until
     * executeBindings sets them to 0. With no included layouts there is nothing else to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 97, the view model. Any other id changes nothing and returns false,
     * so the caller can tell that this layout has no such variable. A non-null object of the wrong
     * type fails the cast with ClassCastException, while null is accepted and clears the view
     * model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x2, so the pass it requests reads the new model.
     * notifyPropertyChanged(97) tells anything observing this binding that its viewModel property
     * changed. Setting the same model again still forces a full value pass but does not reattach
     * listeners, since 0x4 stays clear.
     */
    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed local field reports a change. Only local field 0,
     * the visual LiveData, is handled; any other id returns false. A true result makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive only as whole-value changes with fieldId 0. Setting bit 0x1 makes
     * the next pass reread the new Visual without touching listeners.
     */
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel.Visual> ViewModelVisual, int fieldId) {
        // 0: the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and sets the field to zero under the lock before doing any work. A bit set
     * by another call during the pass therefore survives for the next pass instead of being wiped
     * when this one ends.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. When the view model, its LiveData or the LiveData's
        // value is null, these defaults are what get written: counts get null text, every plus and
        // minus view is disabled, all four radio buttons and the checkbox are unchecked, and every
        // visibility call receives false.
        java.lang.String viewModelVisualAdultsCount = null;
        // The field is read once, so the whole pass uses one reference even if setViewModel runs
        // meanwhile.
        com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel = mViewModel;
        java.lang.String viewModelVisualCabinBagsCount = null;
        java.lang.String viewModelVisualCheckedBagsCount = null;
        boolean viewModelVisualChildrenMinusButtonEnabled = false;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel.Visual> viewModelVisual = null;
        com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel.Visual viewModelVisualGetValue = null;
        boolean viewModelVisualCabinClassesVisible = false;
        boolean viewModelVisualCheckedBagsMinusButtonEnabled = false;
        boolean viewModelVisualCabinBagsPlusButtonEnabled = false;
        boolean viewModelVisualMixedEnabled = false;
        boolean viewModelVisualAdultsMinusButtonEnabled = false;
        boolean viewModelVisualCheckedBagsVisible = false;
        java.lang.String viewModelVisualChildrenCount = null;
        boolean viewModelVisualIsBusiness = false;
        boolean viewModelVisualAdultsPlusButtonEnabled = false;
        boolean viewModelVisualChildrenPlusButtonEnabled = false;
        boolean viewModelVisualInfantsMinusButtonEnabled = false;
        boolean viewModelVisualCabinBagsVisible = false;
        boolean viewModelVisualInfantsPlusButtonEnabled = false;
        boolean viewModelVisualCabinBagsMinusButtonEnabled = false;
        boolean viewModelVisualCheckedBagsPlusButtonEnabled = false;
        boolean viewModelVisualIsEconomy = false;
        java.lang.String viewModelVisualInfantsCount = null;
        boolean viewModelVisualIsFirstClass = false;
        boolean viewModelVisualIsPremiumEconomy = false;

        // Mask 0x7 covers all three bits, so any reason for a pass, including a bare invalidateAll
        // with only 0x4, rereads every Visual property.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visual
                        viewModelVisual = viewModel.getVisual();
                    }
                    // Called even when viewModelVisual is null. Registering null in slot 0 drops
                    // the observer on a LiveData taken from an earlier view model, and registering
                    // a different LiveData moves the observer to it. Value changes then arrive
                    // through onFieldChange, but LiveData is only observed while the binding has a
                    // lifecycle owner set.
                    updateLiveDataRegistration(0, viewModelVisual);

                    // getValue is null before any value has been posted or set, in which case the
                    // defaults above remain.
                    if (viewModelVisual != null) {
                        // read viewModel.visual.getValue()
                        viewModelVisualGetValue = viewModelVisual.getValue();
                    }

                    // All twenty-two properties are read from the same Visual snapshot, so the
                    // counts, enabled states and visibilities written below always come from one
                    // consistent value.
                    if (viewModelVisualGetValue != null) {
                        // read viewModel.visual.cabinBagsCount
                        viewModelVisualCabinBagsCount = viewModelVisualGetValue.getCabinBagsCount();
                        // read viewModel.visual.areCabinClassesVisible
                        viewModelVisualCabinClassesVisible = viewModelVisualGetValue.getAreCabinClassesVisible();
                        // read viewModel.visual.adultsCount
                        viewModelVisualAdultsCount = viewModelVisualGetValue.getAdultsCount();
                        // read viewModel.visual.infantsCount
                        viewModelVisualInfantsCount = viewModelVisualGetValue.getInfantsCount();
                        // read viewModel.visual.adultsMinusButtonEnabled
                        viewModelVisualAdultsMinusButtonEnabled = viewModelVisualGetValue.getAdultsMinusButtonEnabled();
                        // read viewModel.visual.childrenPlusButtonEnabled
                        viewModelVisualChildrenPlusButtonEnabled = viewModelVisualGetValue.getChildrenPlusButtonEnabled();
                        // read viewModel.visual.cabinBagsPlusButtonEnabled
                        viewModelVisualCabinBagsPlusButtonEnabled = viewModelVisualGetValue.getCabinBagsPlusButtonEnabled();
                        // read viewModel.visual.adultsPlusButtonEnabled
                        viewModelVisualAdultsPlusButtonEnabled = viewModelVisualGetValue.getAdultsPlusButtonEnabled();
                        // read viewModel.visual.infantsMinusButtonEnabled
                        viewModelVisualInfantsMinusButtonEnabled = viewModelVisualGetValue.getInfantsMinusButtonEnabled();
                        // read viewModel.visual.childrenMinusButtonEnabled
                        viewModelVisualChildrenMinusButtonEnabled = viewModelVisualGetValue.getChildrenMinusButtonEnabled();
                        // read viewModel.visual.childrenCount
                        viewModelVisualChildrenCount = viewModelVisualGetValue.getChildrenCount();
                        // read viewModel.visual.premiumEconomy
                        viewModelVisualIsPremiumEconomy = viewModelVisualGetValue.isPremiumEconomy();
                        // read viewModel.visual.firstClass
                        viewModelVisualIsFirstClass = viewModelVisualGetValue.isFirstClass();
                        // read viewModel.visual.areCheckedBagsVisible
                        viewModelVisualCheckedBagsVisible = viewModelVisualGetValue.getAreCheckedBagsVisible();
                        // read viewModel.visual.areCabinBagsVisible
                        viewModelVisualCabinBagsVisible = viewModelVisualGetValue.getAreCabinBagsVisible();
                        // read viewModel.visual.checkedBagsMinusButtonEnabled
                        viewModelVisualCheckedBagsMinusButtonEnabled = viewModelVisualGetValue.getCheckedBagsMinusButtonEnabled();
                        // read viewModel.visual.business
                        viewModelVisualIsBusiness = viewModelVisualGetValue.isBusiness();
                        // read viewModel.visual.cabinBagsMinusButtonEnabled
                        viewModelVisualCabinBagsMinusButtonEnabled = viewModelVisualGetValue.getCabinBagsMinusButtonEnabled();
                        // read viewModel.visual.mixedCabinClassesEnabled
                        viewModelVisualMixedEnabled = viewModelVisualGetValue.getMixedCabinClassesEnabled();
                        // read viewModel.visual.infantsPlusButtonEnabled
                        viewModelVisualInfantsPlusButtonEnabled = viewModelVisualGetValue.getInfantsPlusButtonEnabled();
                        // read viewModel.visual.checkedBagsCount
                        viewModelVisualCheckedBagsCount = viewModelVisualGetValue.getCheckedBagsCount();
                        // read viewModel.visual.checkedBagsPlusButtonEnabled
                        viewModelVisualCheckedBagsPlusButtonEnabled = viewModelVisualGetValue.getCheckedBagsPlusButtonEnabled();
                        // read viewModel.visual.economy
                        viewModelVisualIsEconomy = viewModelVisualGetValue.isEconomy();
                    }
        }
        // Writes run under the same mask as the reads, so every view receives a value on every
        // pass, even when its input did not change. setText and setChecked skip the view update
        // when the view already shows that value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultsCountTextView, viewModelVisualAdultsCount);
            this.adultsMinusTextView.setEnabled(viewModelVisualAdultsMinusButtonEnabled);
            this.adultsPlusTextView.setEnabled(viewModelVisualAdultsPlusButtonEnabled);
            // The bags title shows if either bag row shows. For example, cabin visible true and
            // checked visible false gives true, so the title hides only when both flags are false.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.bagsTitle, viewModelVisualCabinBagsVisible || viewModelVisualCheckedBagsVisible);
            // Each of the four class radio buttons follows its own Visual flag. Nothing here
            // unchecks the others when one is set, so how many appear checked depends only on the
            // Visual.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.businessRadioButton, viewModelVisualIsBusiness);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinBagsCountTextView, viewModelVisualCabinBagsCount);
            this.cabinBagsMinusTextView.setEnabled(viewModelVisualCabinBagsMinusButtonEnabled);
            this.cabinBagsPlusTextView.setEnabled(viewModelVisualCabinBagsPlusButtonEnabled);
            // The checkbox's checked state comes only from mixedCabinClassesEnabled. A click
            // changes it only until the next pass writes the view model's value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cabinClassMixedClassesCheckBox, viewModelVisualMixedEnabled);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassesTitle, viewModelVisualCabinClassesVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkedBagsCountTextView, viewModelVisualCheckedBagsCount);
            this.checkedBagsMinusTextView.setEnabled(viewModelVisualCheckedBagsMinusButtonEnabled);
            this.checkedBagsPlusTextView.setEnabled(viewModelVisualCheckedBagsPlusButtonEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childrenCountTextView, viewModelVisualChildrenCount);
            this.childrenMinusTextView.setEnabled(viewModelVisualChildrenMinusButtonEnabled);
            this.childrenPlusTextView.setEnabled(viewModelVisualChildrenPlusButtonEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.economyPremiumRadioButton, viewModelVisualIsPremiumEconomy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.economyRadioButton, viewModelVisualIsEconomy);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstClassRadioButton, viewModelVisualIsFirstClass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infantsCountTextView, viewModelVisualInfantsCount);
            this.infantsMinusTextView.setEnabled(viewModelVisualInfantsMinusButtonEnabled);
            this.infantsPlusTextView.setEnabled(viewModelVisualInfantsPlusButtonEnabled);
            // Each bag group follows its own flag, while the shared bags title above follows the
            // OR of both.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinBagsGroup, viewModelVisualCabinBagsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.checkedBagsGroup, viewModelVisualCheckedBagsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassGroup1, viewModelVisualCabinClassesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassGroup2, viewModelVisualCabinClassesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassGroup3, viewModelVisualCabinClassesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassGroup4, viewModelVisualCabinClassesVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.cabinClassGroup5, viewModelVisualCabinClassesVisible);
        }
        // Listeners are attached only when bit 0x4 is set, which happens only through
        // invalidateAll, including the call in the constructor. setViewModel and LiveData changes
        // skip this block, because each callback reads mViewModel when clicked and needs no
        // rewiring when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.adultsMinusTextView.setOnClickListener(this.adultsMinusClickListener);
            this.adultsPlusTextView.setOnClickListener(this.adultsPlusClickListener);
            // A cabin class row takes clicks on both its container view and its radio button, each
            // with its own listener, so a click anywhere on the row reaches the class handler.
            this.businessClassContainer.setOnClickListener(this.businessClassContainerClickListener);
            this.businessRadioButton.setOnClickListener(this.businessRadioButtonClickListener);
            this.cabinBagsMinusTextView.setOnClickListener(this.cabinBagsMinusClickListener);
            this.cabinBagsPlusTextView.setOnClickListener(this.cabinBagsPlusClickListener);
            this.cabinClassMixedClassesBackground.setOnClickListener(this.cabinClassMixedClassesBackgroundClickListener);
            this.cabinClassMixedClassesCheckBox.setOnClickListener(this.cabinClassMixedClassesCheckBoxClickListener);
            this.checkedBagsMinusTextView.setOnClickListener(this.checkedBagsMinusClickListener);
            this.checkedBagsPlusTextView.setOnClickListener(this.checkedBagsPlusClickListener);
            this.childrenMinusTextView.setOnClickListener(this.childrenMinusClickListener);
            this.childrenPlusTextView.setOnClickListener(this.childrenPlusClickListener);
            // The close and save buttons are the only bound views that take a click but show no
            // Visual state.
            this.closeButton.setOnClickListener(this.closeButtonClickListener);
            this.economyClassContainer.setOnClickListener(this.economyClassContainerClickListener);
            this.economyPremiumClassContainer.setOnClickListener(this.economyPremiumClassContainerClickListener);
            this.economyPremiumRadioButton.setOnClickListener(this.economyPremiumRadioButtonClickListener);
            this.economyRadioButton.setOnClickListener(this.economyRadioButtonClickListener);
            this.firstClassContainer.setOnClickListener(this.firstClassContainerClickListener);
            this.firstClassRadioButton.setOnClickListener(this.firstClassRadioButtonClickListener);
            this.infantsMinusTextView.setOnClickListener(this.infantsMinusClickListener);
            this.infantsPlusTextView.setOnClickListener(this.infantsPlusClickListener);
            this.saveButton.setOnClickListener(this.saveButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives the id each callback listener was built with, along with the clicked view,
        // which is unused. An id outside 1 to 22 matches no case and the click is ignored. Five
        // pairs of ids share a handler: 11 and 12, 13 and 14, 15 and 16, 17 and 18, 19 and 20.
        switch(sourceId) {
            // Click on the mixed-classes checkbox. Id 19, the row background, calls the same
            // toggle handler.
            case 20: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_2 = mViewModel;



                // Without a view model the click is dropped silently; no state changes and nothing
                // is thrown.
                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {




                    viewModel_2.onMixedCabinClassesChanged();
                }
                break;
            }
            // Click on the checked-bags plus view. The view is disabled while
            // checkedBagsPlusButtonEnabled is false, so no click arrives then. The count text
            // changes only once the view model publishes a new Visual.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_6 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_6 = mViewModel;



                viewModelJavaLangObjectNull_6 = (viewModel_6) != (null);
                if (viewModelJavaLangObjectNull_6) {




                    viewModel_6.onCheckedBagsPlusClick();
                }
                break;
            }
            // Click on the infants plus view, which is disabled whenever infantsPlusButtonEnabled
            // is false.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_8 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_8 = mViewModel;



                viewModelJavaLangObjectNull_8 = (viewModel_8) != (null);
                if (viewModelJavaLangObjectNull_8) {




                    viewModel_8.onInfantsPlusClick();
                }
                break;
            }
            // Click on the cabin-bags plus view. As with every count, the displayed number is not
            // changed here but by the next pass that reads a new Visual.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_10 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_10 = mViewModel;



                viewModelJavaLangObjectNull_10 = (viewModel_10) != (null);
                if (viewModelJavaLangObjectNull_10) {




                    viewModel_10.onCabinBagsPlusClick();
                }
                break;
            }
            // Click on the premium economy container. The radio button's case, 14, makes the same
            // call.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_12 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_12 = mViewModel;



                viewModelJavaLangObjectNull_12 = (viewModel_12) != (null);
                if (viewModelJavaLangObjectNull_12) {




                    viewModel_12.onSelectedPremiumEconomyClass();
                }
                break;
            }
            // Click on the adults plus view. Whether the new count is allowed is decided by the
            // view model, which also sets adultsPlusButtonEnabled.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_14 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_14 = mViewModel;



                viewModelJavaLangObjectNull_14 = (viewModel_14) != (null);
                if (viewModelJavaLangObjectNull_14) {




                    viewModel_14.onAdultsPlusClick();
                }
                break;
            }
            // Click on the children minus view, disabled while childrenMinusButtonEnabled is
            // false.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_16 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_16 = mViewModel;



                viewModelJavaLangObjectNull_16 = (viewModel_16) != (null);
                if (viewModelJavaLangObjectNull_16) {




                    viewModel_16.onChildrenMinusClick();
                }
                break;
            }
            // Click on the infants minus view, disabled while infantsMinusButtonEnabled is false.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_18 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_18 = mViewModel;



                viewModelJavaLangObjectNull_18 = (viewModel_18) != (null);
                if (viewModelJavaLangObjectNull_18) {




                    viewModel_18.onInfantsMinusClick();
                }
                break;
            }
            // Click on the close button. No Visual value controls whether it is enabled, so with a
            // view model set this call is always made.
            case 21: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_20 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_20 = mViewModel;



                viewModelJavaLangObjectNull_20 = (viewModel_20) != (null);
                if (viewModelJavaLangObjectNull_20) {




                    viewModel_20.onClose();
                }
                break;
            }
            // Click on the first-class container. The radio button's case, 18, makes the same
            // call.
            case 17: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_22 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_22 = mViewModel;



                viewModelJavaLangObjectNull_22 = (viewModel_22) != (null);
                if (viewModelJavaLangObjectNull_22) {




                    viewModel_22.onSelectedFirstClass();
                }
                break;
            }
            // Click on the cabin-bags minus view, disabled while cabinBagsMinusButtonEnabled is
            // false.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_24 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_24 = mViewModel;



                viewModelJavaLangObjectNull_24 = (viewModel_24) != (null);
                if (viewModelJavaLangObjectNull_24) {




                    viewModel_24.onCabinBagsMinusClick();
                }
                break;
            }
            // Click on the economy radio button. Case 11, the economy container, makes the same
            // call. The radio's checked state shown afterwards comes from isEconomy on the next
            // pass.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_26 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_26 = mViewModel;



                viewModelJavaLangObjectNull_26 = (viewModel_26) != (null);
                if (viewModelJavaLangObjectNull_26) {




                    viewModel_26.onSelectedEconomyClass();
                }
                break;
            }
            // Click on the save button. Like close, it has no enabled flag in the Visual.
            case 22: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_28 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_28 = mViewModel;



                viewModelJavaLangObjectNull_28 = (viewModel_28) != (null);
                if (viewModelJavaLangObjectNull_28) {




                    viewModel_28.onSave();
                }
                break;
            }
            // Click on the business container. The radio button's case, 16, makes the same call.
            case 15: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_30 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_30 = mViewModel;



                viewModelJavaLangObjectNull_30 = (viewModel_30) != (null);
                if (viewModelJavaLangObjectNull_30) {




                    viewModel_30.onSelectedBusinessClass();
                }
                break;
            }
            // Click on the children plus view, disabled while childrenPlusButtonEnabled is false.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_32 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_32 = mViewModel;



                viewModelJavaLangObjectNull_32 = (viewModel_32) != (null);
                if (viewModelJavaLangObjectNull_32) {




                    viewModel_32.onChildrenPlusClick();
                }
                break;
            }
            // Click on the economy container, paired with the economy radio button in case 12.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_34 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_34 = mViewModel;



                viewModelJavaLangObjectNull_34 = (viewModel_34) != (null);
                if (viewModelJavaLangObjectNull_34) {




                    viewModel_34.onSelectedEconomyClass();
                }
                break;
            }
            // Click on the adults minus view, disabled while adultsMinusButtonEnabled is false.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_36 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_36 = mViewModel;



                viewModelJavaLangObjectNull_36 = (viewModel_36) != (null);
                if (viewModelJavaLangObjectNull_36) {




                    viewModel_36.onAdultsMinusClick();
                }
                break;
            }
            // Click on the mixed-classes row background, paired with the checkbox in case 20, so
            // the row toggles wherever it is clicked.
            case 19: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_38 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_38 = mViewModel;



                viewModelJavaLangObjectNull_38 = (viewModel_38) != (null);
                if (viewModelJavaLangObjectNull_38) {




                    viewModel_38.onMixedCabinClassesChanged();
                }
                break;
            }
            // Click on the checked-bags minus view, disabled while checkedBagsMinusButtonEnabled
            // is false.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_40 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_40 = mViewModel;



                viewModelJavaLangObjectNull_40 = (viewModel_40) != (null);
                if (viewModelJavaLangObjectNull_40) {




                    viewModel_40.onCheckedBagsMinusClick();
                }
                break;
            }
            // Click on the premium economy radio button, paired with the container in case 13.
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_42 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_42 = mViewModel;



                viewModelJavaLangObjectNull_42 = (viewModel_42) != (null);
                if (viewModelJavaLangObjectNull_42) {




                    viewModel_42.onSelectedPremiumEconomyClass();
                }
                break;
            }
            // Click on the first-class radio button, paired with the container in case 17.
            case 18: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_44 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_44 = mViewModel;



                viewModelJavaLangObjectNull_44 = (viewModel_44) != (null);
                if (viewModelJavaLangObjectNull_44) {




                    viewModel_44.onSelectedFirstClass();
                }
                break;
            }
            // Click on the business radio button, paired with the container in case 15. This is
            // the last handled id; there is no default case.
            case 16: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_46 = false;
                // viewModel
                com.draviria.android.search.picker.viewmodel.PassengersBagsPickerViewModel viewModel_46 = mViewModel;



                viewModelJavaLangObjectNull_46 = (viewModel_46) != (null);
                if (viewModelJavaLangObjectNull_46) {




                    viewModel_46.onSelectedBusinessClass();
                }
                break;
            }
        }
    }
}
