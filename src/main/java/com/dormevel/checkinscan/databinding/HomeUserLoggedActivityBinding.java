/*
 * Holds typed references to the 33 identified views of R.layout.home_user_logged_activity and
 * offers six static entry points, four that inflate the layout and two that bind to a view already
 * inflated from it. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument fill it in
 * from DataBindingUtil.getDefaultComponent. A concrete subclass looks the views up and passes them
 * to the protected constructor, which stores each one in a public final field.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class HomeUserLoggedActivityBinding extends ViewDataBinding {
  /**
   * The two Lottie fields, animationCoins and animationSub, are animation views; any playback
   * control goes through these references.
   */
  @NonNull
  public final LottieAnimationView animationCoins;

  @NonNull
  public final LottieAnimationView animationSub;

  /**
   * count and countChat are TextViewBold instances from the support utils package, so text changes
   * go through that subclass.
   */
  @NonNull
  public final TextViewBold count;

  @NonNull
  public final TextViewBold countChat;

  /**
   * The three image buttons use the imported ImageView, which here is carbon.widget.ImageView, not
   * the platform class.
   */
  @NonNull
  public final ImageView imageButtonActivities;

  @NonNull
  public final ImageView imageButtonChat;

  @NonNull
  public final ImageView imageButtonSettings;

  /**
   * imgSub, ivLogoDev and refresh are spelled android.widget.ImageView to tell them apart from the
   * imported carbon ImageView; the declared type must match the view class in the layout.
   */
  @NonNull
  public final android.widget.ImageView imgSub;

  @NonNull
  public final android.widget.ImageView ivLogoDev;

  /**
   * The only CardView reference, from androidx.cardview.
   */
  @NonNull
  public final CardView layoutViewCredits;

  /**
   * The plain FrameLayout here is android.widget's; linearActivities and linearChat share that
   * type.
   */
  @NonNull
  public final FrameLayout linearActivities;

  /**
   * Unqualified LinearLayout in this file is carbon.widget.LinearLayout, shared by
   * linearAnimationCoins, linearRefresh and the three linearStart fields.
   */
  @NonNull
  public final LinearLayout linearAnimationCoins;

  /**
   * The one carbon FrameLayout, named in full because the imported FrameLayout is the platform
   * class.
   */
  @NonNull
  public final carbon.widget.FrameLayout linearAnimationRounded;

  @NonNull
  public final FrameLayout linearChat;

  /**
   * linearCredits, linearSettings, linearSubscription and menuBottom are platform LinearLayouts,
   * named in full because the import is carbon's.
   */
  @NonNull
  public final android.widget.LinearLayout linearCredits;

  @NonNull
  public final LinearLayout linearRefresh;

  @NonNull
  public final android.widget.LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearStartCheckIn;

  @NonNull
  public final LinearLayout linearStartCheckInHidden;

  @NonNull
  public final LinearLayout linearStartReserve;

  @NonNull
  public final android.widget.LinearLayout linearSubscription;

  @NonNull
  public final LottieAnimationView logo;

  @NonNull
  public final android.widget.LinearLayout menuBottom;

  @NonNull
  public final android.widget.ImageView refresh;

  /**
   * Text fields use three TextView subclasses, Bold, Regular and SemiBold, from the support utils
   * package; each declared type must match the layout for the subclass cast to succeed.
   */
  @NonNull
  public final TextViewSemiBold tvGetFreeScans;

  @NonNull
  public final TextViewBold tvReservas;

  @NonNull
  public final TextViewBold tvScanCredit;

  @NonNull
  public final TextViewRegular tvScanCreditTitle;

  @NonNull
  public final TextViewBold tvScanSubscription;

  @NonNull
  public final TextViewRegular tvScanSubscriptionDate;

  @NonNull
  public final TextViewBold tvStartCheckIn;

  @NonNull
  public final TextViewBold tvStartCheckInHidden;

  @NonNull
  public final TextViewSemiBold tvalertOfflinePending;

  /**
   * Parameters run in alphabetical field order with mixed carbon and platform types. Each must
   * receive the slot whose view has that exact type, or the cast in the subclass fails at
   * construction.
   */
  protected HomeUserLoggedActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationCoins, LottieAnimationView animationSub,
      TextViewBold count, TextViewBold countChat, ImageView imageButtonActivities,
      ImageView imageButtonChat, ImageView imageButtonSettings, android.widget.ImageView imgSub,
      android.widget.ImageView ivLogoDev,
      CardView layoutViewCredits, FrameLayout linearActivities, LinearLayout linearAnimationCoins,
      carbon.widget.FrameLayout linearAnimationRounded, FrameLayout linearChat,
      android.widget.LinearLayout linearCredits, LinearLayout linearRefresh,
      android.widget.LinearLayout linearSettings,
      LinearLayout linearStartCheckIn, LinearLayout linearStartCheckInHidden,
      LinearLayout linearStartReserve, android.widget.LinearLayout linearSubscription,
      LottieAnimationView logo,
      android.widget.LinearLayout menuBottom, android.widget.ImageView refresh,
      TextViewSemiBold tvGetFreeScans,
      TextViewBold tvReservas, TextViewBold tvScanCredit, TextViewRegular tvScanCreditTitle,
      TextViewBold tvScanSubscription, TextViewRegular tvScanSubscriptionDate,
      TextViewBold tvStartCheckIn, TextViewBold tvStartCheckInHidden,
      TextViewSemiBold tvalertOfflinePending) {
    // Stores the component, root and observed-field count in ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationCoins = animationCoins;
    this.animationSub = animationSub;
    this.count = count;
    this.countChat = countChat;
    this.imageButtonActivities = imageButtonActivities;
    this.imageButtonChat = imageButtonChat;
    this.imageButtonSettings = imageButtonSettings;
    this.imgSub = imgSub;
    this.ivLogoDev = ivLogoDev;
    this.layoutViewCredits = layoutViewCredits;
    this.linearActivities = linearActivities;
    this.linearAnimationCoins = linearAnimationCoins;
    this.linearAnimationRounded = linearAnimationRounded;
    this.linearChat = linearChat;
    this.linearCredits = linearCredits;
    this.linearRefresh = linearRefresh;
    this.linearSettings = linearSettings;
    this.linearStartCheckIn = linearStartCheckIn;
    this.linearStartCheckInHidden = linearStartCheckInHidden;
    this.linearStartReserve = linearStartReserve;
    this.linearSubscription = linearSubscription;
    this.logo = logo;
    this.menuBottom = menuBottom;
    this.refresh = refresh;
    this.tvGetFreeScans = tvGetFreeScans;
    this.tvReservas = tvReservas;
    this.tvScanCredit = tvScanCredit;
    this.tvScanCreditTitle = tvScanCreditTitle;
    this.tvScanSubscription = tvScanSubscription;
    this.tvScanSubscriptionDate = tvScanSubscriptionDate;
    this.tvStartCheckIn = tvStartCheckIn;
    this.tvStartCheckInHidden = tvStartCheckInHidden;
    this.tvalertOfflinePending = tvalertOfflinePending;
  }

  @NonNull
  public static HomeUserLoggedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeUserLoggedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout params without
    // receiving the view; a null root leaves them unapplied.
    return (HomeUserLoggedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_logged_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeUserLoggedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeUserLoggedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // container.
    return (HomeUserLoggedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_logged_activity, null, false, component);
  }

  public static HomeUserLoggedActivityBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUserLoggedActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top of an inflation of R.layout.home_user_logged_activity for the cast
    // to hold.
    return (HomeUserLoggedActivityBinding)ViewDataBinding.bind(component, view, R.layout.home_user_logged_activity);
  }
}
