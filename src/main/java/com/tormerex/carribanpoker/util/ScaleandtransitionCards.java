/*
 * Moves the view by the offset from a start point to a destination, like a plain slide, while also
 * growing it from zero to full size. Both the scale and the share of the offset follow the
 * interpolated time.
 */
package com.tormerex.carribanpoker.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScaleandtransitionCards extends Animation {
	private final float mCenterX;
	private final float mCenterY;
	private final int duration;
	private Camera mCamera;
	private final int Destination_location_x;
	private final int Destination_location_y;

	public ScaleandtransitionCards(int duration, float centerX, float centerY,
			int Location_x, int Location_y) {

		this.duration = duration;
		this.mCenterX = centerX;
		this.mCenterY = centerY;
		this.Destination_location_x = Location_x;
		this.Destination_location_y = Location_y;
		// The duration is in milliseconds.
		setDuration(duration);
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		float mCurrentX = ((Destination_location_x - this.mCenterX) * interpolatedTime);
		float mCurrentY = ((Destination_location_y - this.mCenterY) * interpolatedTime);
		Matrix tempMatrix = t.getMatrix();
		// The scale factor equals the interpolated time and is taken about the view's origin, so
		// at 0 the view has no size and at 1 it is full size.
		tempMatrix.setScale(interpolatedTime, interpolatedTime);
		// Posting the translate after the scale keeps the offset unscaled: at 0.25 the view is a
		// quarter of its size and a quarter of the way along.
		tempMatrix.postTranslate(mCurrentX, mCurrentY);
	}
}
