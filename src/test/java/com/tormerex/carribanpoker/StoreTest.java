/*
 * Drives BuyScreen's two tabs: a list of chip packs, and an expandable upgrades list whose group 0
 * holds level jumps and whose group 1 holds table trials. Chip packs go through Billing, whose
 * private static paid flag is set by reflection to decide whether a purchase completes. Level
 * jumps and trials read and write the balance, level and table in "pref", and start the screens
 * that follow.
 */
package com.tormerex.carribanpoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.android.vending.billing.Billing;
import com.tormerex.carribanpoker.popup.Achievementpopup;
import com.tormerex.carribanpoker.popup.LevelClearedActivity;
import com.tormerex.carribanpoker.popup.TrialPopupScreen;

import java.lang.reflect.Field;

import org.junit.Test;

/** Job 20: the store's chip packs, level jumps and table trials. */
public class StoreTest extends ScreenTest {

	/**
	 * The extra 100 ms lets work posted to the main looper run before a test reads the lists.
	 */
	private static BuyScreen store() {
		BuyScreen store = open(BuyScreen.class);
		idle(100);
		return store;
	}

	private static void buy(ListView packs, int position) {
		// getChildAt counts only laid-out rows from the first visible one, so this assumes the
		// list is at the top and the row is laid out. The position doubles as the item id.
		packs.performItemClick(packs.getChildAt(position), position, position);
	}

	/** Expands the upgrades group, scrolls to the row and clicks its image. */
	private static void clickRow(BuyScreen store, int group, int child) {
		// Shows the upgrades tab, expands the group, scrolls to the child, and lets the layout
		// settle before looking for its row view.
		tap(store, BuyScreen.ID_UPGRADES_TAB);
		ExpandableListView list = store.findViewById(BuyScreen.ID_UPGRADES);
		list.expandGroup(group);
		list.setSelectedChild(group, child, true);
		idle(100);
		// The flat position counts group headers and expanded children. Subtracting the first
		// visible position turns it into the child index among the laid-out rows.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.getChildAt(flat - list.getFirstVisiblePosition()).findViewById(R.id.imageViewchild).performClick();
	}

	private static void setPaid(boolean paid) throws Exception {
		// paid is static, so setBoolean takes null in place of an instance.
		Field field = Billing.class.getDeclaredField("paid");
		field.setAccessible(true);
		field.setBoolean(null, paid);
	}

	@Test
	public void chipPacksAddChipsOnlyWhenPaid() throws Exception {
		prefs().edit().putLong("BALANCE", 1000).commit();
		BuyScreen store = store();
		ListView packs = store.findViewById(BuyScreen.ID_PACKS);
		View upgrades = store.findViewById(BuyScreen.ID_UPGRADES);
		// The packs tab is shown first with 9 packs. Each tab tap switches which list is visible.
		assertEquals(View.VISIBLE, packs.getVisibility());
		assertEquals(View.GONE, upgrades.getVisibility());
		assertEquals(9, packs.getAdapter().getCount());
		tap(store, BuyScreen.ID_UPGRADES_TAB);
		assertEquals(View.GONE, packs.getVisibility());
		assertEquals(View.VISIBLE, upgrades.getVisibility());
		tap(store, BuyScreen.ID_PACKS_TAB);
		assertEquals(View.VISIBLE, packs.getVisibility());

		// Unpaid: a toast, no chips, and IS_BUYER stays unset.
		buy(packs, 0);
		assertEquals("Purchase not completed", toast());
		assertEquals(1000, balance());
		assertFalse(prefs().getBoolean("IS_BUYER", false));

		setPaid(true);
		// The finally block resets the flag even when an assertion fails.
		try {
			buy(packs, 1);
			// Pack 1 adds 240000 (1000 to 241000) and pack 8 adds 26000000 (to 26241000). A paid
			// purchase also sets IS_BUYER and removeadd.
			assertEquals(241000, balance());
			buy(packs, 8);
			assertEquals(26241000, balance());
		} finally {
			setPaid(false);
		}
		assertTrue(prefs().getBoolean("IS_BUYER", false));
		assertTrue(prefs().getBoolean("removeadd", false));
	}

	@Test
	public void levelJumpsCostOneMillionForOneAndOnePointEightForTwo() {
		// Row 0 costs 1000000 (2900000 to 1900000), moves level 3 to 4, resets progress, and
		// starts the achievement popup, then LevelClearedActivity.
		prefs().edit().putLong("BALANCE", 2900000).putInt("CURRENLEVEL", 3).putInt("LEVELPROGRESS", 40).commit();
		BuyScreen store = store();
		clickRow(store, 0, 0);
		assertEquals(1900000, balance());
		assertEquals(4, prefs().getInt("CURRENLEVEL", 0));
		assertEquals(0, prefs().getInt("LEVELPROGRESS", -1));
		assertEquals("You moved to Level4", toast());
		started(store, Achievementpopup.class);
		started(store, LevelClearedActivity.class);

		// Row 1 costs 1800000 (1900000 to 100000) and jumps two levels, to 6. It starts only
		// LevelClearedActivity.
		clickRow(store, 0, 1);
		assertEquals(100000, balance());
		assertEquals(6, prefs().getInt("CURRENLEVEL", 0));
		started(store, LevelClearedActivity.class);
		assertNull(shadowOf(store).getNextStartedActivity());

		// With 100000 chips, row 0 is refused and the balance and level are unchanged.
		clickRow(store, 0, 0);
		assertEquals("Not Enough Balance", toast());
		assertEquals(100000, balance());
		assertEquals(6, prefs().getInt("CURRENLEVEL", 0));
	}

	/**
	 * Opens the trial popup for this table, checks the table number it was given, and taps at the
	 * place that closes it. The popup is returned so callers can check what it started.
	 */
	private static TrialPopupScreen trial(int table) {
		BuyScreen store = store();
		clickRow(store, 1, table);
		TrialPopupScreen trial = openNext(store, TrialPopupScreen.class);
		assertEquals(table, trial.getIntent().getIntExtra("tableno", -1));
		tapAt(trial, 625, 517);
		assertTrue(trial.isFinishing());
		return trial;
	}

	@Test
	public void tableTrialPaysItsFeeAndOpensThatTable() {
		prefs().edit().putLong("BALANCE", 60000).commit();
		// Table 0 costs 50000 (60000 to 10000) and sets CASINONUMBER to 0 + 3 = 3.
		started(trial(0), GameScreen.class);
		assertEquals(10000, balance());
		assertEquals(3, prefs().getInt("CASINONUMBER", 0));

		prefs().edit().putLong("BALANCE", 1099999).commit();
		// Table 11 costs 1100000, so 1099999 is refused: a toast, nothing started, and nothing
		// changed.
		assertNull(shadowOf(trial(11)).getNextStartedActivity());
		assertEquals("Not Enough Balance", toast());
		assertEquals(1099999, balance());
		assertEquals(3, prefs().getInt("CASINONUMBER", 0));

		prefs().edit().putLong("BALANCE", 1100000).commit();
		// Exactly 1100000 is enough: the balance drops to 0 and CASINONUMBER becomes 11 + 3 = 14.
		started(trial(11), GameScreen.class);
		assertEquals(0, balance());
		assertEquals(14, prefs().getInt("CASINONUMBER", 0));
	}
}
