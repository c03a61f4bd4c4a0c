/*
 * An Android view animation that slides its view in a straight line by the offset from a start
 * point to a destination point over the given duration. Each frame, the offset is multiplied by
 * the interpolated time, so the view starts where it is laid out and ends shifted by the full
 * offset.
 */
package com.tormerex.carribanpoker.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Scaleandtransition extends Animation {
	private final float mCenterX;
	private final float mCenterY;
	private final int duration;
	private Camera mCamera;
	private final int Destination_location_x;
	private final int Destination_location_y;

	public Scaleandtransition(int duration, float centerX, float centerY,
			int Location_x, int Location_y) {

		this.duration = duration;
		this.mCenterX = centerX;
		this.mCenterY = centerY;
		this.Destination_location_x = Location_x;
		this.Destination_location_y = Location_y;
		// The duration is in milliseconds. For example, 500 runs for half a second.
		setDuration(duration);
		// can set different interpolator if want acceleration or deacceleration
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {

		final Matrix matrix = t.getMatrix();
		// For example, with a destination x of 300, a centre x of 100 and an interpolated time of
		// 0.5, the view is shifted 100 pixels; at 1.0 it is shifted 200.
		float mCurrentX = ((Destination_location_x - this.mCenterX) * interpolatedTime);
		float mCurrentY = ((Destination_location_y - this.mCenterY) * interpolatedTime);
		// setTranslate replaces whatever the matrix held, so only this shift applies and the view
		// keeps its size.
		matrix.setTranslate(mCurrentX, mCurrentY);
	}
}
