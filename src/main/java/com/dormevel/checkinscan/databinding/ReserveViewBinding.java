/*
 * Gives typed access to fourteen views of the reserve_view layout: a search text field with a
 * cancel image, two calendar rows, a search button, a RecyclerView and several text views. Static
 * inflate methods build the tree from R.layout.reserve_view, and bind methods wrap an existing
 * tree. Both go through ViewDataBinding helpers, which create the concrete subclass; that subclass
 * finds each view and hands it to the protected constructor to fill the final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;

public abstract class ReserveViewBinding extends ViewDataBinding {
  /**
   * Editable search text lives in this EditText; reading it gives whatever the user has typed so
   * far.
   */
  @NonNull
  public final EditText etTextSearcher;

  @NonNull
  public final ImageView imageCancelTextSearch;

  @NonNull
  public final ImageView ivCalendarIn;

  @NonNull
  public final ImageView ivCalendarOut;

  @NonNull
  public final ImageView ivLogoDev;

  /**
   * This is the android.widget LinearLayout imported above; the three fields below are fully
   * qualified because they use carbon.widget.LinearLayout instead.
   */
  @NonNull
  public final LinearLayout linearBack;

  /**
   * Carbon layouts share the simple name LinearLayout with the import, so the package prefix
   * decides which class the subclass must cast to.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearButtonSearch;

  @NonNull
  public final carbon.widget.LinearLayout linearSelectCalendar;

  @NonNull
  public final carbon.widget.LinearLayout linearTextSearch;

  /**
   * Only the reference to the list view is held here; its adapter and layout manager are set by
   * calling code, not by this binding.
   */
  @NonNull
  public final RecyclerView rvReserves;

  /**
   * tvCalendarIn and tvCalendarOut are TextViewBold, while tvInvisible is TextViewRegular. The
   * subclass cast for each must match the view class in the layout.
   */
  @NonNull
  public final TextViewBold tvCalendarIn;

  @NonNull
  public final TextViewBold tvCalendarOut;

  @NonNull
  public final TextViewRegular tvInvisible;

  @NonNull
  public final TextViewBold tvSearch;

  /**
   * This long parameter list is positional. Swapping two views of the same type, such as the three
   * carbon layouts, would compile but leave the fields pointing at the wrong views.
   */
  protected ReserveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTextSearcher, ImageView imageCancelTextSearch, ImageView ivCalendarIn,
      ImageView ivCalendarOut, ImageView ivLogoDev, LinearLayout linearBack,
      carbon.widget.LinearLayout linearButtonSearch, carbon.widget.LinearLayout linearSelectCalendar,
      carbon.widget.LinearLayout linearTextSearch, RecyclerView rvReserves, TextViewBold tvCalendarIn,
      TextViewBold tvCalendarOut, TextViewRegular tvInvisible, TextViewBold tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTextSearcher = etTextSearcher;
    this.imageCancelTextSearch = imageCancelTextSearch;
    this.ivCalendarIn = ivCalendarIn;
    this.ivCalendarOut = ivCalendarOut;
    this.ivLogoDev = ivLogoDev;
    this.linearBack = linearBack;
    this.linearButtonSearch = linearButtonSearch;
    this.linearSelectCalendar = linearSelectCalendar;
    this.linearTextSearch = linearTextSearch;
    this.rvReserves = rvReserves;
    this.tvCalendarIn = tvCalendarIn;
    this.tvCalendarOut = tvCalendarOut;
    this.tvInvisible = tvInvisible;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ReserveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReserveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReserveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReserveViewBinding>inflateInternal(inflater, R.layout.reserve_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReserveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReserveViewBinding>inflateInternal(inflater, R.layout.reserve_view, null, false, component);
  }

  /**
   * The view should be the root of a reserve_view tree; the layout id picks which binding class is
   * built.
   */
  public static ReserveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReserveViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReserveViewBinding)ViewDataBinding.bind(component, view, R.layout.reserve_view);
  }
}
