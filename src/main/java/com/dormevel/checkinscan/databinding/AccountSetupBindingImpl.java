/*
 * Fills the AccountSetupBinding fields by mapping the layout's views into an array, with slot 0
 * for the root and slots 1 to 7 for the id-bearing views, and casting each slot into the base
 * constructor. The layout declares no variables or expressions, so the dirty-flag cycle only marks
 * and clears one bit. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

public class AccountSetupBindingImpl extends AccountSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.linearSearch, 2);
        sViewsWithIds.put(R.id.tvPercentage, 3);
        sViewsWithIds.put(R.id.linearBar, 4);
        sViewsWithIds.put(R.id.tvGuestsAndProperty, 5);
        sViewsWithIds.put(R.id.linearGoToLogin, 6);
        sViewsWithIds.put(R.id.tvStartCheckIn, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AccountSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in the table, so the highest index used is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Each slot is cast in the base
        // constructor's parameter order, e.g. slot 1 becomes linearBack and slot 4 linearBar.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (carbon.widget.LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextViewRegular) bindings[5]
            , (TextViewBold) bindings[3]
            , (TextViewBold) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root so
        // that later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
