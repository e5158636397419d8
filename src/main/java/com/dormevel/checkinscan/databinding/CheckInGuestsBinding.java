/*
 * Exposes the views of the check_in_guests layout as typed final fields: nine ImageViews, two
 * platform LinearLayouts, seven carbon LinearLayouts, six TextViewSemiBold views and one TextView.
 * A caller gets an instance from inflate, which builds the tree from R.layout.check_in_guests, or
 * from bind, which wraps an existing tree. Both go through ViewDataBinding, which creates the
 * concrete subclass and fills every field. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewSemiBold;

/**
 * The class is abstract and its constructor protected, so callers obtain instances only through
 * the static factories; once set, the fields never change.
 */
public abstract class CheckInGuestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGrid1;

  @NonNull
  public final ImageView ivGrid2;

  @NonNull
  public final ImageView ivGridProperty;

  @NonNull
  public final ImageView ivGridRoom;

  @NonNull
  public final ImageView ivGridTown;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoDemo;

  @NonNull
  public final ImageView ivLogoDev;

  @NonNull
  public final LinearLayout linearBack;

  /**
   * The date, help, select and start views here are carbon LinearLayouts, while linearBack and
   * linearSearch are platform LinearLayouts, so the API reachable through each field differs.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearDateOfArrival;

  @NonNull
  public final carbon.widget.LinearLayout linearDateOfDeparture;

  @NonNull
  public final carbon.widget.LinearLayout linearHelp;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final carbon.widget.LinearLayout linearSelectProperty;

  @NonNull
  public final carbon.widget.LinearLayout linearSelectRoom;

  @NonNull
  public final carbon.widget.LinearLayout linearSelectTown;

  @NonNull
  public final carbon.widget.LinearLayout linearStartCheckIn;

  /**
   * The field named text is a TextViewSemiBold with the id R.id.text.
   */
  @NonNull
  public final TextViewSemiBold text;

  @NonNull
  public final TextViewSemiBold tvDateOfArrival;

  @NonNull
  public final TextViewSemiBold tvDateOfDeparture;

  @NonNull
  public final TextViewSemiBold tvSelectProperty;

  @NonNull
  public final TextViewSemiBold tvSelectRoom;

  @NonNull
  public final TextViewSemiBold tvSelectTown;

  /**
   * Plain TextView, unlike the TextViewSemiBold fields above, so only the TextView API is
   * reachable through it.
   */
  @NonNull
  public final TextView tvStartCheckIn;

  /**
   * Takes the 25 views in the order the subclass passes them and stores each one unchanged;
   * _localFieldCount is handed to ViewDataBinding for tracking observed fields.
   */
  protected CheckInGuestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCamera, ImageView ivGrid1, ImageView ivGrid2, ImageView ivGridProperty,
      ImageView ivGridRoom, ImageView ivGridTown, ImageView ivLogo, ImageView ivLogoDemo,
      ImageView ivLogoDev, LinearLayout linearBack, carbon.widget.LinearLayout linearDateOfArrival,
      carbon.widget.LinearLayout linearDateOfDeparture, carbon.widget.LinearLayout linearHelp, LinearLayout linearSearch,
      carbon.widget.LinearLayout linearSelectProperty, carbon.widget.LinearLayout linearSelectRoom,
      carbon.widget.LinearLayout linearSelectTown, carbon.widget.LinearLayout linearStartCheckIn, TextViewSemiBold text,
      TextViewSemiBold tvDateOfArrival, TextViewSemiBold tvDateOfDeparture,
      TextViewSemiBold tvSelectProperty, TextViewSemiBold tvSelectRoom,
      TextViewSemiBold tvSelectTown, TextView tvStartCheckIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivGrid1 = ivGrid1;
    this.ivGrid2 = ivGrid2;
    this.ivGridProperty = ivGridProperty;
    this.ivGridRoom = ivGridRoom;
    this.ivGridTown = ivGridTown;
    this.ivLogo = ivLogo;
    this.ivLogoDemo = ivLogoDemo;
    this.ivLogoDev = ivLogoDev;
    this.linearBack = linearBack;
    this.linearDateOfArrival = linearDateOfArrival;
    this.linearDateOfDeparture = linearDateOfDeparture;
    this.linearHelp = linearHelp;
    this.linearSearch = linearSearch;
    this.linearSelectProperty = linearSelectProperty;
    this.linearSelectRoom = linearSelectRoom;
    this.linearSelectTown = linearSelectTown;
    this.linearStartCheckIn = linearStartCheckIn;
    this.text = text;
    this.tvDateOfArrival = tvDateOfArrival;
    this.tvDateOfDeparture = tvDateOfDeparture;
    this.tvSelectProperty = tvSelectProperty;
    this.tvSelectRoom = tvSelectRoom;
    this.tvSelectTown = tvSelectTown;
    this.tvStartCheckIn = tvStartCheckIn;
  }

  @NonNull
  public static CheckInGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so the caller needs only a LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, and the caller must add it to
    // a parent.
    return (CheckInGuestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_guests, null, false, component);
  }

  @NonNull
  public static CheckInGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckInGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // params.
    return (CheckInGuestsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.check_in_guests, root, attachToRoot, component);
  }

  public static CheckInGuestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckInGuestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding returns this type for R.layout.check_in_guests, so the view
    // must come from that layout.
    return (CheckInGuestsBinding)ViewDataBinding.bind(component, view, R.layout.check_in_guests);
  }
}
