/*
 * Shows the achievements screen: loads its layout, plays the opening transition, and fills the
 * list with an AchievementAdapter built from this activity and the apppref preferences inherited
 * from BaseActivity.
 */
package com.tormerex.carribanpoker.popup;

import android.os.Bundle;
import android.widget.ListView;

import com.tormerex.carribanpoker.BaseActivity;
import com.tormerex.carribanpoker.R;
import com.tormerex.carribanpoker.adapter.AchievementAdapter;

public class AchievementActivity extends BaseActivity {

	ListView mlist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s_achievement);
		overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
		mlist=(ListView) findViewById(R.id.listView1);
		mlist.setAdapter(new AchievementAdapter(this,apppref));

	}

	
}
