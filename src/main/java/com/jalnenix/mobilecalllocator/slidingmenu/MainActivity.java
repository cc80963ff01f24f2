/*
 * Inflates activity_main on creation; the launcher's behaviour lives in the fragments that layout
 * declares, so this class keeps no state of its own.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.os.Bundle;

import com.progikstech.mobilecallerlocator.R;

/**
 * The launcher: its layout hosts NumberLocatorFragment and, below it, Adfragment.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
