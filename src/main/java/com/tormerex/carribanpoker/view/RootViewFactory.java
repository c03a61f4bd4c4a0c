/*
 * Chooses one of four table layouts by gameno modulo 4, so game numbers repeat the same cycle of
 * tables.
 */
package com.tormerex.carribanpoker.view;

import android.content.Context;

public class RootViewFactory {

	public static AbstractRelativeLayout getRootView(int gameno, Context context) {
		AbstractRelativeLayout rootView = null;
		// Java's % keeps the sign, so a negative gameno matches no case and null is returned.
		switch (gameno % 4) {
		case 0:
			rootView = new TabletypeOne(context);
			break;
		case 1:
			rootView = new TabletypeTwo(context);
			break;
		case 2:
			rootView = new TabletypeThree(context);
			break;
		case 3:
			rootView = new TableTypeFour(context);
			break;
		}
		return rootView;
	}

}
