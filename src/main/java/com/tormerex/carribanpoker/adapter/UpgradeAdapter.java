/*
 * Shows a two-group expandable store list: group 0 offers jumps of one or two levels and group 1
 * offers higher tables, each row drawn from the header and child arrays. A tap on a child row goes
 * to checkposclicked. For level jumps it checks and debits BALANCE in the "pref" preferences,
 * raises CURRENLEVEL, resets LEVELPROGRESS and opens LevelClearedActivity. For tables it opens
 * TrialPopupScreen with the row index. All reads and writes use the one preferences object and
 * editor built in the constructor.
 */
package com.tormerex.carribanpoker.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.LevelClearedActivity;
import com.tormerex.carribanpoker.popup.TrialPopupScreen;
import com.tormerex.carribanpoker.util.AchievementsConstants;

public class UpgradeAdapter extends BaseExpandableListAdapter {

	/**
	 * Header images indexed by group position; getGroupCount returns 2 by hand, so it must match
	 * this length.
	 */
	private int[] header={R.drawable.cri_buy_leveljump_headerbar,R.drawable.cri_buy_highertable_headerbar};
	
	/**
	 * Row images per group; getChildrenCount uses each inner length, so adding a drawable here
	 * adds a row. The trailing numbers count from 1, while the row index sent on tap counts from
	 * 0.
	 */
	private int [][] child={
		{
		R.drawable.cri_buy_jump1level,
		R.drawable.cri_buy_jump2level
		},
		{
			R.drawable.cri_buy_open_4_table, //1
			R.drawable.cri_buy_open_5_table, //2
			R.drawable.cri_buy_open_6_table, //3
			R.drawable.cri_buy_open_7_table, //4
			R.drawable.cri_buy_open_8_table, //5
			R.drawable.cri_buy_open_9_table, //6
			R.drawable.cri_buy_open_10_table, //7
			R.drawable.cri_buy_open_11_table, //8
			R.drawable.cri_buy_open_12_table, //9
			R.drawable.cri_buy_open_13_table, //10
			R.drawable.cri_buy_open_14_table, //11
			R.drawable.cri_buy_open_15_table   //12
		}
	};
	private Context mcontext;
	private SharedPreferences apppref;
	private SharedPreferences.Editor prefEditor;
	public UpgradeAdapter(Context context) {
		mcontext=context;
		apppref=mcontext.getSharedPreferences("pref", Context.MODE_PRIVATE);
		prefEditor=apppref.edit();
	}

	@Override
	public Object getChild(int arg0, int arg1) {
		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return 0;
	}

	@Override
	public View getChildView(final int grpppos, final int childpos, boolean isLastChild,
			View conView, ViewGroup parent) {
		if(conView==null)
			conView=LayoutInflater.from(mcontext).inflate(R.layout.h_upgradechild, null);
		
		ImageView imageView1=(ImageView) conView.findViewById(R.id.imageViewchild);
		Log.v("grppos", ""+childpos);
		Log.v("pos", ""+grpppos);
		imageView1.setBackgroundResource(child[grpppos][childpos]);
	     imageView1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkposclicked(grpppos,childpos);
			}
		});
		return conView;
	}

	@Override
	public int getChildrenCount(int grp) {
		return child[grp].length;
	}

	@Override
	public Object getGroup(int arg0) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// Hard-coded; must stay equal to header.length and child.length, or getGroupView and
		// getChildrenCount index past the arrays.
		return 2;
	}

	@Override
	public long getGroupId(int arg0) {
		return 0;
	}

	@Override
	public View getGroupView(int pos, boolean isExpanded, View conView,
			ViewGroup parent) {
		if(conView==null)
			conView=LayoutInflater.from(mcontext).inflate(R.layout.h_upgradeheader, null);
		
		ImageView imageView1=(ImageView) conView.findViewById(R.id.imageViewheader);		
		imageView1.setBackgroundResource(header[pos]);
		return conView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}
	private void checkposclicked(int grpppos,int childpos)
	{

		// A one-level jump costs 1,000,000 and a two-level jump 1,800,000. For example, a balance
		// of 2,500,000 at level 3 choosing row 1 becomes 700,000 at level 5.
		switch (grpppos) {
		case 0:
			if(childpos==0)
			{
				if(apppref.getLong("BALANCE", 0)>=1000000)
				{     
					long blance=apppref.getLong("BALANCE", 0)-1000000;
					prefEditor.putLong("BALANCE",blance);
					prefEditor.putInt("CURRENLEVEL", apppref.getInt("CURRENLEVEL", 0)+1);
					prefEditor.putInt("LEVELPROGRESS", 0);
					prefEditor.commit();
					// The level screen is started before the achievement popup, so the popup is
					// launched after it.
					mcontext.startActivity(new Intent(mcontext, LevelClearedActivity.class));				
					// Only when checkAchievement returns false is the LEVELJUMPED flag stored and
					// its popup shown.
					if(!AchievementsConstants.checkAchievement(39, apppref))
					{
				    showAchievement(" Level Upgraded ",AchievementsConstants.LEVELJUMPED);
					}
					// Read after the commit, so the toast shows the new level, e.g. "You moved to
					// Level5".
					Toast.makeText(mcontext, "You moved to Level"+apppref.getInt("CURRENLEVEL", 0),2000).show();
				}else
				{
					Toast.makeText(mcontext, "Not Enough Balance",2000).show();
				}			
            }
			if(childpos==1)
			{
				if(apppref.getLong("BALANCE", 0)>=1800000)
				{     
					long blance=apppref.getLong("BALANCE", 0)-1800000;
					prefEditor.putLong("BALANCE",blance);
					prefEditor.putInt("CURRENLEVEL", apppref.getInt("CURRENLEVEL", 0)+2);
					prefEditor.putInt("LEVELPROGRESS", 0);
					prefEditor.commit();
					mcontext.startActivity(new Intent(mcontext, LevelClearedActivity.class));
					if(!AchievementsConstants.checkAchievement(39, apppref))
					{
				    showAchievement(" Level Upgraded ",AchievementsConstants.LEVELJUMPED);
					}
					Toast.makeText(mcontext, "You moved to Level"+apppref.getInt("CURRENLEVEL", 0),2000).show();
				}else
				{
					Toast.makeText(mcontext, "Not Enough Balance",2000).show();
				}
			}
			break;

		case 1:
			
			Intent in=new Intent(mcontext, TrialPopupScreen.class);
			// tableno is the zero-based row index, so the first table row (marked 1 above) sends
			// 0.
			in.putExtra("tableno", childpos);
			mcontext.startActivity(in);
		
			break;
		}
	}

	/**
	 * Stores the achievement flag as true and commits before opening Achievementpopup with the
	 * given text as its "showtext" extra.
	 */
	private void showAchievement(String text, String ach)
	{
		Intent in=new Intent(mcontext,Achievementpopup.class);
		in.putExtra("showtext", text);
		prefEditor.putBoolean(ach, true);
		prefEditor.commit();
		mcontext.startActivity(in);
	}


}
