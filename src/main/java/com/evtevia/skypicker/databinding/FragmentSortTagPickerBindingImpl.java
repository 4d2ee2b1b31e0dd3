/*
 * Binds a sort-and-time picker layout to a SortTagPickerViewModel. The constructor finds every
 * view, wraps ten click ids in listener objects and forces a first bind. Setting the view model,
 * or a change in its Visual LiveData, sets a bit in mDirtyFlags and schedules executeBindings.
 * That method snapshots and clears those bits, reads the current Visual value and pushes text,
 * selected state and visibility into the views. Clicks come back through _internalCallbackOnClick,
 * which sends each id to one view model method. After its initial value, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

/**
 * Implements OnClickListener.Listener so that each per-view OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own numeric id, instead of
 * holding ten separate lambdas.
 */
public class FragmentSortTagPickerBindingImpl extends FragmentSortTagPickerBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included-layout bindings to resolve, so it
     * only fills slots for the views of this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to a fixed slot of the bindings array for views that carry an id but
     * no binding expression or listener; mapBindings finds them by id and stores each at the index
     * given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and shared by every instance; the map is only read
        // afterwards, when mapBindings is called.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 34 to 53 come after slots 0 to 33, which hold the 34 views whose tags the
        // constructor clears; together they make the 54 slots passed to mapBindings. For example,
        // sort_title_text_view lands in bindings[34] and reaches the superclass as its last view
        // argument.
        sViewsWithIds.put(R.id.sort_title_text_view, 34);
        // The recycler view is located here by id only: this binding sets no adapter or data on
        // it, and neither does executeBindings.
        sViewsWithIds.put(R.id.sort_options_recycler_view, 35);
        sViewsWithIds.put(R.id.options_title_text_view, 36);
        sViewsWithIds.put(R.id.options_subtitle_text_view, 37);
        // Each first-flight and return-flight row has a title view and a divider view located by
        // id here; only the row's container, duration view and price view are written by
        // executeBindings.
        sViewsWithIds.put(R.id.first_earliest_takeoff_title_text_view, 38);
        sViewsWithIds.put(R.id.first_earliest_takeoff_subtitle_divider_text_view, 39);
        sViewsWithIds.put(R.id.first_latest_takeoff_title_text_view, 40);
        sViewsWithIds.put(R.id.first_latest_takeoff_subtitle_divider_text_view, 41);
        sViewsWithIds.put(R.id.first_earliest_landing_title_text_view, 42);
        sViewsWithIds.put(R.id.first_earliest_landing_subtitle_divider_text_view, 43);
        sViewsWithIds.put(R.id.first_latest_landing_title_text_view, 44);
        sViewsWithIds.put(R.id.first_latest_landing_subtitle_divider_text_view, 45);
        sViewsWithIds.put(R.id.return_earliest_takeoff_title_text_view, 46);
        sViewsWithIds.put(R.id.return_earliest_takeoff_subtitle_divider_text_view, 47);
        sViewsWithIds.put(R.id.return_latest_takeoff_title_text_view, 48);
        sViewsWithIds.put(R.id.return_latest_takeoff_subtitle_divider_text_view, 49);
        sViewsWithIds.put(R.id.return_earliest_landing_title_text_view, 50);
        sViewsWithIds.put(R.id.return_earliest_landing_subtitle_divider_text_view, 51);
        sViewsWithIds.put(R.id.return_latest_landing_title_text_view, 52);
        sViewsWithIds.put(R.id.return_latest_landing_subtitle_divider_text_view, 53);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    /**
     * Carries id 10: it is set on closeButton, and a click ends in onClose. The field's number
     * suffix does not match the id it carries.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Carries id 3: it is set on firstLatestTakeoffContainer and leads to
     * onFirstLatestTakeoffSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Carries id 6: it is set on returnEarliestTakeoffContainer and leads to
     * onReturnEarliestTakeoffSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    /**
     * Carries id 8: it is set on returnEarliestLandingContainer and leads to
     * onReturnEarliestLandingSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    /**
     * Carries id 7: it is set on returnLatestTakeoffContainer and leads to
     * onReturnLatestTakeoffSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    /**
     * Carries id 1: it is set on moreOptionsContainer and leads to onMoreOptionsClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Carries id 4: it is set on firstEarliestLandingContainer and leads to
     * onFirstEarliestLandingSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Carries id 2: it is set on firstEarliestTakeoffContainer and leads to
     * onFirstEarliestTakeoffSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Carries id 5: it is set on firstLatestLandingContainer and leads to
     * onFirstLatestLandingSelected. mCallback78, declared above without a comment, carries id 9
     * for returnLatestLandingContainer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    /**
     * Public entry point: mapBindings walks the view tree under root once and returns an array of
     * located views, which the private constructor then hands to the superclass.
     */
    public FragmentSortTagPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 54 is the array size: 34 tagged slots (0 to 33) plus 20 id-only slots (34 to 53). If
        // a view is added to sIncludes or sViewsWithIds, this count must grow with it, or the new
        // slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. It must run the super call before touching any view field,
     * because those fields are assigned by the superclass from these slots.
     */
    private FragmentSortTagPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 1 is the number of observable fields this binding tracks. It matches the
        // single LiveData registered at local id 0 in executeBindings. Each following cast takes
        // one slot in the order the superclass constructor expects, so reordering these arguments
        // would put views in the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 1
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag on each of the 34 views in slots 0 to 33 after mapBindings has used it to
        // find them. The views with ids only, in slots 34 to 53, are not touched here.
        this.closeButton.setTag(null);
        this.firstEarliestLandingContainer.setTag(null);
        this.firstEarliestLandingSubtitleDurationTextView.setTag(null);
        this.firstEarliestLandingSubtitlePriceTextView.setTag(null);
        this.firstEarliestTakeoffContainer.setTag(null);
        this.firstEarliestTakeoffSubtitleDurationTextView.setTag(null);
        this.firstEarliestTakeoffSubtitlePriceTextView.setTag(null);
        this.firstLatestLandingContainer.setTag(null);
        this.firstLatestLandingSubtitleDurationTextView.setTag(null);
        this.firstLatestLandingSubtitlePriceTextView.setTag(null);
        this.firstLatestTakeoffContainer.setTag(null);
        this.firstLatestTakeoffSubtitleDurationTextView.setTag(null);
        this.firstLatestTakeoffSubtitlePriceTextView.setTag(null);
        this.fromFirstAirportToReturnAirportTitleTextView.setTag(null);
        this.fromReturnAirportToFirstAirportTitleTextView.setTag(null);
        // This view has no field in the superclass, so the binding keeps it itself;
        // executeBindings ties its visibility to moreOptionsVisible, the same flag that drives
        // moreOptionsContainer.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.moreOptionsContainer.setTag(null);
        this.nestedScrollView.setTag(null);
        this.optionsChevronDownIconTextView.setTag(null);
        this.optionsChevronUpIconTextView.setTag(null);
        this.returnEarliestLandingContainer.setTag(null);
        this.returnEarliestLandingSubtitleDurationTextView.setTag(null);
        this.returnEarliestLandingSubtitlePriceTextView.setTag(null);
        this.returnEarliestTakeoffContainer.setTag(null);
        this.returnEarliestTakeoffSubtitleDurationTextView.setTag(null);
        this.returnEarliestTakeoffSubtitlePriceTextView.setTag(null);
        this.returnLatestLandingContainer.setTag(null);
        this.returnLatestLandingSubtitleDurationTextView.setTag(null);
        this.returnLatestLandingSubtitlePriceTextView.setTag(null);
        this.returnLatestTakeoffContainer.setTag(null);
        this.returnLatestTakeoffSubtitleDurationTextView.setTag(null);
        this.returnLatestTakeoffSubtitlePriceTextView.setTag(null);
        this.sortFirstFlightContainer.setTag(null);
        this.sortReturnFlightContainer.setTag(null);
        // Stores this binding on the root view, so that the binding can later be looked up from
        // the root view alone.
        setRootTag(root);
        // listeners
        mCallback78 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 9);
        // The second argument, not the field's name, decides the action: it is the sourceId that
        // _internalCallbackOnClick switches on. Each listener is built once here and only attached
        // to its view in executeBindings.
        mCallback79 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 10);
        mCallback74 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 6);
        mCallback77 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 8);
        mCallback75 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 7);
        mCallback71 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 4);
        mCallback70 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 5);
        // Sets flag 0x4 and schedules the first executeBindings, which both installs the ten click
        // listeners and binds every value. Until that pass runs, the views show whatever the
        // layout declares.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x4 alone. It still causes a
     * full bind: executeBindings tests the value block with mask 0x7, and 0x4 & 0x7 = 0x4, which
     * is not zero. The field's starting value, all bits set, is also overwritten here when the
     * constructor runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings uses to snapshot and clear the
                // flags, so a reset cannot be lost halfway through a bind.
                mDirtyFlags = 0x4L;
        }
        // Requests a later executeBindings pass rather than binding at once; several changes that
        // arrive before that pass are folded into one set of dirty bits.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, whether from setViewModel (0x2), a Visual change
     * (0x1) or invalidateAll (0x4).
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
     * Generic setter used when the caller only has a variable id. Id 97 is the same id
     * setViewModel reports through notifyPropertyChanged; for every other id nothing changes and
     * false is returned, which tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // with id 97; a null passes the cast and clears the view model.
            setViewModel((com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel) variable);
        }
        else {
            // Returning false for an unknown id leaves the binding's state untouched, so it is
            // harmless for a caller to try ids this layout does not declare.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks flag 0x2, notifies observers of property 97 and schedules a
     * rebind. The views and the LiveData registration only change on the next executeBindings;
     * until then the old Visual LiveData is still observed.
     */
    public void setViewModel(@Nullable com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending, so a Visual change (0x1) queued before this call is
            // not dropped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Called when an observable registered by this binding changes. A true return means a rebind
     * will be requested, and a false return means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration, made by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other local id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; it is only ever reached for slot 0, which executeBindings
                // only fills with the Visual LiveData.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel.Visual>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id that a LiveData change is reported with, marks flag 0x1. Any other
     * fieldId returns false and no rebind follows.
     */
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel.Visual> ViewModelVisual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the next rebind pass and applies all pending changes in one go. Every local starts
     * at null or false, so a missing view model, a null Visual value or a null BestResultVisual
     * leaves the matching views bound to null text and a false flag instead of failing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being written sets fresh bits and schedules another pass, instead of
        // being wiped out by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVisualBestResultSourceEarliestLandingDuration = null;
        java.lang.String viewModelVisualBestResultSourceEarliestLandingPrice = null;
        boolean viewModelVisualBestResultSourceEarliestLandingSelected = false;
        java.lang.String viewModelVisualBestResultDestinationLatestTakeoffDuration = null;
        java.lang.String viewModelVisualBestResultDestinationLatestTakeoffPrice = null;
        boolean viewModelVisualBestResultDestinationLatestTakeoffSelected = false;
        java.lang.String viewModelVisualBestResultSourceLatestLandingDuration = null;
        java.lang.String viewModelVisualBestResultSourceLatestLandingPrice = null;
        boolean viewModelVisualBestResultSourceLatestLandingSelected = false;
        java.lang.String viewModelVisualBestResultDestinationLatestLandingDuration = null;
        java.lang.String viewModelVisualBestResultDestinationLatestLandingPrice = null;
        boolean viewModelVisualBestResultDestinationLatestLandingSelected = false;
        java.lang.String viewModelVisualBestResultDestinationEarliestTakeoffDuration = null;
        java.lang.String viewModelVisualBestResultDestinationEarliestTakeoffPrice = null;
        boolean viewModelVisualBestResultDestinationEarliestTakeoffSelected = false;
        java.lang.String viewModelVisualBestResultDestinationEarliestLandingDuration = null;
        java.lang.String viewModelVisualBestResultDestinationEarliestLandingPrice = null;
        boolean viewModelVisualBestResultDestinationEarliestLandingSelected = false;
        java.lang.String viewModelVisualBestResultSourceEarliestTakeoffDuration = null;
        java.lang.String viewModelVisualBestResultSourceEarliestTakeoffPrice = null;
        boolean viewModelVisualBestResultSourceEarliestTakeoffSelected = false;
        java.lang.String viewModelVisualBestResultSourceLatestTakeoffDuration = null;
        java.lang.String viewModelVisualBestResultSourceLatestTakeoffPrice = null;
        boolean viewModelVisualBestResultSourceLatestTakeoffSelected = false;
        boolean viewModelVisualMoreOptionsForReturnFlightVisible = false;
        boolean viewModelVisualMoreOptionsForFirstFlightVisible = false;
        boolean viewModelVisualChevronUpVisible = false;
        boolean viewModelVisualIsChevronDownVisible = false;
        boolean viewModelVisualIsMoreOptionsVisible = false;
        java.lang.String viewModelVisualFromReturnAirportToFirstAirportTitle = null;
        java.lang.String viewModelVisualFromFirstAirportToReturnAirportTitle = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultSourceEarliestLanding = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultDestinationLatestTakeoff = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultSourceLatestLanding = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultDestinationLatestLanding = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultDestinationEarliestTakeoff = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultDestinationEarliestLanding = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultSourceEarliestTakeoff = null;
        com.draviria.android.search.picker.viewmodel.BestResultVisual viewModelVisualBestResultSourceLatestTakeoff = null;
        com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel.Visual viewModelVisual = null;
        androidx.lifecycle.LiveData<com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel.Visual> viewModelVisualData = null;
        // Read once into a local so that the whole pass uses the same view model, even if
        // setViewModel replaces it while views are being written.
        com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three flags, so the Visual value is read again whatever the trigger.
        // For example, a Visual change gives 0x1 & 0x7 = 0x1 and enters this block, while 0x1 &
        // 0x4 = 0 skips the listener block below.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, viewModelVisualData stays null, and everything below keeps
                // its default.
                if (viewModel != null) {
                    // read viewModel.Visual
                    viewModelVisualData = viewModel.getVisual();
                }
                // Runs even when viewModelVisualData is null, so a null view model, or one whose
                // getVisual returns null, drops the previous observer. A non-null LiveData
                // replaces whatever was registered at slot 0, so only the current view model's
                // Visual triggers rebinds.
                updateLiveDataRegistration(0, viewModelVisualData);


                // getValue can still be null if the LiveData has never been set; then no field is
                // read and every view is bound to its default.
                if (viewModelVisualData != null) {
                    // read viewModel.Visual.getValue()
                    viewModelVisual = viewModelVisualData.getValue();
                }


                // All sixteen Visual properties are read in this block before any view is written,
                // so a single pass shows one consistent Visual snapshot.
                if (viewModelVisual != null) {
                    // read viewModel.Visual.bestResultSourceEarliestLanding
                    viewModelVisualBestResultSourceEarliestLanding = viewModelVisual.getBestResultSourceEarliestLanding();
                    // read viewModel.Visual.chevronUpVisible
                    viewModelVisualChevronUpVisible = viewModelVisual.isChevronUpVisible();
                    // read viewModel.Visual.bestResultDestinationLatestTakeoff
                    viewModelVisualBestResultDestinationLatestTakeoff = viewModelVisual.getBestResultDestinationLatestTakeoff();
                    // read viewModel.Visual.bestResultSourceLatestLanding
                    viewModelVisualBestResultSourceLatestLanding = viewModelVisual.getBestResultSourceLatestLanding();
                    // read viewModel.Visual.fromReturnAirportToFirstAirportTitle
                    viewModelVisualFromReturnAirportToFirstAirportTitle = viewModelVisual.getFromReturnAirportToFirstAirportTitle();
                    // read viewModel.Visual.moreOptionsVisible
                    viewModelVisualIsMoreOptionsVisible = viewModelVisual.isMoreOptionsVisible();
                    // read viewModel.Visual.chevronDownVisible
                    viewModelVisualIsChevronDownVisible = viewModelVisual.isChevronDownVisible();
                    // read viewModel.Visual.fromFirstAirportToReturnAirportTitle
                    viewModelVisualFromFirstAirportToReturnAirportTitle = viewModelVisual.getFromFirstAirportToReturnAirportTitle();
                    // read viewModel.Visual.bestResultDestinationLatestLanding
                    viewModelVisualBestResultDestinationLatestLanding = viewModelVisual.getBestResultDestinationLatestLanding();
                    // read viewModel.Visual.bestResultDestinationEarliestTakeoff
                    viewModelVisualBestResultDestinationEarliestTakeoff = viewModelVisual.getBestResultDestinationEarliestTakeoff();
                    // read viewModel.Visual.bestResultDestinationEarliestLanding
                    viewModelVisualBestResultDestinationEarliestLanding = viewModelVisual.getBestResultDestinationEarliestLanding();
                    // read viewModel.Visual.moreOptionsForReturnFlightVisible
                    viewModelVisualMoreOptionsForReturnFlightVisible = viewModelVisual.isMoreOptionsForReturnFlightVisible();
                    // read viewModel.Visual.bestResultSourceEarliestTakeoff
                    viewModelVisualBestResultSourceEarliestTakeoff = viewModelVisual.getBestResultSourceEarliestTakeoff();
                    // read viewModel.Visual.moreOptionsForFirstFlightVisible
                    viewModelVisualMoreOptionsForFirstFlightVisible = viewModelVisual.isMoreOptionsForFirstFlightVisible();
                    // read viewModel.Visual.bestResultSourceLatestTakeoff
                    viewModelVisualBestResultSourceLatestTakeoff = viewModelVisual.getBestResultSourceLatestTakeoff();
                }


                // Each BestResultVisual is checked for null on its own. A null one leaves only its
                // own duration and price null and selected false, while the other seven still fill
                // their rows.
                if (viewModelVisualBestResultSourceEarliestLanding != null) {
                    // read viewModel.Visual.bestResultSourceEarliestLanding.duration
                    viewModelVisualBestResultSourceEarliestLandingDuration = viewModelVisualBestResultSourceEarliestLanding.getDuration();
                    // read viewModel.Visual.bestResultSourceEarliestLanding.price
                    viewModelVisualBestResultSourceEarliestLandingPrice = viewModelVisualBestResultSourceEarliestLanding.getPrice();
                    // read viewModel.Visual.bestResultSourceEarliestLanding.selected
                    viewModelVisualBestResultSourceEarliestLandingSelected = viewModelVisualBestResultSourceEarliestLanding.isSelected();
                }
                // read safeUnbox(viewModel.Visual.chevronUpVisible)
                viewModelVisualChevronUpVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualChevronUpVisible);
                // read safeUnbox(viewModel.Visual.moreOptionsVisible)
                viewModelVisualIsMoreOptionsVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualIsMoreOptionsVisible);
                // read safeUnbox(viewModel.Visual.chevronDownVisible)
                viewModelVisualIsChevronDownVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualIsChevronDownVisible);
                // read safeUnbox(viewModel.Visual.moreOptionsForReturnFlightVisible)
                viewModelVisualMoreOptionsForReturnFlightVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualMoreOptionsForReturnFlightVisible);
                // read safeUnbox(viewModel.Visual.moreOptionsForFirstFlightVisible)
                viewModelVisualMoreOptionsForFirstFlightVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisualMoreOptionsForFirstFlightVisible);


                // This destination latest-takeoff result feeds the return flight's latest-takeoff
                // row, not a first-flight row.
                if (viewModelVisualBestResultDestinationLatestTakeoff != null) {
                    // read viewModel.Visual.bestResultDestinationLatestTakeoff.selected
                    viewModelVisualBestResultDestinationLatestTakeoffSelected = viewModelVisualBestResultDestinationLatestTakeoff.isSelected();
                    // read viewModel.Visual.bestResultDestinationLatestTakeoff.price
                    viewModelVisualBestResultDestinationLatestTakeoffPrice = viewModelVisualBestResultDestinationLatestTakeoff.getPrice();
                    // read viewModel.Visual.bestResultDestinationLatestTakeoff.duration
                    viewModelVisualBestResultDestinationLatestTakeoffDuration = viewModelVisualBestResultDestinationLatestTakeoff.getDuration();
                }


                // This source latest-landing result feeds the return flight's latest-landing row.
                if (viewModelVisualBestResultSourceLatestLanding != null) {
                    // read viewModel.Visual.bestResultSourceLatestLanding.selected
                    viewModelVisualBestResultSourceLatestLandingSelected = viewModelVisualBestResultSourceLatestLanding.isSelected();
                    // read viewModel.Visual.bestResultSourceLatestLanding.price
                    viewModelVisualBestResultSourceLatestLandingPrice = viewModelVisualBestResultSourceLatestLanding.getPrice();
                    // read viewModel.Visual.bestResultSourceLatestLanding.duration
                    viewModelVisualBestResultSourceLatestLandingDuration = viewModelVisualBestResultSourceLatestLanding.getDuration();
                }


                // This destination latest-landing result feeds the first flight's latest-landing
                // row.
                if (viewModelVisualBestResultDestinationLatestLanding != null) {
                    // read viewModel.Visual.bestResultDestinationLatestLanding.selected
                    viewModelVisualBestResultDestinationLatestLandingSelected = viewModelVisualBestResultDestinationLatestLanding.isSelected();
                    // read viewModel.Visual.bestResultDestinationLatestLanding.price
                    viewModelVisualBestResultDestinationLatestLandingPrice = viewModelVisualBestResultDestinationLatestLanding.getPrice();
                    // read viewModel.Visual.bestResultDestinationLatestLanding.duration
                    viewModelVisualBestResultDestinationLatestLandingDuration = viewModelVisualBestResultDestinationLatestLanding.getDuration();
                }


                // This destination earliest-takeoff result feeds the return flight's
                // earliest-takeoff row.
                if (viewModelVisualBestResultDestinationEarliestTakeoff != null) {
                    // read viewModel.Visual.bestResultDestinationEarliestTakeoff.price
                    viewModelVisualBestResultDestinationEarliestTakeoffPrice = viewModelVisualBestResultDestinationEarliestTakeoff.getPrice();
                    // read viewModel.Visual.bestResultDestinationEarliestTakeoff.duration
                    viewModelVisualBestResultDestinationEarliestTakeoffDuration = viewModelVisualBestResultDestinationEarliestTakeoff.getDuration();
                    // read viewModel.Visual.bestResultDestinationEarliestTakeoff.selected
                    viewModelVisualBestResultDestinationEarliestTakeoffSelected = viewModelVisualBestResultDestinationEarliestTakeoff.isSelected();
                }


                // This destination earliest-landing result feeds the first flight's
                // earliest-landing row.
                if (viewModelVisualBestResultDestinationEarliestLanding != null) {
                    // read viewModel.Visual.bestResultDestinationEarliestLanding.selected
                    viewModelVisualBestResultDestinationEarliestLandingSelected = viewModelVisualBestResultDestinationEarliestLanding.isSelected();
                    // read viewModel.Visual.bestResultDestinationEarliestLanding.duration
                    viewModelVisualBestResultDestinationEarliestLandingDuration = viewModelVisualBestResultDestinationEarliestLanding.getDuration();
                    // read viewModel.Visual.bestResultDestinationEarliestLanding.price
                    viewModelVisualBestResultDestinationEarliestLandingPrice = viewModelVisualBestResultDestinationEarliestLanding.getPrice();
                }


                // This source earliest-takeoff result feeds the first flight's earliest-takeoff
                // row.
                if (viewModelVisualBestResultSourceEarliestTakeoff != null) {
                    // read viewModel.Visual.bestResultSourceEarliestTakeoff.duration
                    viewModelVisualBestResultSourceEarliestTakeoffDuration = viewModelVisualBestResultSourceEarliestTakeoff.getDuration();
                    // read viewModel.Visual.bestResultSourceEarliestTakeoff.price
                    viewModelVisualBestResultSourceEarliestTakeoffPrice = viewModelVisualBestResultSourceEarliestTakeoff.getPrice();
                    // read viewModel.Visual.bestResultSourceEarliestTakeoff.selected
                    viewModelVisualBestResultSourceEarliestTakeoffSelected = viewModelVisualBestResultSourceEarliestTakeoff.isSelected();
                }


                // This source latest-takeoff result feeds the first flight's latest-takeoff row.
                if (viewModelVisualBestResultSourceLatestTakeoff != null) {
                    // read viewModel.Visual.bestResultSourceLatestTakeoff.selected
                    viewModelVisualBestResultSourceLatestTakeoffSelected = viewModelVisualBestResultSourceLatestTakeoff.isSelected();
                    // read viewModel.Visual.bestResultSourceLatestTakeoff.duration
                    viewModelVisualBestResultSourceLatestTakeoffDuration = viewModelVisualBestResultSourceLatestTakeoff.getDuration();
                    // read viewModel.Visual.bestResultSourceLatestTakeoff.price
                    viewModelVisualBestResultSourceLatestTakeoffPrice = viewModelVisualBestResultSourceLatestTakeoff.getPrice();
                }
        }
        // Flag 0x4 is set only by invalidateAll, so listeners are attached on the first bind and
        // after later invalidateAll calls, but not when the view model is swapped. They still act
        // on the new view model because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            // Ten views get a listener; the rows' title, divider, duration and price views, the
            // recycler view and the sort title get none here.
            this.closeButton.setOnClickListener(mCallback79);
            this.firstEarliestLandingContainer.setOnClickListener(mCallback72);
            this.firstEarliestTakeoffContainer.setOnClickListener(mCallback70);
            this.firstLatestLandingContainer.setOnClickListener(mCallback73);
            this.firstLatestTakeoffContainer.setOnClickListener(mCallback74);
            this.moreOptionsContainer.setOnClickListener(mCallback71);
            this.returnEarliestLandingContainer.setOnClickListener(mCallback77);
            this.returnEarliestTakeoffContainer.setOnClickListener(mCallback76);
            this.returnLatestLandingContainer.setOnClickListener(mCallback78);
            this.returnLatestTakeoffContainer.setOnClickListener(mCallback75);
        }
        // Runs for any dirty bit, just like the read block above, so the values written here
        // always come from this pass's reads.
        if ((dirtyFlags & 0x7L) != 0) {

            // In the first-flight rows, the takeoff rows read Source results and the landing rows
            // read Destination results; the return-flight rows read them the other way round. For
            // example, firstEarliestLandingContainer uses bestResultDestinationEarliestLanding,
            // while returnEarliestLandingContainer uses bestResultSourceEarliestLanding.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.firstEarliestLandingContainer, viewModelVisualBestResultDestinationEarliestLandingSelected);
            // This setText adapter compares the new text with the current text and skips the
            // TextView update when the content is equal, so repeated passes with unchanged strings
            // do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEarliestLandingSubtitleDurationTextView, viewModelVisualBestResultDestinationEarliestLandingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEarliestLandingSubtitlePriceTextView, viewModelVisualBestResultDestinationEarliestLandingPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.firstEarliestTakeoffContainer, viewModelVisualBestResultSourceEarliestTakeoffSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEarliestTakeoffSubtitleDurationTextView, viewModelVisualBestResultSourceEarliestTakeoffDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEarliestTakeoffSubtitlePriceTextView, viewModelVisualBestResultSourceEarliestTakeoffPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.firstLatestLandingContainer, viewModelVisualBestResultDestinationLatestLandingSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLatestLandingSubtitleDurationTextView, viewModelVisualBestResultDestinationLatestLandingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLatestLandingSubtitlePriceTextView, viewModelVisualBestResultDestinationLatestLandingPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.firstLatestTakeoffContainer, viewModelVisualBestResultSourceLatestTakeoffSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLatestTakeoffSubtitleDurationTextView, viewModelVisualBestResultSourceLatestTakeoffDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLatestTakeoffSubtitlePriceTextView, viewModelVisualBestResultSourceLatestTakeoffPrice);
            // The two route titles come straight from Visual; a null Visual binds both to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromFirstAirportToReturnAirportTitleTextView, viewModelVisualFromFirstAirportToReturnAirportTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromReturnAirportToFirstAirportTitleTextView, viewModelVisualFromReturnAirportToFirstAirportTitle);
            // mboundView1 and moreOptionsContainer share the moreOptionsVisible flag, so they
            // always get the same value.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView1, viewModelVisualIsMoreOptionsVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.moreOptionsContainer, viewModelVisualIsMoreOptionsVisible);
            // The chevron-down and chevron-up views each follow their own Visual flag. Nothing
            // here keeps them from both being true or both false, because their values come only
            // from the view model.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.optionsChevronDownIconTextView, viewModelVisualIsChevronDownVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.optionsChevronUpIconTextView, viewModelVisualChevronUpVisible);
            // Each return-flight row gets three values from the same BestResultVisual: its
            // container's selected state and the duration and price texts below it.
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.returnEarliestLandingContainer, viewModelVisualBestResultSourceEarliestLandingSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnEarliestLandingSubtitleDurationTextView, viewModelVisualBestResultSourceEarliestLandingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnEarliestLandingSubtitlePriceTextView, viewModelVisualBestResultSourceEarliestLandingPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.returnEarliestTakeoffContainer, viewModelVisualBestResultDestinationEarliestTakeoffSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnEarliestTakeoffSubtitleDurationTextView, viewModelVisualBestResultDestinationEarliestTakeoffDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnEarliestTakeoffSubtitlePriceTextView, viewModelVisualBestResultDestinationEarliestTakeoffPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.returnLatestLandingContainer, viewModelVisualBestResultSourceLatestLandingSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnLatestLandingSubtitleDurationTextView, viewModelVisualBestResultSourceLatestLandingDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnLatestLandingSubtitlePriceTextView, viewModelVisualBestResultSourceLatestLandingPrice);
            com.evtevia.skypicker.adapter.DataBindingAdapter.setSelected(this.returnLatestTakeoffContainer, viewModelVisualBestResultDestinationLatestTakeoffSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnLatestTakeoffSubtitleDurationTextView, viewModelVisualBestResultDestinationLatestTakeoffDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnLatestTakeoffSubtitlePriceTextView, viewModelVisualBestResultDestinationLatestTakeoffPrice);
            // The first-flight and return-flight sort containers each follow their own flag,
            // independent of moreOptionsVisible, which only drives mboundView1 and
            // moreOptionsContainer.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sortFirstFlightContainer, viewModelVisualMoreOptionsForFirstFlightVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.sortReturnFlightContainer, viewModelVisualMoreOptionsForReturnFlightVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reset for each case; it only records whether a view model was present at the moment of
        // the click.
        boolean viewModelNotNull = false;
        // mViewModel is read when the click happens, not when the listener was attached, so clicks
        // reach whichever view model is current.
        com.draviria.android.search.picker.viewmodel.SortTagPickerViewModel viewModel = mViewModel;

        // sourceId is the id fixed in the constructor for each listener. An id outside 1 to 10
        // matches no case and the click does nothing.
        switch(sourceId) {
            // Id 1 comes from mCallback71 on moreOptionsContainer.
            case 1: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                // Without a view model the click is dropped silently, with no exception and no
                // later replay.
                if (viewModelNotNull) {
                    // mViewModel.onMoreOptionsClick() void
                    viewModel.onMoreOptionsClick();
                }
                break;
            }
            // Id 2 comes from mCallback70 on firstEarliestTakeoffContainer, the row bound to
            // bestResultSourceEarliestTakeoff.
            case 2: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onFirstEarliestTakeoffSelected() void
                    viewModel.onFirstEarliestTakeoffSelected();
                }
                break;
            }
            // Id 3 comes from mCallback74 on firstLatestTakeoffContainer, the row bound to
            // bestResultSourceLatestTakeoff.
            case 3: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onFirstLatestTakeoffSelected() void
                    viewModel.onFirstLatestTakeoffSelected();
                }
                break;
            }
            // Id 4 comes from mCallback72 on firstEarliestLandingContainer, the row bound to
            // bestResultDestinationEarliestLanding.
            case 4: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onFirstEarliestLandingSelected() void
                    viewModel.onFirstEarliestLandingSelected();
                }
                break;
            }
            // Id 5 comes from mCallback73 on firstLatestLandingContainer, the row bound to
            // bestResultDestinationLatestLanding.
            case 5: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onFirstLatestLandingSelected() void
                    viewModel.onFirstLatestLandingSelected();
                }
                break;
            }
            // Id 6 comes from mCallback76 on returnEarliestTakeoffContainer, the row bound to
            // bestResultDestinationEarliestTakeoff.
            case 6: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onReturnEarliestTakeoffSelected() void
                    viewModel.onReturnEarliestTakeoffSelected();
                }
                break;
            }
            // Id 7 comes from mCallback75 on returnLatestTakeoffContainer, the row bound to
            // bestResultDestinationLatestTakeoff.
            case 7: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onReturnLatestTakeoffSelected() void
                    viewModel.onReturnLatestTakeoffSelected();
                }
                break;
            }
            // Id 8 comes from mCallback77 on returnEarliestLandingContainer, the row bound to
            // bestResultSourceEarliestLanding.
            case 8: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onReturnEarliestLandingSelected() void
                    viewModel.onReturnEarliestLandingSelected();
                }
                break;
            }
            // Id 9 comes from mCallback78 on returnLatestLandingContainer, the row bound to
            // bestResultSourceLatestLanding.
            case 9: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                if (viewModelNotNull) {
                    // mViewModel.onReturnLatestLandingSelected() void
                    viewModel.onReturnLatestLandingSelected();
                }
                break;
            }
            // Id 10 comes from mCallback79 on closeButton; like every other case, it calls the
            // view model only when one is set.
            case 10: {
                // mViewModel != null
                viewModelNotNull = (viewModel) != null;
                // The binding calls only onClose here; it does not hide or detach any views
                // itself.
                if (viewModelNotNull) {
                    // mViewModel.onClose() void
                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.Visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
