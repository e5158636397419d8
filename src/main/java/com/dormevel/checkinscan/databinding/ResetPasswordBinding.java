/*
 * Gives typed access to fifteen views of the reset_password layout: email, OTP and two password
 * inputs, each inside its own LinearLayout row, plus a check box, a forgot-password text view, a
 * back row and a carbon login layout. Static inflate methods build the tree from
 * R.layout.reset_password, and bind methods wrap an existing tree. ViewDataBinding helpers create
 * the concrete subclass, which finds the views and fills the final fields through the protected
 * constructor.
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

public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  /**
   * The two password inputs are material TextInputEditText views. Each sits inside the
   * TextInputLayout field named with the Layout suffix, which is where error text and hints are
   * set.
   */
  @NonNull
  public final TextInputEditText etCPassword;

  @NonNull
  public final TextInputLayout etCPasswordLayout;

  /**
   * etEmail and etOTP are plain EditText views, unlike the password inputs, so TextInputLayout
   * features do not apply to them.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOTP;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  /**
   * These rows use android.widget.LinearLayout from the import; only linearLogin uses the carbon
   * class and is fully qualified.
   */
  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearCPassword;

  @NonNull
  public final LinearLayout linearEmail;

  /**
   * Typed as carbon.widget.LinearLayout. The subclass cast must match the class used in the
   * layout, or it throws ClassCastException.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearOTP;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final LinearLayout linearRememberMe;

  @NonNull
  public final TextViewRegular tvForgotPassword;

  /**
   * Parameters are positional and several share a type: eight LinearLayout-type views and three
   * EditText-based ones. Passing them in the wrong order would compile but mix up the fields.
   */
  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, TextInputEditText etCPassword, TextInputLayout etCPasswordLayout,
      EditText etEmail, EditText etOTP, TextInputEditText etPassword,
      TextInputLayout etPasswordLayout, LinearLayout linearBack, LinearLayout linearCPassword,
      LinearLayout linearEmail, carbon.widget.LinearLayout linearLogin, LinearLayout linearOTP,
      LinearLayout linearPassword, LinearLayout linearRememberMe,
      TextViewRegular tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etCPassword = etCPassword;
    this.etCPasswordLayout = etCPasswordLayout;
    this.etEmail = etEmail;
    this.etOTP = etOTP;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.linearBack = linearBack;
    this.linearCPassword = linearCPassword;
    this.linearEmail = linearEmail;
    this.linearLogin = linearLogin;
    this.linearOTP = linearOTP;
    this.linearPassword = linearPassword;
    this.linearRememberMe = linearRememberMe;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the root starts detached and without
    // container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, R.layout.reset_password, null, false, component);
  }

  /**
   * The view should be the root of a reset_password tree; the layout id tells the lookup which
   * binding class to build.
   */
  public static ResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResetPasswordBinding)ViewDataBinding.bind(component, view, R.layout.reset_password);
  }
}
