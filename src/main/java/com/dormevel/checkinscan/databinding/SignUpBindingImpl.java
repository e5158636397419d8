/*
 * Connects the sign-up screen's inflated view tree to the typed view fields of SignUpBinding. The
 * public constructor has mapBindings walk the root view and fill a 31-slot array, using
 * sViewsWithIds to put each view that has an id into a fixed slot. The private constructor then
 * casts those slots into the superclass fields and keeps slot 0 as the ScrollView root. A single
 * dirty flag, guarded by the instance lock, tracks whether a rebind is pending: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it. The layout has no variables or
 * observed fields, so executeBindings writes nothing to the views.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class SignUpBindingImpl extends SignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included-layout bindings are mapped for this layout.
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. For example,
        // R.id.cb maps to slot 24, which the private constructor casts to the first CheckBox
        // argument. Slot 0 is not listed because it holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.ivLogoDev, 2);
        sViewsWithIds.put(R.id.linearChooseLanguage, 3);
        sViewsWithIds.put(R.id.relativeNationality, 4);
        sViewsWithIds.put(R.id.tvLanguage, 5);
        sViewsWithIds.put(R.id.linearName, 6);
        sViewsWithIds.put(R.id.etNameLayout, 7);
        sViewsWithIds.put(R.id.etName, 8);
        sViewsWithIds.put(R.id.linearEmail, 9);
        sViewsWithIds.put(R.id.etEmailLayout, 10);
        sViewsWithIds.put(R.id.etEmail, 11);
        sViewsWithIds.put(R.id.linearPhone_whole, 12);
        sViewsWithIds.put(R.id.country_code_layout, 13);
        sViewsWithIds.put(R.id.countlin, 14);
        sViewsWithIds.put(R.id.flag, 15);
        sViewsWithIds.put(R.id.country_code1, 16);
        sViewsWithIds.put(R.id.linearPhone, 17);
        sViewsWithIds.put(R.id.etContactLayout, 18);
        sViewsWithIds.put(R.id.etContact, 19);
        sViewsWithIds.put(R.id.linearInviteCode, 20);
        sViewsWithIds.put(R.id.etInviteCodeLayout, 21);
        sViewsWithIds.put(R.id.etInviteCode, 22);
        sViewsWithIds.put(R.id.linearTermsAndConditions, 23);
        sViewsWithIds.put(R.id.cb, 24);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 25);
        sViewsWithIds.put(R.id.linearExpressConsent, 26);
        sViewsWithIds.put(R.id.cbExpressConsent, 27);
        sViewsWithIds.put(R.id.tvExpressConsent, 28);
        sViewsWithIds.put(R.id.linearSignUp, 29);
        sViewsWithIds.put(R.id.tvSignUp, 30);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;

    public SignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: slot 0 for the root plus slots 1 to 30 from sViewsWithIds. Adding
        // a view with an id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields. The remaining arguments follow the
        // superclass parameter order, not slot order, so each index must match both the view type
        // in that slot and the parameter at that position. A wrong index gives a
        // ClassCastException at construction, or a field that holds the wrong view of the same
        // type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (carbon.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[4]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[28]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (com.support.checkinscan.utils.TextViewBold) bindings[30]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[25]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Associates this binding with the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // This leaves mDirtyFlags at 0x1, so hasPendingBindings() reports true until executeBindings() clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock that hasPendingBindings() and executeBindings() also take.
                // requestRebind() is called only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read uses the same lock as the writes, so a caller on another thread sees the value
        // left by invalidateAll or executeBindings. It returns true from construction until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    // No observable fields in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the pending state
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value means a rebind is pending. This all-ones initializer runs after the
     * superclass constructor returns, and the constructor's invalidateAll then replaces it with
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
