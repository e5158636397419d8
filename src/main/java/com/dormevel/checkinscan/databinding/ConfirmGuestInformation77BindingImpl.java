/*
 * Concrete binding for the confirm_guest_information77 layout: it finds each view once and then
 * does no data work. A static table maps every view id to a slot number. The public constructor
 * has ViewDataBinding.mapBindings walk the root and fill a 71-slot array from that table, and the
 * private constructor casts each slot to its view type and passes it to the abstract parent. The
 * class stores no variables and observes no fields, so the rebind cycle only sets and clears a
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class ConfirmGuestInformation77BindingImpl extends ConfirmGuestInformation77Binding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 70 with no gaps or repeats, and slot 0 is left for the root, read
        // later as mboundView0. For example, R.id.cb maps to 66, so bindings[66] is cast to
        // CheckBox and passed as the cb argument. A new view needs an unused slot, the array size
        // in the public constructor raised to match, and a cast at the right argument position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivLogoDemo, 3);
        sViewsWithIds.put(R.id.ivLogoDev, 4);
        sViewsWithIds.put(R.id.tvNationalityTxt, 5);
        sViewsWithIds.put(R.id.linearNationality, 6);
        sViewsWithIds.put(R.id.relativeNationality, 7);
        sViewsWithIds.put(R.id.tvNationality, 8);
        sViewsWithIds.put(R.id.tvProvinceTxt, 9);
        sViewsWithIds.put(R.id.linearProvince, 10);
        sViewsWithIds.put(R.id.relativeProvince, 11);
        sViewsWithIds.put(R.id.tvProvince, 12);
        sViewsWithIds.put(R.id.tvNationalityIssuingTxt, 13);
        sViewsWithIds.put(R.id.linearNationalityIssuing, 14);
        sViewsWithIds.put(R.id.relativeNationalityIssuing, 15);
        sViewsWithIds.put(R.id.tvNationalityIssuing, 16);
        sViewsWithIds.put(R.id.tvNationalityResidenceTxt, 17);
        sViewsWithIds.put(R.id.linearNationalityResidence, 18);
        sViewsWithIds.put(R.id.relativeNationalityResidence, 19);
        sViewsWithIds.put(R.id.tvNationalityResidence, 20);
        sViewsWithIds.put(R.id.idText, 21);
        sViewsWithIds.put(R.id.linearIDType, 22);
        sViewsWithIds.put(R.id.relativeIDType, 23);
        sViewsWithIds.put(R.id.tvTypeOfID, 24);
        sViewsWithIds.put(R.id.passportText, 25);
        sViewsWithIds.put(R.id.linearPassportNumber, 26);
        sViewsWithIds.put(R.id.etPassportNumber, 27);
        sViewsWithIds.put(R.id.linePassportNumber, 28);
        sViewsWithIds.put(R.id.fnameText, 29);
        sViewsWithIds.put(R.id.linearName, 30);
        sViewsWithIds.put(R.id.etName, 31);
        sViewsWithIds.put(R.id.lineName, 32);
        sViewsWithIds.put(R.id.lnameText, 33);
        sViewsWithIds.put(R.id.linearLastName, 34);
        sViewsWithIds.put(R.id.etLastName, 35);
        sViewsWithIds.put(R.id.lineLastName, 36);
        sViewsWithIds.put(R.id.lname2Text, 37);
        sViewsWithIds.put(R.id.linearLastName2, 38);
        sViewsWithIds.put(R.id.etLastName2, 39);
        sViewsWithIds.put(R.id.lineLastName2, 40);
        sViewsWithIds.put(R.id.ivPassport1, 41);
        sViewsWithIds.put(R.id.ivPassport2, 42);
        sViewsWithIds.put(R.id.dobText, 43);
        sViewsWithIds.put(R.id.linearDateOfBirth, 44);
        sViewsWithIds.put(R.id.relativeDob, 45);
        sViewsWithIds.put(R.id.ivGrid10, 46);
        sViewsWithIds.put(R.id.tvDateOfBirth, 47);
        sViewsWithIds.put(R.id.passportissueText, 48);
        sViewsWithIds.put(R.id.relativePassportIssueDate, 49);
        sViewsWithIds.put(R.id.linearPassportIssueDate, 50);
        sViewsWithIds.put(R.id.relativeIssue, 51);
        sViewsWithIds.put(R.id.ivGrid1, 52);
        sViewsWithIds.put(R.id.tvDateOfIssue, 53);
        sViewsWithIds.put(R.id.ivWhatIsThis, 54);
        sViewsWithIds.put(R.id.linearGender, 55);
        sViewsWithIds.put(R.id.linearGenderMale, 56);
        sViewsWithIds.put(R.id.ivGenderMale, 57);
        sViewsWithIds.put(R.id.tvGenderMale, 58);
        sViewsWithIds.put(R.id.linearGenderFemale, 59);
        sViewsWithIds.put(R.id.ivGenderFemale, 60);
        sViewsWithIds.put(R.id.tvGenderFemale, 61);
        // The id here is main_guest_layout, and the cast of bindings[62] delivers it as the
        // mainGuestLayout field.
        sViewsWithIds.put(R.id.main_guest_layout, 62);
        sViewsWithIds.put(R.id.tvMainGuest, 63);
        sViewsWithIds.put(R.id.mainguest, 64);
        sViewsWithIds.put(R.id.linearTermsAndConditions, 65);
        sViewsWithIds.put(R.id.cb, 66);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 67);
        sViewsWithIds.put(R.id.linearGuestSignature, 68);
        sViewsWithIds.put(R.id.ivNext, 69);
        sViewsWithIds.put(R.id.tvNext, 70);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array and cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConfirmGuestInformation77BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 71 is one more than the highest slot in sViewsWithIds, so it covers slots 0 through 70;
        // a smaller size would leave the higher slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private ConfirmGuestInformation77BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is consistent with onFieldChange never
        // reporting a change. The casts follow the parent constructor's parameter order, not slot
        // order. A cast throws ClassCastException if the layout holds a different view type under
        // that id, and an id missing from the layout leaves its slot null, so the field would be
        // null.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[66]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[43]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[27]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[29]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[21]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[54]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[56]
            , (carbon.widget.LinearLayout) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[65]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[37]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[33]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.ToggleButton) bindings[64]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[25]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[48]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[47]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[53]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[61]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[58]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[63]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[8]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[16]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[13]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[20]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[17]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (com.support.checkinscan.utils.TextViewBold) bindings[70]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[12]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[9]
            , (android.widget.TextView) bindings[67]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[2]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root; setRootTag then records this binding on the root view so the
        // binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind. It also replaces
        // the all-ones starting value of mDirtyFlags with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens inside synchronized(this), so a set here and
        // the clear in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the library to run executeBindings later rather than at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, then false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every variableId, whether known or not, yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag and writes no view values, so the views keep whatever the layout
        // file or calling code gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * invalidateAll only ever sets bit 0 (value 1). This all-ones initializer runs right after the
     * parent constructor returns and is overwritten by the invalidateAll call at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
