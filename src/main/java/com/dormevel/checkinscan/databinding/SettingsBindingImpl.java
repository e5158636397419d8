/*
 * Connects the settings screen's inflated view tree to its typed binding superclass. A static
 * table gives each identified view a slot number, the public constructor has
 * ViewDataBinding.mapBindings fill a 58-slot array from the root, and the private constructor
 * casts each slot to its widget type and hands it up. The layout declares no variables or
 * observable fields, so the rebinding cycle only tracks a dirty flag: the constructor calls
 * invalidateAll, which marks the binding dirty and requests a rebind, and executeBindings later
 * clears the flag without touching any view. The flag is only read and written under the instance
 * lock.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * No included layouts are declared, so this stays null and mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
     * entries run from 1 to 57. For example, R.id.cb maps to 17, and the private constructor reads
     * bindings[17] as a CheckBox.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.relativeLanguage, 2);
        sViewsWithIds.put(R.id.tvLangTitle, 3);
        sViewsWithIds.put(R.id.linearLanguage, 4);
        sViewsWithIds.put(R.id.tvLanguage, 5);
        sViewsWithIds.put(R.id.tvNotificationsTitle, 6);
        sViewsWithIds.put(R.id.linearAgentCheckIn, 7);
        sViewsWithIds.put(R.id.ivAgentCheckIn, 8);
        sViewsWithIds.put(R.id.tvAgentCheckIn, 9);
        sViewsWithIds.put(R.id.linearSelfCheckIn, 10);
        sViewsWithIds.put(R.id.ivSelfCheckIn, 11);
        sViewsWithIds.put(R.id.tvSelfCheckIn, 12);
        sViewsWithIds.put(R.id.linearScanAlert, 13);
        sViewsWithIds.put(R.id.ivScanCredit, 14);
        sViewsWithIds.put(R.id.tvScanAlert, 15);
        sViewsWithIds.put(R.id.linearSnooze, 16);
        sViewsWithIds.put(R.id.cb, 17);
        sViewsWithIds.put(R.id.tvSnooze, 18);
        sViewsWithIds.put(R.id.relativeTimings, 19);
        sViewsWithIds.put(R.id.linearFrom, 20);
        sViewsWithIds.put(R.id.ivClock, 21);
        sViewsWithIds.put(R.id.tvFrom, 22);
        sViewsWithIds.put(R.id.linearTo, 23);
        sViewsWithIds.put(R.id.ivClock1, 24);
        sViewsWithIds.put(R.id.tvTo, 25);
        sViewsWithIds.put(R.id.linearSave, 26);
        // Any new entry needs a slot below the array size passed to mapBindings in the public
        // constructor, currently 58, or mapping would index past the array.
        sViewsWithIds.put(R.id.layout123, 27);
        sViewsWithIds.put(R.id.tvOthersTitle, 28);
        sViewsWithIds.put(R.id.linearDemoMode, 29);
        sViewsWithIds.put(R.id.linearSignMode, 30);
        sViewsWithIds.put(R.id.ivSignMode, 31);
        sViewsWithIds.put(R.id.tvSignMode, 32);
        sViewsWithIds.put(R.id.linearFrontCamera, 33);
        sViewsWithIds.put(R.id.ivFrontCamera, 34);
        sViewsWithIds.put(R.id.tvFrontCamera, 35);
        sViewsWithIds.put(R.id.linearInstabug, 36);
        sViewsWithIds.put(R.id.linearInstabugEnabled, 37);
        sViewsWithIds.put(R.id.ivInstabugEnabled, 38);
        sViewsWithIds.put(R.id.tvInstabugEnabled, 39);
        sViewsWithIds.put(R.id.linearScanner, 40);
        sViewsWithIds.put(R.id.linearScanner1080, 41);
        sViewsWithIds.put(R.id.ivScanner1080, 42);
        sViewsWithIds.put(R.id.tvScanner1080, 43);
        sViewsWithIds.put(R.id.linearStartCheckinDemo, 44);
        sViewsWithIds.put(R.id.linearTextStartCheckinDemo, 45);
        sViewsWithIds.put(R.id.tvTextStartCheckinDemo, 46);
        sViewsWithIds.put(R.id.linearTestQR, 47);
        sViewsWithIds.put(R.id.tvTestQR, 48);
        sViewsWithIds.put(R.id.linearWatchTutorial, 49);
        sViewsWithIds.put(R.id.tvTutorial, 50);
        sViewsWithIds.put(R.id.tvVersion, 51);
        sViewsWithIds.put(R.id.tvDeleteAccount, 52);
        sViewsWithIds.put(R.id.linearLogOut, 53);
        sViewsWithIds.put(R.id.ivNext, 54);
        sViewsWithIds.put(R.id.cardViewFooter, 55);
        sViewsWithIds.put(R.id.linearExpand, 56);
        sViewsWithIds.put(R.id.linearPublicise, 57);
    }
    /**
     * Bit mask of pending work. Starting at -1 sets every bit, so the binding counts as pending
     * even before invalidateAll runs; afterwards only bit 0x1 is ever set, and executeBindings
     * resets the mask to zero.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root LinearLayout taken from slot 0 and kept here because it is not among the views passed
     * to the superclass constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 58-slot array (root plus 57 mapped ids) inline, because the this(...) call
        // must come first in a constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells ViewDataBinding there are no observable fields to watch.
        // The casts follow the superclass parameter order, so reordering them would put views in
        // the wrong fields or throw ClassCastException where a slot's type differs.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ToggleButton) bindings[34]
            , (android.widget.ToggleButton) bindings[38]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ToggleButton) bindings[14]
            , (android.widget.ToggleButton) bindings[42]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[56]
            , (carbon.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (carbon.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (carbon.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[9]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[52]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[22]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[35]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[39]
            , (com.support.checkinscan.utils.TextViewBold) bindings[3]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[5]
            , (com.support.checkinscan.utils.TextViewBold) bindings[6]
            , (com.support.checkinscan.utils.TextViewBold) bindings[28]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[15]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[43]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[12]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[32]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[18]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[48]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[46]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[25]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[50]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[51]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root in the inflated layout once mapping has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit inside the lock, so the write cannot interleave with
                // hasPendingBindings or executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings; this happens after the lock is
        // released.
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
