/*
 * Holds typed references to the nine identified views of the R.layout.home layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.home. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores them in the public final fields that screen code reads.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgLogo;

  @NonNull
  public final ImageView ivGuest;

  @NonNull
  public final ImageView ivLandlord;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final LinearLayout linearGuest;

  @NonNull
  public final LinearLayout linearLandlord;

  @NonNull
  public final LottieAnimationView logoSplash;

  @NonNull
  public final TextViewBold tvGuest;

  @NonNull
  public final TextViewBold tvLandlord;

  /**
   * Receives views the subclass already looked up; parameters follow the alphabetical field order,
   * not the slot order of the lookup table, so two swapped ImageView arguments would silently
   * point fields at the wrong views.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imgLogo, ImageView ivGuest, ImageView ivLandlord, ImageView ivLogoDev,
      LinearLayout linearGuest, LinearLayout linearLandlord, LottieAnimationView logoSplash,
      TextViewBold tvGuest, TextViewBold tvLandlord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.ivGuest = ivGuest;
    this.ivLandlord = ivLandlord;
    this.ivLogoDev = ivLogoDev;
    this.linearGuest = linearGuest;
    this.linearLandlord = linearLandlord;
    this.logoSplash = logoSplash;
    this.tvGuest = tvGuest;
    this.tvLandlord = tvLandlord;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout params for the
    // inflated top view without adding it; with a null root those params are not applied.
    return (HomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (HomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home, null, false, component);
  }

  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the view must be the top of an inflation of
    // R.layout.home for the cast to hold.
    return (HomeBinding)ViewDataBinding.bind(component, view, R.layout.home);
  }
}
