package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * An ImageView whose image is tinted with the colour a ColorStateList gives for its current state,
 * so a pressed button darkens. A null list means no tint.
 */
public class TintableImageView extends ImageView {

	private ColorStateList tint;

	public TintableImageView(Context context) {
		super(context);
	}

	public void setColorFilter(ColorStateList tint) {
		this.tint = tint;
		updateTint();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateTint();
	}

	private void updateTint() {
		if (tint == null) {
			clearColorFilter();
		} else {
			setColorFilter(tint.getColorForState(getDrawableState(), Color.TRANSPARENT));
		}
	}
}
