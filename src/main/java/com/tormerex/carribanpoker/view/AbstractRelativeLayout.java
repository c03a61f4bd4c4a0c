/*
 * Base RelativeLayout that places children in a 1024x768 design space scaled to the view's real
 * size. onSizeChanged stores the size, getAdjustedValue scales one coordinate, and
 * getParamsRelative builds top-left-anchored params; subclasses override initViews to add
 * children.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class AbstractRelativeLayout extends RelativeLayout {
	private int screenWidth;
	private int screenHeight;
	private Context mContext;

	public AbstractRelativeLayout(Context context) {
		super(context);
		this.mContext = context;
	}

	public void initViews() {

	}

	// scales a value from the 1024x768 design size to the current view size
	protected int getAdjustedValue(int actualVal, boolean isForWidth) {
		if (isForWidth) {
			// Integer math truncates, e.g. width 800 and value 512 give 400; both sizes stay 0
			// until onSizeChanged runs.
			return (screenWidth * actualVal) / 1024;
		} else {
			return (screenHeight * actualVal) / 768;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		screenHeight = h;
		screenWidth = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected RelativeLayout.LayoutParams getParamsRelative(int width,
			int height, int left, int top) {
		LayoutParams params = new LayoutParams(getAdjustedValue(width, true),
				getAdjustedValue(height, false));
		params.setMargins(getAdjustedValue(left, true),
				getAdjustedValue(top, false), 0, 0);
		return params;
	}

}
