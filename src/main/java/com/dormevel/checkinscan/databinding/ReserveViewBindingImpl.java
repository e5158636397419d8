/*
 * Concrete binding for reserve_view. Its root is a LinearLayout, and fourteen id'd views are
 * mapped into a fifteen-slot array. The private constructor casts each slot and passes it to the
 * parent in parameter order. It then clears the root's marker tag, stores the binding on the root,
 * and starts a dirty-flag cycle. Because the layout has no expressions, executeBindings only
 * resets the flag.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;

public class ReserveViewBindingImpl extends ReserveViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the id order in this table, starting at 1 because slot 0 is the
        // root. For example, R.id.rvReserves is slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.ivLogoDev, 2);
        sViewsWithIds.put(R.id.linearTextSearch, 3);
        sViewsWithIds.put(R.id.etTextSearcher, 4);
        sViewsWithIds.put(R.id.imageCancelTextSearch, 5);
        sViewsWithIds.put(R.id.linearSelectCalendar, 6);
        sViewsWithIds.put(R.id.ivCalendarIn, 7);
        sViewsWithIds.put(R.id.tvCalendarIn, 8);
        sViewsWithIds.put(R.id.ivCalendarOut, 9);
        sViewsWithIds.put(R.id.tvCalendarOut, 10);
        sViewsWithIds.put(R.id.linearButtonSearch, 11);
        sViewsWithIds.put(R.id.tvSearch, 12);
        sViewsWithIds.put(R.id.tvInvisible, 13);
        sViewsWithIds.put(R.id.rvReserves, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReserveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is the root plus the fourteen ids above. Adding an id to the layout means
        // raising it and adding a table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReserveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects views in its own parameter order, so slots are read out of sequence.
        // etTextSearcher comes first from bindings[4], and tvSearch comes last from bindings[12].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (carbon.widget.LinearLayout) bindings[11]
            , (carbon.widget.LinearLayout) bindings[6]
            , (carbon.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.support.checkinscan.utils.TextViewBold) bindings[8]
            , (com.support.checkinscan.utils.TextViewBold) bindings[10]
            , (com.support.checkinscan.utils.TextViewRegular) bindings[13]
            , (com.support.checkinscan.utils.TextViewBold) bindings[12]
            );
        // bindings[0] is the root and must be an android.widget.LinearLayout, or the cast throws.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag read during mapping. setRootTag then lets
        // DataBindingUtil.getBinding return this binding for the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, so this narrows the flag to 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings through the base class, which leads to executeBindings
        // below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pending pass; executeBindings resets it to 0.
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

    // field change callback; this layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // executes pending bindings; this layout has no expressions, so only the flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
