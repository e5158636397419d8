/*
 * Finds each view of the layout's root by id, hands the views to ScanQrBinding's constructor, and
 * tracks a single dirty flag for the data binding base class. mapBindings walks the root's tree
 * into an 18-entry array using the id-to-slot table below, with the root RelativeLayout in slot 0.
 * The class holds no variables and observes nothing, so setVariable and onFieldChange do no work.
 * A binding pass just clears the flag.
 */
package com.dormevel.checkinscan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormevel.checkinscan.R;

public class ScanQrBindingImpl extends ScanQrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 each belong to one id. The 18 passed to mapBindings is the highest slot
        // plus one, to leave room for the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogoDev, 1);
        sViewsWithIds.put(R.id.linearBack, 2);
        sViewsWithIds.put(R.id.layoutReserv, 3);
        sViewsWithIds.put(R.id.tvHaveReserve, 4);
        sViewsWithIds.put(R.id.imageLocator, 5);
        sViewsWithIds.put(R.id.cardTextReserve, 6);
        sViewsWithIds.put(R.id.relativeDob, 7);
        sViewsWithIds.put(R.id.etReserva, 8);
        sViewsWithIds.put(R.id.buttonStartReserve, 9);
        sViewsWithIds.put(R.id.ivLocator, 10);
        sViewsWithIds.put(R.id.reservbutn, 11);
        sViewsWithIds.put(R.id.titleQR, 12);
        sViewsWithIds.put(R.id.scanimage, 13);
        sViewsWithIds.put(R.id.tvGuestsAndProperty, 14);
        sViewsWithIds.put(R.id.linearScanQR, 15);
        sViewsWithIds.put(R.id.ivQrSmall, 16);
        sViewsWithIds.put(R.id.tvStartCheckIn, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is computed inside the this(...) argument because Java allows no statement
        // before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ScanQrBinding's parameter order, not slot order, so buttonStartReserve
        // comes first from slot 9. The ImageViews in slots 1, 5, 10, 13 and 16 share a type, so
        // swapping two of them would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (carbon.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (carbon.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.support.checkinscan.utils.TextViewBold) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.support.checkinscan.utils.TextViewSemiBold) bindings[12]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[14]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[4]
            , (com.support.checkinscan.utils.TextViewBold) bindings[17]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, after which setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending pass so the views are bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a binding pass is to reset the flag under the shared monitor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
