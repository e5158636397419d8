/*
 * Concrete binding for R.layout.home_user_logged_activity. A static table gives each of 33
 * identified views a slot, the public constructor has ViewDataBinding.mapBindings fill a 34-slot
 * array from the view tree, and the private constructor reorders those slots into the parent's
 * alphabetical parameter list. No data is bound. The dirty flag, guarded by this object's lock, is
 * set by invalidateAll, which then calls requestRebind to schedule executeBindings, and
 * executeBindings clears the flag.
 */
package com.dormevel.checkinscan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public class HomeUserLoggedActivityBindingImpl extends HomeUserLoggedActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow table order, starting at 1 because slot 0 holds the root; count_chat is the
        // one id with an underscore and feeds the countChat field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogoDev, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.layoutViewCredits, 3);
        sViewsWithIds.put(R.id.linearCredits, 4);
        sViewsWithIds.put(R.id.tvScanCredit, 5);
        sViewsWithIds.put(R.id.tvScanCreditTitle, 6);
        sViewsWithIds.put(R.id.linearSubscription, 7);
        sViewsWithIds.put(R.id.imgSub, 8);
        sViewsWithIds.put(R.id.animationSub, 9);
        sViewsWithIds.put(R.id.tvScanSubscription, 10);
        sViewsWithIds.put(R.id.tvScanSubscriptionDate, 11);
        sViewsWithIds.put(R.id.linearStartCheckIn, 12);
        sViewsWithIds.put(R.id.tvStartCheckIn, 13);
        sViewsWithIds.put(R.id.linearStartCheckInHidden, 14);
        sViewsWithIds.put(R.id.tvStartCheckInHidden, 15);
        sViewsWithIds.put(R.id.linearStartReserve, 16);
        sViewsWithIds.put(R.id.tvReservas, 17);
        sViewsWithIds.put(R.id.linearRefresh, 18);
        sViewsWithIds.put(R.id.refresh, 19);
        sViewsWithIds.put(R.id.tvalertOfflinePending, 20);
        sViewsWithIds.put(R.id.linearAnimationCoins, 21);
        sViewsWithIds.put(R.id.linearAnimationRounded, 22);
        sViewsWithIds.put(R.id.animationCoins, 23);
        sViewsWithIds.put(R.id.tvGetFreeScans, 24);
        sViewsWithIds.put(R.id.menuBottom, 25);
        sViewsWithIds.put(R.id.linearChat, 26);
        sViewsWithIds.put(R.id.imageButtonChat, 27);
        sViewsWithIds.put(R.id.count_chat, 28);
        sViewsWithIds.put(R.id.linearSettings, 29);
        sViewsWithIds.put(R.id.imageButtonSettings, 30);
        sViewsWithIds.put(R.id.linearActivities, 31);
        sViewsWithIds.put(R.id.imageButtonActivities, 32);
        sViewsWithIds.put(R.id.count, 33);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HomeUserLoggedActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 is the root at slot 0 plus the 33 ids in the table; adding a view
        // means a new table entry and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HomeUserLoggedActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter, animationCoins, takes slot 23 because R.id.animationCoins
        // maps to 23, and count takes slot 33. Every index here must match the table above, and
        // every cast must match the view's class. The imported ImageView and LinearLayout are
        // carbon's, so platform types are spelled out. The 0 means no fields are observed,
        // matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[23]
            , (LottieAnimationView) bindings[9]
            , (TextViewBold) bindings[33]
            , (TextViewBold) bindings[28]
            , (ImageView) bindings[32]
            , (ImageView) bindings[27]
            , (ImageView) bindings[30]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (CardView) bindings[3]
            , (FrameLayout) bindings[31]
            , (LinearLayout) bindings[21]
            , (carbon.widget.FrameLayout) bindings[22]
            , (FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (TextViewSemiBold) bindings[24]
            , (TextViewBold) bindings[17]
            , (TextViewBold) bindings[5]
            , (TextViewRegular) bindings[6]
            , (TextViewBold) bindings[10]
            , (TextViewRegular) bindings[11]
            , (TextViewBold) bindings[13]
            , (TextViewBold) bindings[15]
            , (TextViewSemiBold) bindings[20]
            );
        // The root is a RelativeLayout, so this cast must change if the layout's top view type
        // changes.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so a later bind
        // call on that view returns this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x1; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes from invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound in this layout, so executing bindings only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
