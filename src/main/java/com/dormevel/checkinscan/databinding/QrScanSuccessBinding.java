/*
 * Gives typed access to five views of the qr_scan_success layout, among them a Lottie animation
 * view. The static inflate methods build a new tree from R.layout.qr_scan_success, and the bind
 * methods wrap an existing one. Both routes go through ViewDataBinding helpers, which create the
 * concrete subclass; the subclass locates the views and fills the final fields through the
 * protected constructor.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class QrScanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as the carbon.widget LinearLayout imported above, not the android.widget one. The cast
   * in the subclass must match the view class used in the layout, or it throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearReady;

  @NonNull
  public final TextViewRegular tvMessage;

  @NonNull
  public final TextViewSemiBold tvScanSuccess;

  /**
   * Parameter order is fixed; subclasses must pass each view in the matching position, because two
   * of the types differ only in their text view subclass.
   */
  protected QrScanSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationSuccess, ImageView ivLogo, LinearLayout linearReady,
      TextViewRegular tvMessage, TextViewSemiBold tvScanSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationSuccess = animationSuccess;
    this.ivLogo = ivLogo;
    this.linearReady = linearReady;
    this.tvMessage = tvMessage;
    this.tvScanSuccess = tvScanSuccess;
  }

  @NonNull
  public static QrScanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the new root has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrScanSuccessBinding>inflateInternal(inflater, R.layout.qr_scan_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QrScanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QrScanSuccessBinding>inflateInternal(inflater, R.layout.qr_scan_success, null, false, component);
  }

  /**
   * The view should come from qr_scan_success; the layout id selects which binding class the
   * lookup builds.
   */
  public static QrScanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrScanSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrScanSuccessBinding)ViewDataBinding.bind(component, view, R.layout.qr_scan_success);
  }
}
