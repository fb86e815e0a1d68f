/*
 * Serves as the home screen: three image buttons open the alphabets, counting and colors screens,
 * and a fourth ends the app's process. The options menu repeats the same four choices. Each screen
 * is opened through loadAlphabets, loadCounting or loadColors, which start it by class.
 */
package com.melrivo.android.kidmania;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class KidMania extends Activity {

	private ImageButton btnAlpha, btnCount, btnColor, btnExit;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		btnAlpha = (ImageButton) findViewById(R.id.buttonAlpha);
		btnCount = (ImageButton) findViewById(R.id.buttonCount);
		btnColor = (ImageButton) findViewById(R.id.buttonColor);
		btnExit = (ImageButton) findViewById(R.id.buttonExit);

		btnAlpha.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadAlphabets();
			}
		});
		btnCount.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadCounting();
			}
		});
		btnColor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loadColors();
			}
		});

		// Ends the whole process, not just this screen, so any other open screens of the app end
		// with it.
		btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
		});
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		android.view.MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.kids_menu, menu);
		return true;
	}

	/**
	 * Offers the same choices as the four buttons, matched by menu item id; any other item goes to
	 * the default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item1:
			loadAlphabets();
			return true;
		case R.id.item2:
			loadCounting();
			return true;
		case R.id.item3:
			loadColors();
			return true;
		case R.id.item4:
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * This screen is not finished, so Back from the opened screen returns here.
	 */
	public void loadAlphabets() {

		Intent intn = new Intent(this, AlphabetsActivity.class);
		startActivity(intn);

	}

	public void loadCounting() {

		Intent intn = new Intent(this, CountingActivity.class);
		startActivity(intn);
	}

	public void loadColors() {

		Intent intn = new Intent(this, ColorsActivity.class);
		startActivity(intn);
	}
}
