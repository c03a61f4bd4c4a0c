package com.tormerex.carribanpoker;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.android.vending.billing.Billing;
import com.tormerex.carribanpoker.adapter.UpgradeAdapter;
import com.tormerex.carribanpoker.util.Constants;
import com.tormerex.carribanpoker.view.BuyView;

/**
 * The store, opened from home and from NoCoins. Its views come from BuyView: tab 13 shows the chip
 * packs in list 12, tab 10 the level jumps and table trials in list 17.
 */
public class BuyScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_PACKS_TAB = 13, ID_UPGRADES_TAB = 10, ID_PACKS = 12, ID_UPGRADES = 17;

	/**
	 * Product ids of the chip packs and, at the same position, the chips each one adds.
	 */
	private static final String[] PACKS = { Constants.CHIPS_120k, Constants.CHIPS_240k,
			Constants.CHIPS_480k, Constants.CHIPS_840k, Constants.CHIPS_1950k, Constants.CHIPS_4160k,
			Constants.CHIPS_6500k, Constants.CHIPS_10400k, Constants.CHIPS_26000k };
	private static final long[] PACK_CHIPS = { 120000, 240000, 480000, 840000, 1950000, 4160000,
			6500000, 10400000, 26000000 };

	private BuyView mainLayout;
	private ListView packs;
	private ExpandableListView upgrades;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new BuyView(this);
		setContentView(mainLayout);
		// Posted, so initViews runs once the layout has its size.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
	}

	private void init() {
		packs = (ListView) mainLayout.findViewById(ID_PACKS);
		upgrades = (ExpandableListView) mainLayout.findViewById(ID_UPGRADES);
		String[] labels = new String[PACKS.length];
		for (int i = 0; i < PACKS.length; i++) {
			labels[i] = PACK_CHIPS[i] + " CHIPS";
		}
		packs.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
		packs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				buyPack(position);
			}
		});
		upgrades.setAdapter(new UpgradeAdapter(this));
		showPacks(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case ID_PACKS_TAB:
				showPacks(true);
				break;
			case ID_UPGRADES_TAB:
				showPacks(false);
				break;
		}
	}

	private void showPacks(boolean show) {
		packs.setVisibility(show ? View.VISIBLE : View.GONE);
		upgrades.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	/**
	 * Only a paid purchase adds the pack's chips; it also marks the player a buyer and removes the
	 * ads.
	 */
	private void buyPack(final int position) {
		Billing.purchase(this, PACKS[position], new Billing.PurchaseListener() {
			@Override
			public void onPurchaseFinished(String productId, boolean paid) {
				if (paid) {
					addBalance(PACK_CHIPS[position]);
					prefEditor.putBoolean(Constants.IS_BUYER, true);
					prefEditor.putBoolean(Constants.REMOVEADD, true);
					prefEditor.commit();
					showToast(PACK_CHIPS[position] + " chips added");
				} else {
					showToast("Purchase not completed");
				}
			}
		});
	}
}
