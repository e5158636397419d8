/*
 * Declares the views of R.layout.scan_qr that carry ids as public final fields, plus static entry
 * points that either inflate that layout or bind a view already inflated from it. The protected
 * constructor only stores the views it is handed; the subclass in this package supplies them after
 * finding each one in the view tree. Each non-deprecated inflate or bind overload fills in
 * DataBindingUtil's default component and falls through to a deprecated overload. Those overloads
 * call ViewDataBinding's helpers with the layout id.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class ScanQrBinding extends ViewDataBinding {
  @NonNull
  public final carbon.widget.RelativeLayout buttonStartReserve;

  @NonNull
  public final CardView cardTextReserve;

  @NonNull
  public final EditText etReserva;

  @NonNull
  public final ImageView imageLocator;

  @NonNull
  public final ImageView ivLocator;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final ImageView ivQrSmall;

  @NonNull
  public final LinearLayout layoutReserv;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final carbon.widget.LinearLayout linearScanQR;

  @NonNull
  public final RelativeLayout relativeDob;

  @NonNull
  public final TextViewBold reservbutn;

  @NonNull
  public final ImageView scanimage;

  @NonNull
  public final TextViewSemiBold titleQR;

  @NonNull
  public final TextViewRegular tvGuestsAndProperty;

  @NonNull
  public final TextViewRegular tvHaveReserve;

  @NonNull
  public final TextViewBold tvStartCheckIn;

  /**
   * Several parameters share a type, such as five ImageViews. Two swapped arguments would still
   * compile and leave fields holding the wrong views, so callers must keep this exact order.
   */
  protected ScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      carbon.widget.RelativeLayout buttonStartReserve, CardView cardTextReserve,
      EditText etReserva, ImageView imageLocator, ImageView ivLocator, ImageView ivLogoDev,
      ImageView ivQrSmall, LinearLayout layoutReserv, LinearLayout linearBack,
      carbon.widget.LinearLayout linearScanQR, RelativeLayout relativeDob, TextViewBold reservbutn,
      ImageView scanimage, TextViewSemiBold titleQR, TextViewRegular tvGuestsAndProperty,
      TextViewRegular tvHaveReserve, TextViewBold tvStartCheckIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStartReserve = buttonStartReserve;
    this.cardTextReserve = cardTextReserve;
    this.etReserva = etReserva;
    this.imageLocator = imageLocator;
    this.ivLocator = ivLocator;
    this.ivLogoDev = ivLogoDev;
    this.ivQrSmall = ivQrSmall;
    this.layoutReserv = layoutReserv;
    this.linearBack = linearBack;
    this.linearScanQR = linearScanQR;
    this.relativeDob = relativeDob;
    this.reservbutn = reservbutn;
    this.scanimage = scanimage;
    this.titleQR = titleQR;
    this.tvGuestsAndProperty = tvGuestsAndProperty;
    this.tvHaveReserve = tvHaveReserve;
    this.tvStartCheckIn = tvStartCheckIn;
  }

  @NonNull
  public static ScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the deprecated overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ScanQrBinding bind(@NonNull View view) {
    // Wraps a view already inflated from scan_qr instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.scan_qr; the component is passed through untyped and may be null.
    return ViewDataBinding.<ScanQrBinding>inflateInternal(inflater, R.layout.scan_qr, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScanQrBinding>inflateInternal(inflater, R.layout.scan_qr, null, false, component);
  }

  @Deprecated
  public static ScanQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.scan_qr being a ScanQrBinding.
    return (ScanQrBinding)bind(component, view, R.layout.scan_qr);
  }
}
