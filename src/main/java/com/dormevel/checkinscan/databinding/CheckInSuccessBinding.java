/*
 * Gives typed access to the views of the check_in_success layout: thirteen final fields, each
 * non-null, hold the footer card, the animation, the images, the clickable rows and the text views
 * found by id. The inflate overloads build the view tree from R.layout.check_in_success, and the
 * bind overloads wrap a view already inflated from that layout. Both paths go through
 * ViewDataBinding, and the result is cast to this abstract type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the @Deprecated forms that take one.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class CheckInSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewFooter;

  @NonNull
  public final LottieAnimationView ivCheckIn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * Unlike linearBack, this row and linearShareWithFriends are carbon.widget.LinearLayout, so the
   * layout's views with these ids must be of that class or the cast in the subclass constructor
   * fails.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearBackToHome;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearPublicise;

  @NonNull
  public final carbon.widget.LinearLayout linearShareWithFriends;

  @NonNull
  public final TextViewSemiBold tvCheckInSuccess;

  @NonNull
  public final TextViewRegular tvGuestsAndProperty;

  @NonNull
  public final TextViewSemiBold tvalertOffline;

  /**
   * Receives every view already looked up; _localFieldCount is handed to ViewDataBinding to size
   * its observed-field tracking, and CheckInSuccessBindingImpl passes 0.
   */
  protected CheckInSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewFooter, LottieAnimationView ivCheckIn, ImageView ivLogo, ImageView ivUp,
      LinearLayout linearBack, carbon.widget.LinearLayout linearBackToHome,
      LinearLayout linearExpand, LinearLayout linearHome, LinearLayout linearPublicise,
      carbon.widget.LinearLayout linearShareWithFriends, TextViewSemiBold tvCheckInSuccess,
      TextViewRegular tvGuestsAndProperty, TextViewSemiBold tvalertOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewFooter = cardViewFooter;
    this.ivCheckIn = ivCheckIn;
    this.ivLogo = ivLogo;
    this.ivUp = ivUp;
    this.linearBack = linearBack;
    this.linearBackToHome = linearBackToHome;
    this.linearExpand = linearExpand;
    this.linearHome = linearHome;
    this.linearPublicise = linearPublicise;
    this.linearShareWithFriends = linearShareWithFriends;
    this.tvCheckInSuccess = tvCheckInSuccess;
    this.tvGuestsAndProperty = tvGuestsAndProperty;
    this.tvalertOffline = tvalertOffline;
  }

  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CheckInSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_success, root, attachToRoot, component);
  }

  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached, has no parent layout
    // parameters, and must be added to a parent by the caller.
    return (CheckInSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_success, null, false, component);
  }

  public static CheckInSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; ViewDataBinding checks the view's tag against
    // R.layout.check_in_success, so a view from another layout is not accepted.
    return (CheckInSuccessBinding)ViewDataBinding.bind(component, view, R.layout.check_in_success);
  }
}
