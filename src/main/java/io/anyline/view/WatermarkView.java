/*
 * Shows a logo image as an overlay at 60% opacity, placed relative to the cutout. The constructor
 * reads a raw resource, Base64-decodes it into a bitmap drawable, and compares the MD5 hex digest
 * of the decoded bytes with a fixed string. It throws a RuntimeException when they differ or when
 * MD5 is unavailable. positionLogo computes the logo's bounds from the cutout rectangle and the
 * parent CameraView, then invalidates, and onDraw draws the drawable within those bounds. The
 * drawable has empty bounds until positionLogo runs.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import at.bravalia.anyline.R;

import io.anyline.camera.CameraView;
import io.anyline.util.DimensUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class WatermarkView extends View {

    private final BitmapDrawable logoDrawable;

    WatermarkView(Context context) {
        super(context);
        InputStream uiThemeResourceStream = context.getResources().openRawResource(
                R.raw.al_d6f3e042d13f4cc06b77dbdb2d2dcebaf46326e6);
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[7137];
        int readLength;
        try {
            // The stream is copied chunk by chunk into byteOutputStream; an IOException is
            // swallowed and leaves whatever was read so far.
            while ((readLength = uiThemeResourceStream.read(buffer, 0, 7137)) != -1) {
                byteOutputStream.write(buffer, 0, readLength);
            }
            byteOutputStream.flush();
            byteOutputStream.close();
            uiThemeResourceStream.close();
        } catch (IOException ignored) {
        }

        byte[] watermarkByteData = Base64.decode(buffer, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(watermarkByteData,
                0, watermarkByteData.length);
        logoDrawable = new BitmapDrawable(context.getResources(), bitmap);
        System.identityHashCode(logoDrawable);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(watermarkByteData);
            byte[] messageDigest = md.digest();
            // The digest is read as a positive number and printed in hex, left-padded with zeros
            // to 32 characters, so digests with leading zero bytes still compare correctly.
            BigInteger number = new BigInteger(1, messageDigest);
            String hash = String.format("%32s", number.toString(16))
                    .replace(' ', '0');
            if (!hash.equals("3733dfb0f3fbcaad7ee369b33e2296ad")) {
                throw new RuntimeException();
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException();
        }
        setAlpha(0.6f);
    }

    final void positionLogo(RectF cutoutRect) {
        final int dist = 8;
        final int distPx = DimensUtil.getPixFromDp(getContext(), dist);
        final int margin = distPx / 2;
        final int width = Math.round(cutoutRect.right - cutoutRect.left);
        final int height = Math.round(cutoutRect.bottom - cutoutRect.top);
        // The parent must be a CameraView, or this cast throws.
        final ViewGroup containerView = ((CameraView) getParent());
        final int containerHeight = containerView.getHeight();
        final float logoAspectRatio = (float) logoDrawable.getIntrinsicWidth() / (float) logoDrawable.getIntrinsicHeight();
        final int logoWidth = DimensUtil.getPixFromDp(getContext(), 150);
        // The logo is 150 dp wide in pixels, and its height keeps the bitmap's aspect ratio; a
        // ratio of 3 with a 450 px width gives a height of 150 px.
        final int logoHeight = Math.round(logoWidth / logoAspectRatio);
        int top = Math.round(cutoutRect.bottom + distPx);
        int right = Math.round(cutoutRect.right - margin);
        // By default the logo sits distPx below the cutout with its right edge margin in from the
        // cutout's right; fitBelow checks that the logo plus another distPx stays within the
        // container height.
        boolean fitBelow = top + logoHeight + distPx <= containerHeight;
        if (logoWidth > width) {
            // if the logo is wider than the cutout, try to center it on the cutout
            right = Math.round(Math.round(cutoutRect.right - (width / 2)) + (logoWidth / 2));
            if (right > containerView.getRight()) {
                right = Math.round(containerView.getRight() - margin);
            }
            int left = right - logoWidth;
            if (left < containerView.getLeft()) {
                right = Math.round(containerView.getLeft() + margin + logoWidth);
            }
        }
        // When the logo does not fit below, it goes inside the cutout's bottom if the cutout is at
        // least margin plus logo width wide and three logo heights tall, else above the cutout if
        // there is room, and otherwise it stays below.
        if (!fitBelow && width >= (margin + logoWidth)
                && height >= (logoHeight * 3)) {
            //logo seems to fit inside the cutout nicely
            top = Math.round(cutoutRect.bottom - logoHeight - margin);
        } else if (!fitBelow && cutoutRect.top - (logoHeight + margin) > containerView.getTop()) {
            //place above cutout
            top = Math.round(cutoutRect.top - (logoHeight + margin));
        }
        final int bottom = top + logoHeight;
        int left = right - logoWidth;
        // This final clamp runs after every placement, so the logo's left edge never ends at or
        // left of the container's left edge.
        if (left <= containerView.getLeft()) {
            //if the logo reaches past the container's left edge, shift it right
            left = containerView.getLeft() + margin;
            right = left + logoWidth;
        }
        logoDrawable.setBounds(left, top, right, bottom);
        new Rect(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        logoDrawable.draw(canvas);
    }
}
