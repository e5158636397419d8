/*
 * Exposes the views of finalize_check_in as public fields and supplies static factories that
 * inflate the layout or attach to an existing tree of it. Every inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.finalize_check_in and casts the result
 * to this type, so finding the views is up to the subclass for that layout. The import makes the
 * bare name LinearLayout mean the carbon widget, so fields written as LinearLayout and as
 * android.widget.LinearLayout are of different classes.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class FinalizeCheckInBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivLogoDemo;

  @NonNull
  public final ImageView ivLogoDev;

  /**
   * linearAddGuest, linearFinalize, linearGoBack and linearInnerFinalize are the only fields of
   * the carbon type. The subclass casts their slots (10, 13, 19 and 14) to
   * carbon.widget.LinearLayout to match.
   */
  @NonNull
  public final LinearLayout linearAddGuest;

  @NonNull
  public final android.widget.LinearLayout linearBack;

  @NonNull
  public final android.widget.LinearLayout linearConfirmation;

  @NonNull
  public final LinearLayout linearFinalize;

  @NonNull
  public final LinearLayout linearGoBack;

  @NonNull
  public final LinearLayout linearInnerFinalize;

  @NonNull
  public final android.widget.LinearLayout linearParent;

  @NonNull
  public final android.widget.LinearLayout linearSearch;

  /**
   * This inner scroll container sits in slot 7. It is a different view from the layout root, which
   * the subclass keeps privately as an android.widget.ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewSemiBold tvAddAnother;

  @NonNull
  public final TextViewRegular tvCB;

  @NonNull
  public final TextView tvFinalize;

  @NonNull
  public final TextViewSemiBold tvGoBack;

  @NonNull
  public final TextViewRegular tvInvisible;

  @NonNull
  public final TextViewRegular tvMessage;

  @NonNull
  public final TextViewSemiBold tvTitle;

  /**
   * Takes 21 views ordered by field name. Platform and carbon LinearLayout parameters sit next to
   * each other, so each argument must stay in its declared position.
   */
  protected FinalizeCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, ImageView ivAdd, ImageView ivGoBack, ImageView ivLogoDemo, ImageView ivLogoDev,
      LinearLayout linearAddGuest, android.widget.LinearLayout linearBack, android.widget.LinearLayout linearConfirmation,
      LinearLayout linearFinalize, LinearLayout linearGoBack, LinearLayout linearInnerFinalize,
      android.widget.LinearLayout linearParent, android.widget.LinearLayout linearSearch, NestedScrollView scrollView,
      TextViewSemiBold tvAddAnother, TextViewRegular tvCB, TextView tvFinalize,
      TextViewSemiBold tvGoBack, TextViewRegular tvInvisible, TextViewRegular tvMessage,
      TextViewSemiBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivAdd = ivAdd;
    this.ivGoBack = ivGoBack;
    this.ivLogoDemo = ivLogoDemo;
    this.ivLogoDev = ivLogoDev;
    this.linearAddGuest = linearAddGuest;
    this.linearBack = linearBack;
    this.linearConfirmation = linearConfirmation;
    this.linearFinalize = linearFinalize;
    this.linearGoBack = linearGoBack;
    this.linearInnerFinalize = linearInnerFinalize;
    this.linearParent = linearParent;
    this.linearSearch = linearSearch;
    this.scrollView = scrollView;
    this.tvAddAnother = tvAddAnother;
    this.tvCB = tvCB;
    this.tvFinalize = tvFinalize;
    this.tvGoBack = tvGoBack;
    this.tvInvisible = tvInvisible;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FinalizeCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot chooses whether the new tree
    // is added to root or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal producing a FinalizeCheckInBinding for this layout id; a
    // different binding type throws ClassCastException here.
    return (FinalizeCheckInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finalize_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static FinalizeCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root's layout parameters are
    // not matched to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalizeCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FinalizeCheckInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.finalize_check_in, null, false, component);
  }

  /**
   * Attaches to a view already inflated from finalize_check_in instead of creating a new tree.
   */
  public static FinalizeCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinalizeCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FinalizeCheckInBinding)bind(component, view, R.layout.finalize_check_in);
  }
}
