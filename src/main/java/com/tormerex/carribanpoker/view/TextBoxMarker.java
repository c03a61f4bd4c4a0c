package com.tormerex.carribanpoker.view;

import android.content.Context;
import android.widget.TextView;

/**
 * The text view the screens and tables build in code.
 */
public class TextBoxMarker extends TextView {

	public TextBoxMarker(Context context) {
		super(context);
	}
}
