/*
 * Connects the views of an inflated layout to the fields of ResetPasswordBinding and keeps the
 * dirty-flag state that the AndroidX data binding base class polls. The static id table tells
 * mapBindings which slot in a 16-entry array each view with an id goes to, and slot 0 holds the
 * root. The constructor casts each slot to the superclass parameter at its position, then calls
 * invalidateAll. The class holds no variables and observes no fields, so a binding pass only
 * clears the flag.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormevel.checkinscan.R;

public class ResetPasswordBindingImpl extends ResetPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table of included layouts means mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots must stay unique and below
        // the size 16 passed to mapBindings; for example, R.id.tvForgotPassword takes slot 15, the
        // highest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearEmail, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        sViewsWithIds.put(R.id.linearPassword, 4);
        sViewsWithIds.put(R.id.etPasswordLayout, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.linearCPassword, 7);
        sViewsWithIds.put(R.id.etCPasswordLayout, 8);
        sViewsWithIds.put(R.id.etCPassword, 9);
        sViewsWithIds.put(R.id.linearOTP, 10);
        sViewsWithIds.put(R.id.etOTP, 11);
        sViewsWithIds.put(R.id.linearLogin, 12);
        sViewsWithIds.put(R.id.linearRememberMe, 13);
        sViewsWithIds.put(R.id.cb, 14);
        sViewsWithIds.put(R.id.tvForgotPassword, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) argument because Java allows no statement before
        // that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the CheckBox from
        // slot 14 comes first. Each cast must match the view's real class, or ClassCastException
        // is thrown. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[15]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, replacing the all-ones starting value; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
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
        // No variables are held, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same monitor that invalidateAll and hasPendingBindings lock on; no
            // view is touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
