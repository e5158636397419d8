/*
 * Holds typed references to the views of the continue_sign_up layout and offers static entry
 * points that either inflate that layout or attach to a tree already built from it. Each inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.continue_sign_up
 * and casts the result to this type. Looking up the views is left to the concrete subclass, whose
 * constructor hands them in. The constructor here only passes the component, root and local field
 * count to the superclass and then stores each view.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.support.checkinscan.utils.TextViewRegular;

public abstract class ContinueSignUpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextInputEditText etCPassword;

  @NonNull
  public final TextInputLayout etCPasswordLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearCPassword;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final carbon.widget.LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final LinearLayout linearRememberMe;

  @NonNull
  public final TextViewRegular tvForgotPassword;

  /**
   * Views arrive ordered by field name, not by their place in the layout. A subclass must put each
   * one in its matching slot, because its own casts decide which view ends up in which field.
   */
  protected ContinueSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, TextInputEditText etCPassword, TextInputLayout etCPasswordLayout,
      EditText etEmail, TextInputEditText etPassword, TextInputLayout etPasswordLayout,
      LinearLayout linearBack, LinearLayout linearCPassword, LinearLayout linearEmail,
      carbon.widget.LinearLayout linearLogin, LinearLayout linearPassword, LinearLayout linearRememberMe,
      TextViewRegular tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etCPassword = etCPassword;
    this.etCPasswordLayout = etCPasswordLayout;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.linearBack = linearBack;
    this.linearCPassword = linearCPassword;
    this.linearEmail = linearEmail;
    this.linearLogin = linearLogin;
    this.linearPassword = linearPassword;
    this.linearRememberMe = linearRememberMe;
    this.tvForgotPassword = tvForgotPassword;
  }

  /**
   * Falls back to the default component held by DataBindingUtil. When attachToRoot is true the
   * inflated tree is added to root; otherwise root only supplies layout parameters for the new
   * root view.
   */
  @NonNull
  public static ContinueSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if inflateInternal returns a ContinueSignUpBinding for this layout id;
    // any other binding type fails here with ClassCastException.
    return (ContinueSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.continue_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ContinueSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new tree stays detached, and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContinueSignUpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.continue_sign_up, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from continue_sign_up instead of inflating a new one,
   * so the fields point into that existing tree.
   */
  public static ContinueSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinueSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContinueSignUpBinding)bind(component, view, R.layout.continue_sign_up);
  }
}
