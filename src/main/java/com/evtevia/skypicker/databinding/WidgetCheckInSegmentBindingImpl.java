/*
 * Binds a CheckInSegmentVisual onto the segment layout. It sets the header route and status text
 * and color, the expanded state, the icon group visibility, four step cells with their icon text,
 * colors and line backgrounds, and the two buttons. It uses the same dirty-flag cycle as the cell
 * binding: setCheckInSegment sets bit 0x1, invalidateAll sets 0x2, and executeBindings snapshots
 * and clears the bits under the lock before reading. Inside executeBindings, local bits 0x4/0x8
 * record whether the button style is PRIMARY, and 0x10/0x20 whether it is SECONDARY. The mask 0x28
 * decides whether the button type is read at all.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draviria.android.managemybooking.model.checkin.ui.CheckInCellVisual;
import com.draviria.android.managemybooking.model.checkin.ui.CheckInHeaderVisual;
import com.draviria.android.managemybooking.model.checkin.ui.CheckInSegmentVisual;
import com.draviria.android.managemybooking.widget.checkin.CheckInCellLayout;
import com.draviria.android.orbit.widget.OrbitButton;
import com.skypicker.main.R;
import com.evtevia.skypicker.adapter.DataBindingAdapter;
import com.evtevia.skypicker.extension.ViewExtensionsKt;
import com.evtevia.skypicker.widget.AsyncImageView;
import com.evtevia.skypicker.widget.LoadingButton;

public class WidgetCheckInSegmentBindingImpl extends WidgetCheckInSegmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions. mapBindings places them in slots 19 to 24
        // so they can still reach the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_in_header_container, 19);
        sViewsWithIds.put(R.id.check_in_carrier_icon, 20);
        sViewsWithIds.put(R.id.check_in_progress_bar, 21);
        sViewsWithIds.put(R.id.check_in_top_divider, 22);
        sViewsWithIds.put(R.id.check_in_status_icons_barrier, 23);
        sViewsWithIds.put(R.id.check_in_status_icons_guide, 24);
    }

    public WidgetCheckInSegmentBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Uses 25 slots. Slots 0 to 18 hold views with bound values, and slots 19 to 24 hold the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 25, sIncludes, sViewsWithIds));
    }
    private WidgetCheckInSegmentBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order does not follow parameter order. For example, slot 9 is the primary button,
        // slot 20 the carrier icon and slot 0 the root container. Slots 23 and 24 are cast only to
        // satisfy the signature.
        super(bindingComponent, roots[0], 0
            , (LoadingButton) bindings[9]
            , (OrbitButton) bindings[10]
            , (AsyncImageView) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[19]
            , (Group) bindings[5]
            , (ProgressBar) bindings[21]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (Barrier) bindings[23]
            , (Guideline) bindings[24]
            , (TextView) bindings[2]
            , (CheckInCellLayout) bindings[13]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (CheckInCellLayout) bindings[18]
            , (TextView) bindings[17]
            , (CheckInCellLayout) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[7]
            , (CheckInCellLayout) bindings[16]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (View) bindings[22]
            );
        // Only views reached through binding tags have their tags cleared. The id-only views from
        // sViewsWithIds are not in this list.
        this.checkInButtonPrimary.setTag(null);
        this.checkInButtonSecondary.setTag(null);
        this.checkInContainer.setTag(null);
        this.checkInExpandableContainer.setTag(null);
        this.checkInIconsGroup.setTag(null);
        this.checkInRouteText.setTag(null);
        this.checkInShowMoreLessIcon.setTag(null);
        this.checkInStatusText.setTag(null);
        this.checkInStepAirline.setTag(null);
        this.checkInStepAirlineIcon.setTag(null);
        this.checkInStepAirlineLine.setTag(null);
        this.checkInStepBoardingPass.setTag(null);
        this.checkInStepBoardingPassIcon.setTag(null);
        this.checkInStepPassports.setTag(null);
        this.checkInStepPassportsIcon.setTag(null);
        this.checkInStepPassportsLine.setTag(null);
        this.checkInStepProcessing.setTag(null);
        this.checkInStepProcessingIcon.setTag(null);
        this.checkInStepProcessingLine.setTag(null);
        setRootTag(roots);
        // Schedules the first bind. With no segment yet, every boolean stays false and every text
        // stays null, so both buttons, the icon group and the expandable container receive false
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. Either bit passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags. The initial all-ones
            // value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the only variable id accepted here. Other ids leave the binding unchanged and
        // return false.
        if (15 == variableId) {
            setCheckInSegment((CheckInSegmentVisual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckInSegment(CheckInSegmentVisual CheckInSegment) {
        // The model is stored before the flag is raised, so the scheduled pass reads it.
        this.mCheckInSegment = CheckInSegment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 15, then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        CheckInSegmentVisual checkInSegment = mCheckInSegment;
        String checkInSegmentButtonText = null;
        boolean checkInSegmentAreIconsShown = false;
        CheckInCellVisual checkInSegmentProcessingCell = null;
        CheckInCellVisual checkInSegmentAirlineCell = null;
        CheckInSegmentVisual.ButtonStyle checkInSegmentButtonStyle = null;
        CheckInHeaderVisual checkInSegmentHeader = null;
        CheckInCellVisual checkInSegmentBoardingPassCell = null;
        CheckInCellVisual checkInSegmentPassportsCell = null;
        boolean checkInSegmentIsExpanded = false;
        int checkInSegmentProcessingCellStatusIconColor = 0;
        Integer checkInSegmentProcessingCellLineDrawable = null;
        String checkInSegmentProcessingCellStatusIcon = null;
        Integer checkInSegmentAirlineCellLineDrawable = null;
        int checkInSegmentAirlineCellStatusIconColor = 0;
        String checkInSegmentAirlineCellStatusIcon = null;
        boolean checkInSegmentButtonStylePRIMARY = false;
        boolean checkInSegmentButtonStyleSECONDARY = false;
        String checkInSegmentHeaderRouteText = null;
        Integer checkInSegmentHeaderStatusTextColor = null;
        String checkInSegmentHeaderStatusText = null;
        String checkInSegmentBoardingPassCellStatusIcon = null;
        int checkInSegmentBoardingPassCellStatusIconColor = 0;
        String checkInSegmentPassportsCellStatusIcon = null;
        Integer checkInSegmentPassportsCellLineDrawable = null;
        int checkInSegmentPassportsCellStatusIconColor = 0;
        int checkInSegmentProcessingCellLineDrawableInt = 0;
        int checkInSegmentAirlineCellLineDrawableInt = 0;
        int checkInSegmentHeaderStatusTextColorInt = 0;
        int checkInSegmentPassportsCellLineDrawableInt = 0;
        CheckInSegmentVisual.ButtonType checkInSegmentButtonType = null;
        boolean checkInSegmentButtonTypeNotNONE = false;
        boolean primariesBoolean = false;
        boolean secondariesBoolean = false;
        // Copies the flags to a local and zeroes the field in one locked step. A concurrent setter
        // therefore triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 or 0x2 means the whole segment is read again. A null segment leaves every nested
        // cell, the header and the style null, and every flag false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (checkInSegment != null) {
                    // read checkInSegment.buttonText
                    checkInSegmentButtonText = checkInSegment.getButtonText();
                    // read checkInSegment.areIconsShown
                    checkInSegmentAreIconsShown = checkInSegment.getAreIconsShown();
                    // read checkInSegment.processingCell
                    checkInSegmentProcessingCell = checkInSegment.getProcessingCell();
                    // read checkInSegment.airlineCell
                    checkInSegmentAirlineCell = checkInSegment.getAirlineCell();
                    // read checkInSegment.buttonStyle
                    checkInSegmentButtonStyle = checkInSegment.getButtonStyle();
                    // read checkInSegment.header
                    checkInSegmentHeader = checkInSegment.getHeader();
                    // read checkInSegment.boardingPassCell
                    checkInSegmentBoardingPassCell = checkInSegment.getBoardingPassCell();
                    // read checkInSegment.passportsCell
                    checkInSegmentPassportsCell = checkInSegment.getPassportsCell();
                    // read checkInSegment.isExpanded
                    checkInSegmentIsExpanded = checkInSegment.isExpanded();
                }


                // Each nested cell is null-checked on its own, so a missing cell does not stop the
                // others from binding. Its icon text becomes null, its color 0 and its line
                // drawable null.
                if (checkInSegmentProcessingCell != null) {
                    // read checkInSegment.processingCell.statusIconColor
                    checkInSegmentProcessingCellStatusIconColor = checkInSegmentProcessingCell.getStatusIconColor();
                    // read checkInSegment.processingCell.lineDrawable
                    checkInSegmentProcessingCellLineDrawable = checkInSegmentProcessingCell.getLineDrawable();
                    // read checkInSegment.processingCell.statusIcon
                    checkInSegmentProcessingCellStatusIcon = checkInSegmentProcessingCell.getStatusIcon();
                }
                if (checkInSegmentAirlineCell != null) {
                    // read checkInSegment.airlineCell.lineDrawable
                    checkInSegmentAirlineCellLineDrawable = checkInSegmentAirlineCell.getLineDrawable();
                    // read checkInSegment.airlineCell.statusIconColor
                    checkInSegmentAirlineCellStatusIconColor = checkInSegmentAirlineCell.getStatusIconColor();
                    // read checkInSegment.airlineCell.statusIcon
                    checkInSegmentAirlineCellStatusIcon = checkInSegmentAirlineCell.getStatusIcon();
                }


                // read checkInSegment.buttonStyle == CheckInSegmentVisual.ButtonStyle.PRIMARY
                checkInSegmentButtonStylePRIMARY = (checkInSegmentButtonStyle) == (CheckInSegmentVisual.ButtonStyle.PRIMARY);
                // read checkInSegment.buttonStyle == CheckInSegmentVisual.ButtonStyle.SECONDARY
                checkInSegmentButtonStyleSECONDARY = (checkInSegmentButtonStyle) == (CheckInSegmentVisual.ButtonStyle.SECONDARY);
            // Adds branch bits to the local snapshot only, marking which side of the later PRIMARY
            // ternary is taken. For example, style PRIMARY adds 0x8, while any other style,
            // including null, adds 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInSegmentButtonStylePRIMARY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Does the same for SECONDARY. Style PRIMARY ends with 0x8|0x10, SECONDARY with
            // 0x4|0x20, and null with 0x4|0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkInSegmentButtonStyleSECONDARY) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A missing header leaves route text, status text and status color null. The color
                // is unboxed to 0 below.
                if (checkInSegmentHeader != null) {
                    // read checkInSegment.header.routeText
                    checkInSegmentHeaderRouteText = checkInSegmentHeader.getRouteText();
                    // read checkInSegment.header.statusTextColor
                    checkInSegmentHeaderStatusTextColor = checkInSegmentHeader.getStatusTextColor();
                    // read checkInSegment.header.statusText
                    checkInSegmentHeaderStatusText = checkInSegmentHeader.getStatusText();
                }
                if (checkInSegmentBoardingPassCell != null) {
                    // read checkInSegment.boardingPassCell.statusIcon
                    checkInSegmentBoardingPassCellStatusIcon = checkInSegmentBoardingPassCell.getStatusIcon();
                    // read checkInSegment.boardingPassCell.statusIconColor
                    checkInSegmentBoardingPassCellStatusIconColor = checkInSegmentBoardingPassCell.getStatusIconColor();
                }
                if (checkInSegmentPassportsCell != null) {
                    // read checkInSegment.passportsCell.statusIcon
                    checkInSegmentPassportsCellStatusIcon = checkInSegmentPassportsCell.getStatusIcon();
                    // read checkInSegment.passportsCell.lineDrawable
                    checkInSegmentPassportsCellLineDrawable = checkInSegmentPassportsCell.getLineDrawable();
                    // read checkInSegment.passportsCell.statusIconColor
                    checkInSegmentPassportsCellStatusIconColor = checkInSegmentPassportsCell.getStatusIconColor();
                }


                // safeUnbox turns a null Integer into 0, so an absent line drawable or header
                // color is passed on as 0 instead of throwing NullPointerException.
                checkInSegmentProcessingCellLineDrawableInt = safeUnbox(checkInSegmentProcessingCellLineDrawable);
                checkInSegmentAirlineCellLineDrawableInt = safeUnbox(checkInSegmentAirlineCellLineDrawable);
                checkInSegmentHeaderStatusTextColorInt = safeUnbox(checkInSegmentHeaderStatusTextColor);
                checkInSegmentPassportsCellLineDrawableInt = safeUnbox(checkInSegmentPassportsCellLineDrawable);
        }
        // the button type only matters when one of the two button styles is selected
        if ((dirtyFlags & 0x28L) != 0) {

                if (checkInSegment != null) {
                    // read checkInSegment.buttonType
                    checkInSegmentButtonType = checkInSegment.getButtonType();
                }


                // read checkInSegment.buttonType != CheckInSegmentVisual.ButtonType.NONE
                checkInSegmentButtonTypeNotNONE = (checkInSegmentButtonType) != (CheckInSegmentVisual.ButtonType.NONE);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: style PRIMARY with type NONE gives false, so the primary button is
                // hidden. PRIMARY with any other type shows it. When the type block was skipped,
                // checkInSegmentButtonTypeNotNONE stays false, but then neither ternary selects
                // it.
                primariesBoolean = ((checkInSegmentButtonStylePRIMARY) ? (checkInSegmentButtonTypeNotNONE) : (false));
                secondariesBoolean = ((checkInSegmentButtonStyleSECONDARY) ? (checkInSegmentButtonTypeNotNONE) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons receive the same buttonText. Only their visibility differs.
            ViewExtensionsKt.setVisibility(this.checkInButtonPrimary, primariesBoolean);
            this.checkInButtonPrimary.setText(checkInSegmentButtonText);
            ViewExtensionsKt.setVisibility(this.checkInButtonSecondary, secondariesBoolean);
            this.checkInButtonSecondary.setText(checkInSegmentButtonText);
            // isExpanded drives both this container's visibility and the selected state of the
            // show-more/less icon.
            ViewExtensionsKt.setVisibility(this.checkInExpandableContainer, checkInSegmentIsExpanded);
            ViewExtensionsKt.setVisibility(this.checkInIconsGroup, checkInSegmentAreIconsShown);
            TextViewBindingAdapter.setText(this.checkInRouteText, checkInSegmentHeaderRouteText);
            DataBindingAdapter.setSelected(this.checkInShowMoreLessIcon, checkInSegmentIsExpanded);
            TextViewBindingAdapter.setText(this.checkInStatusText, checkInSegmentHeaderStatusText);
            // The status color comes from the unboxed header color, which is 0 when absent.
            this.checkInStatusText.setTextColor(checkInSegmentHeaderStatusTextColorInt);
            // Each step layout receives its whole cell model, which may be null.
            this.checkInStepAirline.setCheckInCell(checkInSegmentAirlineCell);
            TextViewBindingAdapter.setText(this.checkInStepAirlineIcon, checkInSegmentAirlineCellStatusIcon);
            this.checkInStepAirlineIcon.setTextColor(checkInSegmentAirlineCellStatusIconColor);
            DataBindingAdapter.setBackgroundDrawable(this.checkInStepAirlineLine, checkInSegmentAirlineCellLineDrawableInt);
            // The boarding pass step has no line view, so no background is set for it.
            this.checkInStepBoardingPass.setCheckInCell(checkInSegmentBoardingPassCell);
            TextViewBindingAdapter.setText(this.checkInStepBoardingPassIcon, checkInSegmentBoardingPassCellStatusIcon);
            this.checkInStepBoardingPassIcon.setTextColor(checkInSegmentBoardingPassCellStatusIconColor);
            this.checkInStepPassports.setCheckInCell(checkInSegmentPassportsCell);
            TextViewBindingAdapter.setText(this.checkInStepPassportsIcon, checkInSegmentPassportsCellStatusIcon);
            this.checkInStepPassportsIcon.setTextColor(checkInSegmentPassportsCellStatusIconColor);
            DataBindingAdapter.setBackgroundDrawable(this.checkInStepPassportsLine, checkInSegmentPassportsCellLineDrawableInt);
            this.checkInStepProcessing.setCheckInCell(checkInSegmentProcessingCell);
            TextViewBindingAdapter.setText(this.checkInStepProcessingIcon, checkInSegmentProcessingCellStatusIcon);
            this.checkInStepProcessingIcon.setTextColor(checkInSegmentProcessingCellStatusIconColor);
            // All three line backgrounds go through DataBindingAdapter.setBackgroundDrawable with
            // an int that is 0 when the cell or its drawable is missing.
            DataBindingAdapter.setBackgroundDrawable(this.checkInStepProcessingLine, checkInSegmentProcessingCellLineDrawableInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
