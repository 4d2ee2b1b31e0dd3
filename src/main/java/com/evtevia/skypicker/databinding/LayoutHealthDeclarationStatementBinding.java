/*
 * Holds the statement layout's single text view and the char sequence shown in it, and offers
 * static inflate and bind entry points that all resolve to
 * R.layout.layout_health_declaration_statement. The overloads that take no component use
 * DataBindingUtil's default component, and inflate(LayoutInflater) inflates with no parent and
 * does not attach. The subclass implements setVisual, which stores into mVisual and schedules the
 * text update.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of layout_health_declaration_statement.xml; LayoutHealthDeclarationStatementBindingImpl maps and binds them.
 */
public abstract class LayoutHealthDeclarationStatementBinding extends ViewDataBinding {
    public final android.widget.TextView statementTextView;

    /**
     * Last value passed to setVisual; the subclass reads it when it rebinds, and getVisual returns
     * it as stored, null until first set.
     */
    protected java.lang.CharSequence mVisual;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the statement view
     * arrives already resolved by id.
     */
    protected LayoutHealthDeclarationStatementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView statementTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementTextView = statementTextView;
    }

    public abstract void setVisual(java.lang.CharSequence visual);

    public java.lang.CharSequence getVisual() {
        return mVisual;
    }

    public static LayoutHealthDeclarationStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHealthDeclarationStatementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutHealthDeclarationStatementBinding>inflateInternal(inflater, R.layout.layout_health_declaration_statement, root, attachToRoot, component);
    }

    /**
     * A null parent with attachToRoot false returns the layout's root detached, for the caller to
     * add where it needs.
     */
    public static LayoutHealthDeclarationStatementBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutHealthDeclarationStatementBinding>inflateInternal(inflater, R.layout.layout_health_declaration_statement, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static LayoutHealthDeclarationStatementBinding bind(View view) {
        return (LayoutHealthDeclarationStatementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_health_declaration_statement);
    }
}
