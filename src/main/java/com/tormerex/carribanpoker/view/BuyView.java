/*
 * Builds the shop screen: a frame image, a plain pack list and an expandable upgrade list in
 * nearly the same spot, and two tinted tab images above them. All positions are 1024x768 design
 * values scaled by the view's own measured size. Clicks on the tabs go to the hosting BuyScreen,
 * which tells them apart by view id.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tormerex.carribanpoker.BuyScreen;
import com.tormerex.carribanpoker.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BuyView extends RelativeLayout {

	private int screenWidth;
	private int screenHeight;
	private BuyScreen mContext;

	public BuyView(Context context) {
		super(context);
		// The context must be a BuyScreen; any other context throws ClassCastException here.
		this.mContext = (BuyScreen) context;
	}

	/**
	 * Call only after onSizeChanged has stored a size, otherwise every scaled width, height and
	 * margin is 0.
	 */
	public void initViews() {
		TintableImageView buySelect = new TintableImageView(mContext);
		buySelect.setImageDrawable(getResources().getDrawable(
				R.drawable.cri_buy_boundry_buyselect));
		buySelect.setLayoutParams(getParamsRelative(957, 728, 35, 18));
		buySelect.setScaleType(ImageView.ScaleType.FIT_XY);
		// These fixed ids are how the BuyScreen listener and lookups find each child.
		buySelect.setId(11);
		addView(buySelect);

		ListView listPacks = new ListView(mContext);
		listPacks.setId(12);
		listPacks.setHorizontalFadingEdgeEnabled(true);
		listPacks.setLayoutParams(getParamsRelative(930, 634, 58, 115));
		addView(listPacks);
		
		ExpandableListView listUpgrades = new ExpandableListView(mContext);
		listUpgrades.setId(17);
		listUpgrades.setGroupIndicator(null);
		// This overlaps listPacks at almost the same place. Because it is added later, it draws on
		// top where the two meet.
		listUpgrades.setLayoutParams(getParamsRelative(930, 634, 48, 95));
		addView(listUpgrades);

		TintableImageView tabPacks = new TintableImageView(mContext);
		tabPacks.setLayoutParams(getParamsRelative(463, 76, 44, 17));
		tabPacks.setClickable(true);
		// Each tab gets its own state-based tint from the selector; if loading fails the filter is
		// null.
		tabPacks.setColorFilter(getColorStateList());
		// BuyScreen is the click listener, so it must implement View.OnClickListener.
		tabPacks.setOnClickListener(mContext);
		tabPacks.setId(13);
		addView(tabPacks);
		
		TintableImageView tabUpgrades = new TintableImageView(mContext);
		tabUpgrades.setLayoutParams(getParamsRelative(463, 76, 508, 17));
		tabUpgrades.setClickable(true);
		tabUpgrades.setColorFilter(getColorStateList());
		tabUpgrades.setOnClickListener(mContext);
		tabUpgrades.setId(10);
		addView(tabUpgrades);
	}

	// scales a value from the 1024x768 design size to the current view size
	protected int getAdjustedValue(int actualVal, boolean isForWidth) {
		if (isForWidth) {
			// Example: a 2048-wide view maps 957 to (2048*957)/1024 = 1914 pixels.
			return (screenWidth * actualVal) / 1024;
		} else {
			return (screenHeight * actualVal) / 768;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Size is stored before the super call so later getParamsRelative calls use the real
		// dimensions.
		screenHeight = h;
		screenWidth = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	protected RelativeLayout.LayoutParams getParamsRelative(int width,
			int height, int left, int top) {
		// Margins are only left and top, so each child is placed by offset from the parent's
		// top-left corner.
		LayoutParams params = new LayoutParams(getAdjustedValue(width, true),
				getAdjustedValue(height, false));
		params.setMargins(getAdjustedValue(left, true),
				getAdjustedValue(top, false), 0, 0);
		return params;
	}

	protected ColorStateList getColorStateList() {
		// Stays null if the resource is missing or unreadable; each exception is only printed, not
		// rethrown.
		ColorStateList colorStateList = null;
		XmlResourceParser xml = null;
		try {
			xml = getResources().getXml(R.drawable.color_selector);
			colorStateList = ColorStateList.createFromXml(getResources(), xml);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The parser is closed in finally so it is released on success and on every caught
			// failure.
			if (xml != null)
				xml.close();
		}
		return colorStateList;
	}

}
