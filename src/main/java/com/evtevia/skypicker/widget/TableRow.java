/*
 * Builds its own three cells from XML attributes: a left-aligned description, then two centred
 * columns. Each cell gets the same padding on all sides: medium on dual-pane or
 * two-column-portrait configurations, small otherwise. Each cell gets width 0 and weight 1, so the
 * row width is split equally between them.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.skypicker.main.R;

public class TableRow extends android.widget.TableRow {

    private String mColumnDescription;
    private String mColumnTravelPlus;
    private String mColumnTravelBasic;

    public TableRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into the styleable array: 0 for the description, 2 for
        // travelPlus and 1 for travelBasic. recycle() releases the TypedArray once all three
        // strings are read.
        TypedArray a = context.obtainStyledAttributes(attrs, com.evtevia.skypicker.R.styleable.TableRow);
        mColumnDescription = a.getString(0);
        mColumnTravelPlus = a.getString(2);
        mColumnTravelBasic = a.getString(1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        int padding = getResources().getDimensionPixelSize((getResources().getBoolean(R.bool.is_dual_pane) || getResources().getBoolean(R.bool.has_two_columns_in_portrait))
                ? R.dimen.margin_medium : R.dimen.margin_small);

        TextView description = generateTextView(mColumnDescription, Gravity.LEFT);
        description.setPadding(padding, padding, padding, padding);
        // The cell is added before its params are changed, because addView is what gives it
        // TableRow.LayoutParams; updateLayoutParams reads and casts those params.
        addView(description);
        updateLayoutParams(description);

        TextView travelPlus = generateTextView(mColumnTravelPlus, Gravity.CENTER);
        travelPlus.setPadding(padding, padding, padding, padding);
        addView(travelPlus);
        updateLayoutParams(travelPlus);

        TextView travelBasic = generateTextView(mColumnTravelBasic, Gravity.CENTER);
        travelBasic.setPadding(padding, padding, padding, padding);
        addView(travelBasic);
        updateLayoutParams(travelBasic);
    }

    private TextView generateTextView(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(gravity);
        return tv;
    }

    private void updateLayoutParams(TextView tv) {
        TableRow.LayoutParams lp = (TableRow.LayoutParams) tv.getLayoutParams();
        // With zero width, the weight alone sizes the cell, so three cells of weight 1 each take a
        // third of the row.
        lp.width = 0;
        lp.weight = 1f;
        tv.setLayoutParams(lp);
    }

}
