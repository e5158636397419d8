/*
 * Declares typed, non-null view fields for the sign-up success layout, along with the static entry
 * points that produce an instance. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.sign_up_success, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is given, which a concrete subclass supplies after mapping
 * the inflated tree.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class SignUpSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imageMail;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final carbon.widget.LinearLayout linearGoToLogin;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final TextViewRegular tvGuestsAndProperty;

  @NonNull
  public final TextViewSemiBold tvThankYou;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the view arguments must arrive in
   * this declared order.
   */
  protected SignUpSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imageMail, LinearLayout linearBack, carbon.widget.LinearLayout linearGoToLogin,
      LinearLayout linearSearch, TextViewRegular tvGuestsAndProperty, TextViewSemiBold tvThankYou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMail = imageMail;
    this.linearBack = linearBack;
    this.linearGoToLogin = linearGoToLogin;
    this.linearSearch = linearSearch;
    this.tvGuestsAndProperty = tvGuestsAndProperty;
    this.tvThankYou = tvThankYou;
  }

  @NonNull
  public static SignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SignUpSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sign_up_success, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and no parent
    // supplies its layout parameters.
    return (SignUpSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sign_up_success, null, false, component);
  }

  public static SignUpSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this view and layout id is cast to this type.
    return (SignUpSuccessBinding)ViewDataBinding.bind(component, view, R.layout.sign_up_success);
  }
}
