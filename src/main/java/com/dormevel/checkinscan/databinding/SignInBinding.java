/*
 * Holds typed references to the views of the sign-in layout and offers static factories that
 * either inflate R.layout.sign_in or attach to a view that is already inflated. Every factory ends
 * in ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this
 * type. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() into
 * the deprecated overloads that take one.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final RelativeLayout linearCreateAccount;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final carbon.widget.LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final carbon.widget.LinearLayout linearVideo;

  @NonNull
  public final ImageView showPassword;

  @NonNull
  public final TextViewBold tvCreateAccount;

  @NonNull
  public final TextViewRegular tvForgotPassword;

  @NonNull
  public final TextViewRegular tvNotAMember;

  /**
   * Stores each view argument unchanged in the field of the same name. Several parameters share a
   * type, such as the two EditTexts, two ImageViews and several LinearLayouts, so swapped
   * arguments would compile but bind the wrong views.
   */
  protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etPassword, ImageView ivLogoDev, LinearLayout linearBack,
      RelativeLayout linearCreateAccount, LinearLayout linearEmail,
      carbon.widget.LinearLayout linearLogin, LinearLayout linearPassword,
      carbon.widget.LinearLayout linearVideo, ImageView showPassword, TextViewBold tvCreateAccount,
      TextViewRegular tvForgotPassword, TextViewRegular tvNotAMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivLogoDev = ivLogoDev;
    this.linearBack = linearBack;
    this.linearCreateAccount = linearCreateAccount;
    this.linearEmail = linearEmail;
    this.linearLogin = linearLogin;
    this.linearPassword = linearPassword;
    this.linearVideo = linearVideo;
    this.showPassword = showPassword;
    this.tvCreateAccount = tvCreateAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNotAMember = tvNotAMember;
  }

  /**
   * Binds a view already inflated from the sign_in layout rather than inflating a new one.
   */
  public static SignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignInBinding)ViewDataBinding.bind(component, view, R.layout.sign_in);
  }

  @Deprecated
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (SignInBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sign_in, null, false, component);
  }
}
