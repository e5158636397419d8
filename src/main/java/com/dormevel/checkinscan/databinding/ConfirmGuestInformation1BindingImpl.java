/*
 * Builds the confirm-guest-information binding from an inflated view tree. A static table assigns
 * slots 1–48 to the layout's view ids, and the public constructor has mapBindings fill a 49-slot
 * array from the root. The private constructor casts each slot to its view type, passes it to
 * ConfirmGuestInformation1Binding, and keeps slot 0 as the root layout. No variables or observable
 * fields are bound, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormevel.checkinscan.R;

public class ConfirmGuestInformation1BindingImpl extends ConfirmGuestInformation1Binding  {

    /**
     * No included layouts are registered, so mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indices for mapBindings, and 0 is kept for the root, so numbering
        // starts at 1. Adding a view means giving it the next free slot and raising the array size
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivLogoDemo, 3);
        sViewsWithIds.put(R.id.ivLogoDev, 4);
        sViewsWithIds.put(R.id.idText, 5);
        sViewsWithIds.put(R.id.linearIDType, 6);
        sViewsWithIds.put(R.id.tvTypeOfID, 7);
        sViewsWithIds.put(R.id.tvNationalityTxt, 8);
        sViewsWithIds.put(R.id.linearNationality, 9);
        sViewsWithIds.put(R.id.tvNationality, 10);
        sViewsWithIds.put(R.id.passportText, 11);
        sViewsWithIds.put(R.id.linearPassportNumber, 12);
        sViewsWithIds.put(R.id.etPassportNumber, 13);
        sViewsWithIds.put(R.id.fnameText, 14);
        sViewsWithIds.put(R.id.linearName, 15);
        sViewsWithIds.put(R.id.etName, 16);
        sViewsWithIds.put(R.id.lnameText, 17);
        sViewsWithIds.put(R.id.linearLastName, 18);
        sViewsWithIds.put(R.id.etLastName, 19);
        sViewsWithIds.put(R.id.lname2Text, 20);
        sViewsWithIds.put(R.id.linearLastName2, 21);
        sViewsWithIds.put(R.id.etLastName2, 22);
        sViewsWithIds.put(R.id.ivPassport1, 23);
        sViewsWithIds.put(R.id.ivPassport2, 24);
        sViewsWithIds.put(R.id.passportissueText, 25);
        sViewsWithIds.put(R.id.relativePassportIssueDate, 26);
        sViewsWithIds.put(R.id.linearPassportIssueDate, 27);
        sViewsWithIds.put(R.id.ivGrid1, 28);
        sViewsWithIds.put(R.id.tvDateOfIssue, 29);
        sViewsWithIds.put(R.id.ivWhatIsThis, 30);
        sViewsWithIds.put(R.id.expiryText, 31);
        sViewsWithIds.put(R.id.linearExpiryDate, 32);
        sViewsWithIds.put(R.id.ivGrid11, 33);
        sViewsWithIds.put(R.id.tvExpiryDate, 34);
        sViewsWithIds.put(R.id.dobText, 35);
        sViewsWithIds.put(R.id.linearDateOfBirth, 36);
        sViewsWithIds.put(R.id.ivGrid10, 37);
        sViewsWithIds.put(R.id.tvDateOfBirth, 38);
        sViewsWithIds.put(R.id.linearGender, 39);
        sViewsWithIds.put(R.id.ivGenderMale, 40);
        sViewsWithIds.put(R.id.tvGenderMale, 41);
        sViewsWithIds.put(R.id.ivGenderFemale, 42);
        sViewsWithIds.put(R.id.tvGenderFemale, 43);
        sViewsWithIds.put(R.id.main_guest_layout, 44);
        sViewsWithIds.put(R.id.mainguest, 45);
        sViewsWithIds.put(R.id.linearGuestSignature, 46);
        sViewsWithIds.put(R.id.tvNext, 47);
        sViewsWithIds.put(R.id.ivNext, 48);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConfirmGuestInformation1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 is the root slot plus the 48 ids in the table, so the array covers the highest slot,
        // 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ConfirmGuestInformation1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are not sequential:
        // dobText comes first but is taken from slot 35, where R.id.dobText was placed. Each cast
        // must match the view class in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[35]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[31]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[14]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[36]
            , (carbon.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[39]
            , (carbon.widget.LinearLayout) bindings[46]
            , (carbon.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (carbon.widget.LinearLayout) bindings[9]
            , (carbon.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[20]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[17]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ToggleButton) bindings[45]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[11]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[38]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[29]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[34]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[43]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[41]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[10]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[8]
            , (com.support.checkinscan.utils.TextViewBold) bindings[47]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the views are mapped; setRootTag then stores this binding
        // on the root so it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs; with nothing bound, that
        // pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables or observable fields to track.
                // This also overwrites the all-ones initial value during construction.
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
        // Ignores both arguments and returns true for any id; the class has no variable fields to
        // store a value into.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock matches invalidateAll and hasPendingBindings, so all three see a consistent
            // flag. With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
