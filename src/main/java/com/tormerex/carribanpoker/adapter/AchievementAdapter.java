/*
 * Supplies a list adapter with 43 achievement tiles, one per drawable in achievements. Each row
 * shows its tile as the background. When AchievementsConstants.checkAchievement returns true for
 * that position and the given preferences, the row also lays an overlay image on top. Rows are
 * reused through the convert view instead of being inflated again.
 */
package com.tormerex.carribanpoker.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.AchievementsConstants;

public class AchievementAdapter extends BaseAdapter {

	private Context mcontext;
	/**
	 * The array index is also the position passed to checkAchievement, so reordering changes which
	 * tile a stored result applies to.
	 */
	public static final int[] achievements = {

	R.drawable.cri_achivement_1,

	R.drawable.cri_achivement_2,

	R.drawable.cri_achivement_3,

	R.drawable.cri_achivement_4,

	R.drawable.cri_achivement_5,

	R.drawable.cri_achivement_6,

	R.drawable.cri_achivement_7,

	R.drawable.cri_achivement_8,

	R.drawable.cri_achivement_9,

	R.drawable.cri_achivement_10,

	R.drawable.cri_achivement_11,

	R.drawable.cri_achivement_12,

	R.drawable.cri_achivement_13,

	R.drawable.cri_achivement_14,

	R.drawable.cri_achivement_15,

	R.drawable.cri_achivement_16,

	R.drawable.cri_achivement_17,

	R.drawable.cri_achivement_18,

	R.drawable.cri_achivement_19,

	R.drawable.cri_achivement_20,

	R.drawable.cri_achivement_21,

	R.drawable.cri_achivement_22,

	R.drawable.cri_achivement_23,

	R.drawable.cri_achivement_24,

	R.drawable.cri_achivement_25,

	R.drawable.cri_achivement_26,

	R.drawable.cri_achivement_27,

	R.drawable.cri_achivement_28,

	R.drawable.cri_achivement_29,

	R.drawable.cri_achivement_30,

	R.drawable.cri_achivement_31,

	R.drawable.cri_achivement_32,

	R.drawable.cri_achivement_33,

	R.drawable.cri_achivement_34,

	R.drawable.cri_achivement_35,

	R.drawable.cri_achivement_36,

	R.drawable.cri_achivement_37,

	R.drawable.cri_achivement_38,

	R.drawable.cri_achivement_39,

	R.drawable.cri_achivement_40,

	R.drawable.cri_achivement_41,

	R.drawable.cri_achivement_42,

	R.drawable.cri_achivement_43 };

	private SharedPreferences apppref;

	public AchievementAdapter(Context context, SharedPreferences pref) {
		mcontext = context;
		apppref = pref;
	}

	@Override
	public int getCount() {
		return achievements.length;
	}

	@Override
	public Object getItem(int pos) {
		// Returns the boxed drawable resource id, not a view or model object.
		return achievements[pos];
	}

	@Override
	public long getItemId(int pos) {
		// Ids are positions, so they stay stable only while the array order does.
		return pos;
	}

	@Override
	public View getView(int pos, View convert, ViewGroup parent) {
		View row = convert;
		// Inflates only when no recycled row is offered.
		if (row == null) {
			LayoutInflater inflater = LayoutInflater.from(mcontext);
			row = inflater.inflate(R.layout.h_achievement, null);
		}
		ImageView imageView1 = (ImageView) row.findViewById(R.id.imageView1);
		imageView1.setBackgroundResource(achievements[pos]);
		// overlay marks achievements reported by checkAchievement
		if (AchievementsConstants.checkAchievement(pos, apppref)) {
			imageView1.setImageResource(R.drawable.tri_achivement_off_line);
		} else {
			// Clearing with 0 is needed because a reused row may still carry the overlay from its
			// earlier position.
			imageView1.setImageResource(0);
		}
		return row;
	}
}
