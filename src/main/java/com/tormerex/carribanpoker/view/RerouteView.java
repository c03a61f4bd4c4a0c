/*
 * Pop-up layout that fills the view with an asset image loaded by Picasso and places two invisible
 * image areas over it as buttons, ids 1 and 2, whose clicks go to the hosting ReroutePopUp.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.widget.ImageView;

import com.tormerex.carribanpoker.popup.ReroutePopUp;
import com.squareup.picasso.Picasso;

public class RerouteView extends AbstractRelativeLayout {

	private int screenWidth;
	private int screenHeight;
	ReroutePopUp mContext;

	public RerouteView(Context context) {
		super(context);
		this.mContext = (ReroutePopUp) context;
	}

	@Override
	public void initViews() {
		TintableImageView bg = new TintableImageView(mContext);
		bg.setScaleType(ImageView.ScaleType.FIT_XY);
		// Positions use the inherited 1024x768 scaling, so 1136x640 here gives about 1.11 by 0.83
		// of the view.
		bg.setLayoutParams(getParamsRelative(1136, 640, 0, 0));
		addView(bg);
		
		// fit() makes Picasso wait until bg has a measured size before decoding and scaling the
		// asset.
		Picasso.with(mContext).load("file:///android_asset/images/caribbean_pop_up_route.png").fit().into(bg);
		
		// No image is set, so this view only catches taps on its area.
		ImageView BtnSkip = new ImageView(mContext);
		BtnSkip.setLayoutParams(getParamsRelative(274, 132, 206, 350));
		BtnSkip.setId(1);
		BtnSkip.setOnClickListener(mContext);
		addView(BtnSkip);

		ImageView BtnFacebook = new ImageView(mContext);
		BtnFacebook.setLayoutParams(getParamsRelative(270, 132, 520, 350));
		BtnFacebook.setId(2);
		BtnFacebook.setOnClickListener(mContext);
		addView(BtnFacebook);
	}

	

}
