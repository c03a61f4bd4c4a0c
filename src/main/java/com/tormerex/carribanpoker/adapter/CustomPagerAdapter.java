/*
 * Feeds a ViewPager with sixteen casino table pages, each holding one icon that opens GameScreen
 * if the table is unlocked. Tables 0 to 2 are always open; each later table unlocks once
 * CURRENLEVEL in the "pref" store reaches its threshold. getIconImage and canClick keep the same
 * thresholds in parallel switches, so both must change together. Opening a table stores its index
 * as CASINONUMBER, logs an Answers event and starts GameScreen 200 ms later.
 */
package com.tormerex.carribanpoker.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tormerex.carribanpoker.GameScreen;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.util.GameConstatnts;
import com.tormerex.carribanpoker.util.SoundHelper;

public class CustomPagerAdapter extends PagerAdapter {

	/**
	 * Unlocked icons indexed by table number; the array length sets the page count.
	 */
	public static int[] head = { R.drawable.c_home_icon1,
			R.drawable.c_home_icon2, R.drawable.c_home_icon3,
			R.drawable.c_home_icon4, R.drawable.c_home_icon5,
			R.drawable.c_home_icon6, R.drawable.c_home_icon7,
			R.drawable.c_home_icon8, R.drawable.c_home_icon9,
			R.drawable.c_home_icon10, R.drawable.c_home_icon11,
			R.drawable.c_home_icon12, R.drawable.c_home_icon13,
			R.drawable.c_home_icon14, R.drawable.c_home_icon15,
			R.drawable.c_home_icon16 };

	/**
	 * Same order as head; entries 0 to 2 equal head, so those tables never look locked.
	 */
	public static int[] head_locked = { R.drawable.c_home_icon1,
			R.drawable.c_home_icon2, R.drawable.c_home_icon3,
			R.drawable.c_home_icon4_lock, R.drawable.c_home_icon5_lock,
			R.drawable.c_home_icon6_lock, R.drawable.c_home_icon7_lock,
			R.drawable.c_home_icon8_lock, R.drawable.c_home_icon9_lock,
			R.drawable.c_home_icon10_lock, R.drawable.c_home_icon11_lock,
			R.drawable.c_home_icon12_lock, R.drawable.c_home_icon13_lock,
			R.drawable.c_home_icon14_lock, R.drawable.c_home_icon15_lock,
			R.drawable.c_home_icon16_lock };

	Context mContext;
	LayoutInflater mLayoutInflater;
	private SharedPreferences prefs;

	private SharedPreferences.Editor prefEditor;

	public CustomPagerAdapter(Context context) {
		mContext = context;
		mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
	}

	@Override
	public int getCount() {
		return head.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated root itself as the page key, and destroyItem casts
		// it to LinearLayout, so the h_home root must be a LinearLayout.
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View itemView = mLayoutInflater.inflate(R.layout.h_home, container,
				false);

		container.addView(itemView);
		final ImageView imageView1 = (ImageView) itemView
				.findViewById(R.id.imageView_icon1);
		// The icon reflects the level at the moment the page is built; a page the pager keeps
		// alive keeps its icon until it is instantiated again.
		imageView1.setImageResource(getIconImage(position));
		imageView1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (canClick(position)) {
					SoundHelper.getInstance().releaseAllSound();
					openTable(imageView1, position);
				} else {
					Toast.makeText(mContext, "TABLE LOCKED!!!",
							Toast.LENGTH_LONG).show();
				}

			}
		});


		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		container.removeView((LinearLayout) object);

	}

	/**
	 * Chooses head or head_locked by comparing the current level with the table's threshold. For
	 * example, at level 10 tables 0–4 show unlocked and table 5 (which needs 12) shows locked.
	 * Positions outside 0–15 return 0.
	 */
	private int getIconImage(int i) {
		int icon = 0;
		switch (i) {
		case 0:
			icon = head[i];
			break;
		case 1:
			icon = head[i];
			break;
		case 2:
			icon = head[i];
			break;
		case 3:
			Log.v("lock", "" + prefs.getInt("CURRENLEVEL", 0));
			icon = (prefs.getInt("CURRENLEVEL", 0) < 5) ? head_locked[i]
					: head[i];
			break;
		case 4:

			icon = (prefs.getInt("CURRENLEVEL", 0) < 8) ? head_locked[i]
					: head[i];
			break;
		case 5:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 12) ? head_locked[i]
					: head[i];
			break;
		case 6:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 16) ? head_locked[i]
					: head[i];
			break;
		case 7:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 20) ? head_locked[i]
					: head[i];
			break;
		case 8:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 25) ? head_locked[i]
					: head[i];
			break;
		case 9:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 35) ? head_locked[i]
					: head[i];
			break;
		case 10:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 50) ? head_locked[i]
					: head[i];
			break;
		case 11:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 60) ? head_locked[i]
					: head[i];
			break;
		case 12:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 75) ? head_locked[i]
					: head[i];
			break;
		case 13:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 90) ? head_locked[i]
					: head[i];
			break;
		case 14:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 110) ? head_locked[i]
					: head[i];
			break;
		case 15:
			icon = (prefs.getInt("CURRENLEVEL", 0) < 125) ? head_locked[i]
					: head[i];
			break;

		default:
			break;
		}
		return icon;
	}

	private void openTable(ImageView img, int Tableno) {
		// commit writes synchronously, so the table index is stored before GameScreen is started.
		prefEditor.putInt("CASINONUMBER", Tableno);
		prefEditor.commit();
		// Balance and level are reported as ranges from GameConstatnts, not as raw values.
		Answers.getInstance().logCustom(
				new CustomEvent("Table Clicked")
						.putCustomAttribute("Table number", "" + Tableno)
						.putCustomAttribute(
								"balance",
								""
										+ GameConstatnts
												.getBalanceRange(prefs
														.getLong("BALANCE", 0)))
						.putCustomAttribute(
								"level",
								GameConstatnts.getLevelRange(prefs.getInt(
										"CURRENLEVEL", 0))));
		// GameScreen is started from mContext 200 ms after the click.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mContext.startActivity(new Intent(mContext, GameScreen.class));

			}
		}, 200);

	}

	/**
	 * Returns false only while the table's threshold is not reached: 3→5, 4→8, 5→12, 6→16, 7→20,
	 * 8→25, 9→35, 10→50, 11→60, 12→75, 13→90, 14→110, 15→125. Tables 0 to 2 and any other position
	 * return true.
	 */
	private boolean canClick(int number) {
		boolean iscanClick = true;
		switch (number) {
		case 0:

			break;
		case 1:

			break;
		case 2:

			break;
		case 3:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 5) ? false
					: true;
			break;
		case 4:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 8) ? false
					: true;
			break;
		case 5:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 12) ? false
					: true;
			break;
		case 6:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 16) ? false
					: true;
			break;
		case 7:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 20) ? false
					: true;
			break;
		case 8:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 25) ? false
					: true;
			break;
		case 9:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 35) ? false
					: true;
			break;
		case 10:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 50) ? false
					: true;
			break;
		case 11:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 60) ? false
					: true;
			break;
		case 12:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 75) ? false
					: true;
			break;
		case 13:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 90) ? false
					: true;
			break;
		case 14:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 110) ? false
					: true;
			break;
		case 15:

			iscanClick = (prefs.getInt("CURRENLEVEL", 0) < 125) ? false
					: true;
			break;

		default:
			break;
		}

		return iscanClick;
	}

}
