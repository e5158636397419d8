/*
 * Supplies the concrete binding for the guest-confirmation layout. A static table maps each view
 * id to a slot number. The public constructor has the data binding library walk the inflated tree
 * once into a 67-slot array, and the private constructor casts each slot to its field type and
 * passes it to the abstract parent. The class holds no variables and observes no fields, so its
 * binding cycle only moves a dirty mask: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings resets it to zero without touching any view.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class ConfirmGuestInformationBindingImpl extends ConfirmGuestInformationBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings: a view whose id is a key is stored at that slot, for
     * example R.id.buttonNext at slot 66.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 through 66 with no gaps, and slot 0 is left for the root, which is why
        // the constructor asks for 67 slots. A new view with an id needs the next free slot here,
        // a larger count, and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.linearBack, 3);
        sViewsWithIds.put(R.id.buttonBack, 4);
        sViewsWithIds.put(R.id.title_appbar, 5);
        sViewsWithIds.put(R.id.sub_title_appbar, 6);
        sViewsWithIds.put(R.id.ivLogoDemo, 7);
        sViewsWithIds.put(R.id.ivLogoDev, 8);
        sViewsWithIds.put(R.id.nestedScroll, 9);
        sViewsWithIds.put(R.id.linearNationality, 10);
        sViewsWithIds.put(R.id.layoutNationality, 11);
        sViewsWithIds.put(R.id.tvNationality, 12);
        sViewsWithIds.put(R.id.linearIDType, 13);
        sViewsWithIds.put(R.id.layoutIDType, 14);
        sViewsWithIds.put(R.id.tvTypeOfID, 15);
        sViewsWithIds.put(R.id.linearPassportNumber, 16);
        sViewsWithIds.put(R.id.layoutPassportNumber, 17);
        sViewsWithIds.put(R.id.etPassportNumber, 18);
        sViewsWithIds.put(R.id.linearNationalityIssuing, 19);
        sViewsWithIds.put(R.id.layoutNationalityIssuing, 20);
        sViewsWithIds.put(R.id.tvNationalityIssuing, 21);
        sViewsWithIds.put(R.id.linearPassportIssueDate, 22);
        sViewsWithIds.put(R.id.layoutPassportIssueDate, 23);
        sViewsWithIds.put(R.id.tvDateOfIssue, 24);
        sViewsWithIds.put(R.id.ivWhatIsThis, 25);
        sViewsWithIds.put(R.id.linearName, 26);
        sViewsWithIds.put(R.id.layoutName, 27);
        sViewsWithIds.put(R.id.etName, 28);
        sViewsWithIds.put(R.id.linearLastName, 29);
        sViewsWithIds.put(R.id.layoutLastName, 30);
        sViewsWithIds.put(R.id.etLastName, 31);
        sViewsWithIds.put(R.id.linearLastName2, 32);
        sViewsWithIds.put(R.id.layoutLastName2, 33);
        sViewsWithIds.put(R.id.etLastName2, 34);
        sViewsWithIds.put(R.id.linearDateOfBirth, 35);
        sViewsWithIds.put(R.id.layoutDateOfBirth, 36);
        sViewsWithIds.put(R.id.tvDateOfBirth, 37);
        sViewsWithIds.put(R.id.linearNationalityResidence, 38);
        sViewsWithIds.put(R.id.layoutNationalityResidence, 39);
        sViewsWithIds.put(R.id.tvNationalityResidence, 40);
        sViewsWithIds.put(R.id.linearProvince, 41);
        sViewsWithIds.put(R.id.layoutProvince, 42);
        sViewsWithIds.put(R.id.tvProvince, 43);
        sViewsWithIds.put(R.id.linearAddress, 44);
        sViewsWithIds.put(R.id.layoutAddress, 45);
        sViewsWithIds.put(R.id.tvAddress, 46);
        sViewsWithIds.put(R.id.linearTelephone, 47);
        sViewsWithIds.put(R.id.layoutTelephone, 48);
        sViewsWithIds.put(R.id.tvTelephone, 49);
        sViewsWithIds.put(R.id.linearEmail, 50);
        sViewsWithIds.put(R.id.layoutEmail, 51);
        sViewsWithIds.put(R.id.tvEmail, 52);
        sViewsWithIds.put(R.id.linearGender, 53);
        sViewsWithIds.put(R.id.ivGenderMale, 54);
        sViewsWithIds.put(R.id.ivGenderFemale, 55);
        sViewsWithIds.put(R.id.layoutSignature, 56);
        sViewsWithIds.put(R.id.linearContainer, 57);
        sViewsWithIds.put(R.id.linearCanvas, 58);
        sViewsWithIds.put(R.id.ivLogo, 59);
        sViewsWithIds.put(R.id.linearContainerTop, 60);
        sViewsWithIds.put(R.id.ivExpandSign, 61);
        sViewsWithIds.put(R.id.ivDeleteSign, 62);
        sViewsWithIds.put(R.id.linearTermsAndConditions, 63);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 64);
        sViewsWithIds.put(R.id.linearNext, 65);
        sViewsWithIds.put(R.id.buttonNext, 66);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Public entry used by the library: mapBindings walks the root's tree and returns an array
     * where bindings[k] is the view registered at slot k, then the private constructor consumes
     * it.
     */
    public ConfirmGuestInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private ConfirmGuestInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // below. Each cast reads the slot that sViewsWithIds gave that view; for example etName is
        // slot 28 and tvTypeOfID is slot 15. A wrong slot either throws ClassCastException here or
        // binds a different view of the same type without any error.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (carbon.widget.Button) bindings[4]
            , (carbon.widget.Button) bindings[66]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.ImageView) bindings[62]
            , (com.airbnb.lottie.LottieAnimationView) bindings[61]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.CheckBox) bindings[54]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[38]
            , (carbon.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[6]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (android.widget.TextView) bindings[64]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            );
        // Slot 0 is the root CoordinatorLayout, which none of the parent's fields covers, so this
        // class keeps it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read on the root; setRootTag next stores this binding on
        // the root view, so a later bind call on the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which in this class ends with
        // executeBindings clearing the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock as the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                // Assigns rather than ORs: bit 0 is the only flag this class uses, and it replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind has the library schedule executeBindings rather than running it inline
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled: the value is neither stored nor checked, and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the mask; the views keep whatever state the caller set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
