/*
 * Fills the ActivitySignature2Binding fields for the layout variant that contains linearContainer
 * and tvSignHere. Fifteen ids are mapped into slots 1 to 15 of a sixteen-slot array, and the slots
 * are cast into the base constructor. ivRetake and linearExtern are passed as null because this
 * variant maps no slot for them. With no variables, the dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewSemiBold;

public class ActivitySignature2BindingImpl extends ActivitySignature2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are specific to this variant; for example ivLogo sits at 7 here but at 9 in
        // the Land class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.linearSearch, 3);
        sViewsWithIds.put(R.id.ivLogoDemo, 4);
        sViewsWithIds.put(R.id.ivLogoDev, 5);
        sViewsWithIds.put(R.id.layoutSign, 6);
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.linearContainer, 8);
        sViewsWithIds.put(R.id.linearCanvas, 9);
        sViewsWithIds.put(R.id.tvSignHere, 10);
        sViewsWithIds.put(R.id.linearRetake, 11);
        sViewsWithIds.put(R.id.tvRetake, 12);
        sViewsWithIds.put(R.id.linearNext, 13);
        sViewsWithIds.put(R.id.tvNext, 14);
        sViewsWithIds.put(R.id.ivNext, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySignature2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids, so index 15 is the highest used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySignature2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: slot 7 becomes ivLogo, slot 15 ivNext, and the
        // nulls stand for ivRetake and linearExtern.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[15]
            , null
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , null
            , (carbon.widget.LinearLayout) bindings[13]
            , (carbon.widget.LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (TextViewSemiBold) bindings[14]
            , (TextViewSemiBold) bindings[12]
            , (TextView) bindings[10]
            , (TextViewSemiBold) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root for
        // later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so binding only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
