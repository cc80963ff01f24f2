/*
 * Looks up the series held in NumberLocatorFragment.mobile and fills the operator and region
 * views, or shows a not-found message and hides the map button. The region read here is kept in a
 * field because the button's listener runs after the cursor is closed. That listener passes the
 * region on to MapActivity as the "region" extra.
 */
package com.jalnenix.mobilelocator;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.progikstech.mobilecallerlocator.R;

/**
 * Shows the operator and the telecom region of the series that NumberLocatorFragment stored in
 * its static fields before starting this screen.
 */
public class DetailsActitity extends Activity {
	String region;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details);
		TextView operatorText = findViewById(R.id.operator);
		TextView regionText = findViewById(R.id.region);
		Button map = findViewById(R.id.show_map);
		((TextView) findViewById(R.id.number)).setText("+" + NumberLocatorFragment.country_code_value + " "
				+ NumberLocatorFragment.mobile);

		DBAdapters ad = new DBAdapters(this);
		ad.open();
		Cursor c = ad.getDetails(NumberLocatorFragment.mobile);
		if (c.moveToFirst()) {
			operatorText.setText(c.getString(0));
			region = c.getString(1);
			regionText.setText(region);
		} else {
			operatorText.setText("This series is not found");
			// Hiding the button means a null region is never handed to MapActivity.
			map.setVisibility(View.GONE);
		}
		c.close();
		ad.close();

		map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DetailsActitity.this, MapActivity.class);
				i.putExtra("region", region);
				startActivity(i);
			}
		});
	}
}
