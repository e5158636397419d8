/*
 * Concrete binding for continue_sign_up. A static table gives each view that has an id its own
 * slot number, and mapBindings walks the inflated tree once to fill a 14-slot array. The private
 * constructor then casts those slots into the parent's fields. Nothing in the layout is observed,
 * so the bind cycle keeps a single dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class ContinueSignUpBindingImpl extends ContinueSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads. Slot 0 has no entry
        // because it holds the root view, so 13 ids plus the root give the 14 slots passed to
        // mapBindings.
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
        sViewsWithIds.put(R.id.linearLogin, 10);
        sViewsWithIds.put(R.id.linearRememberMe, 11);
        sViewsWithIds.put(R.id.cb, 12);
        sViewsWithIds.put(R.id.tvForgotPassword, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContinueSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views before delegating, because this(...) must be the first statement. The
        // array lives only for the length of the construction call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContinueSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false. For example,
        // cb is put at 12 in the table, so bindings[12] is cast to CheckBox as the first view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag, then records this binding on the root, so a later bind on
        // the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly one pending bind, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
