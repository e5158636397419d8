/*
 * Declares the binding for the web_view_parte_viajero layout, giving callers typed final fields
 * for its header, back and sign-here containers, text views and WebView. The implementing subclass
 * sets these fields once through the protected constructor. Each static bind or inflate method
 * ends in ViewDataBinding.bind or inflateInternal with this layout id and casts the result. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.dormevel.checkinscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormevel.checkinscan.R;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewSemiBold;

public abstract class WebViewParteViajeroBinding extends ViewDataBinding {

	@NonNull
	public final TextViewSemiBold header;

	@NonNull
	public final LinearLayout linearBack;

	@NonNull
	public final carbon.widget.LinearLayout linearSignHere;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextViewBold tvSignHere;

	@NonNull
	public final WebView viewTerms;

	protected WebViewParteViajeroBinding(
		Object bindingComponent,
		View root,
		int localFieldCount,
		TextViewSemiBold header,
		LinearLayout linearBack,
		carbon.widget.LinearLayout linearSignHere,
		TextView tvContent,
		TextViewBold tvSignHere,
		WebView viewTerms
	) {
		// The parent keeps localFieldCount slots for observed fields; the implementation asks for
		// 0.
		super(bindingComponent, root, localFieldCount);
		this.header = header;
		this.linearBack = linearBack;
		this.linearSignHere = linearSignHere;
		this.tvContent = tvContent;
		this.tvSignHere = tvSignHere;
		this.viewTerms = viewTerms;
	}

	public static WebViewParteViajeroBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static WebViewParteViajeroBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root,
		boolean attachToRoot
	) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static WebViewParteViajeroBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (WebViewParteViajeroBinding)ViewDataBinding.bind(
			bindingComponent,
			view,
			R.layout.web_view_parte_viajero
		);
	}

	@NonNull
	@Deprecated
	public static WebViewParteViajeroBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup root,
		boolean attachToRoot,
		@Nullable Object bindingComponent
	) {
		return (WebViewParteViajeroBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.web_view_parte_viajero,
			root,
			attachToRoot,
			bindingComponent
		);
	}

	@NonNull
	public static WebViewParteViajeroBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static WebViewParteViajeroBinding inflate(
		@NonNull LayoutInflater inflater,
		@Nullable Object bindingComponent
	) {
		// Inflates without a parent and never attaches, so the caller adds the binding's root view
		// itself.
		return (WebViewParteViajeroBinding)ViewDataBinding.inflateInternal(
			inflater,
			R.layout.web_view_parte_viajero,
			null,
			false,
			bindingComponent
		);
	}
}
