/*
 * A TextView that shows HTML with tappable links and takes its initial text from XML attributes
 * when one is given.
 */
package com.evtevia.skypicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtevia.skypicker.R;
import com.evtevia.skypicker.utils.WebUtils;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public void setHtmlText(final String text, final boolean googleText) {
        // The flag picks WebUtils.removeHtml over WebUtils.formatHtml. Either way,
        // LinkMovementMethod makes link spans in the result respond to taps.
        setText(googleText ? WebUtils.removeHtml(text) : WebUtils.formatHtml(text));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setup(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HtmlTextView);

        String text = a.getString(0);
        final boolean googleText = a.getBoolean(1, false);

        // The array is recycled before the text is applied, and without a text attribute the view
        // keeps its default text.
        a.recycle();

        if(text != null) {
            setHtmlText(text, googleText);
        }
    }
}
