/*
 * Shows an intro screen and the numbers one to ten, each with a looping sound and a picture,
 * stepped through by next and back buttons or by horizontal swipes. Every step goes through
 * playNext or playBack, which pick the item from countingId, release the current player, start a
 * new looping one and then move countingId. The click handlers and onFling share countingId and
 * isFirstBack. They adjust countingId by 2 when the direction changes, because it sits one step
 * beyond the shown item in the direction last travelled. onResume resets to the intro, and
 * onConfigurationChanged rebuilds the views and replays the shown item.
 */
package com.melrivo.android.kidmania;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Registers itself as the gesture listener; only onFling acts, and the other callbacks do nothing.
 */
public class CountingActivity extends Activity implements
		GestureDetector.OnGestureListener {

	private ImageView imgButton, imgButtonBack, imgButtonShare, imageViewer;
	/** Kept so that onConfigurationChanged can hand them to the re-found buttons. */
	private View.OnClickListener nextListener, backListener, shareListener;
	/**
	 * True after a back step and until the next forward step; it tells the handlers that
	 * countingId sits below the shown item rather than above it.
	 */
	private boolean isFirstBack = false;
	/**
	 * Index that the next forward step shows: 0 is the intro, 1 to 10 the numbers. After playNext
	 * it is the shown item plus 1; after playBack it is the shown item minus 1. After ten it is 0.
	 */
	private int countingId;
	/**
	 * The one player for the current item; every step releases it before replacing it, and onPause
	 * releases it too.
	 */
	private MediaPlayer mp = null;

	/**
	 * A swipe counts only when the finger travels more than 120 pixels horizontally and the
	 * horizontal speed passes 200 pixels per second; for example a quick move from x 400 to x 250
	 * covers 150 pixels and is a forward step.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector detector = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.counting);

		// The activity itself is the listener, and dispatchTouchEvent feeds it every touch.
		detector = new GestureDetector(this);

		// Create the adView
		RelativeLayout layout = ((RelativeLayout) findViewById(R.id.adMobCountLayout));
		// A banner view is built in code, placed in the ad container and then filled by a plain
		// request.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		layout.addView(adView);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();
		adView.loadAd(request);

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		int height = d.getHeight();

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.countLayout);
		ViewGroup.LayoutParams params = rl.getLayoutParams();
		// The counting area gets the screen height less a fixed 154 pixels, written as 104 plus
		// 50; onConfigurationChanged subtracts 74 instead.
		params.height = (height - 104 - 50);
		rl.setLayoutParams(params);

		imgButton = (ImageView) findViewById(R.id.imgButtonCount);
		imgButtonBack = (ImageView) findViewById(R.id.imageButtonCount2);
		imageViewer = (ImageView) findViewById(R.id.imgViewCount);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonShare);

		imageViewer.setImageResource(R.drawable.counting);

		// This intro player does not last: onResume runs after onCreate, releases it and sets up
		// the intro again.
		mp = MediaPlayer.create(this, R.raw.counting);
		mp.setLooping(true);
		mp.start();

		// Starting at 1 means the first forward step shows one; onResume sets the same value.
		countingId = 1;
		// If the last step was back, countingId is one below the shown item, so adding 2 makes it
		// one above; for example, showing three with countingId 2 becomes 4, and playNext shows
		// four.
		imgButton.setOnClickListener(nextListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (isFirstBack) {
					countingId += 2;
					isFirstBack = false;
				}
				playNext();
			}
		});

		imgButtonBack.setOnClickListener(backListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Only the first back step after a forward step moves by 2. After ten countingId
				// is 0 and counts as 11, so nine is shown; on the intro it is 1 and becomes -1,
				// which matches no case, so the intro stays.
				if (!isFirstBack) {
					if (countingId == 0)
						countingId = 11;
					// For example, showing five after forward steps gives countingId 6; minus 2 is
					// 4, so playBack shows four and leaves 3.
					countingId -= 2;
					isFirstBack = true;
				}
				playBack();
			}
		});

		imgButtonShare.setOnClickListener(shareListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Sends a plain-text share with an empty recipient list, a store search link as
				// the body and a subject line; Android resolves which app handles it.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				String[] recipients = new String[] { "" };
				share.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
				share.putExtra(android.content.Intent.EXTRA_TEXT,
						"market://search?q=pname:Kids Mania");
				share.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Kids Mania Application Refferel");
				startActivity(share);
			}
		});
	}

	/**
	 * The event goes through the normal view dispatch first, so the buttons still get clicks, and
	 * then to the gesture detector, whose result is what this method returns.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return detector.onTouchEvent(ev);
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		android.view.MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.kids_menu, menu);
		return true;
	}

	/**
	 * Items 1 to 3 open the alphabets, counting and colors screens, and item 4 ends the whole
	 * process rather than just this activity.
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
	 * Rebuilds the screen from the layout, so the view references, the detector, the ad and the
	 * listener bindings must all be made again; the old player keeps playing until playNext
	 * releases it.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setContentView(R.layout.counting);

		detector = new GestureDetector(this);

		// The new layout needs its own ad.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		((RelativeLayout) findViewById(R.id.adMobCountLayout)).addView(adView);
		adView.loadAd(new AdRequest());

		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		int height = d.getHeight();

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.countLayout);
		ViewGroup.LayoutParams params = rl.getLayoutParams();
		params.height = (height - 74);
		rl.setLayoutParams(params);

		imgButton = (ImageView) findViewById(R.id.imgButtonCount);
		imgButtonBack = (ImageView) findViewById(R.id.imageButtonCount2);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonShare);
		imgButton.setOnClickListener(nextListener);
		imgButtonBack.setOnClickListener(backListener);
		imgButtonShare.setOnClickListener(shareListener);
		imageViewer = (ImageView) findViewById(R.id.imgViewCount);

		// Steps back to the shown item and replays it on the new layout. After a back step
		// countingId is one below the shown item, and just after ten it is 0, which counts as 11.
		if (isFirstBack) {
			countingId += 2;
			isFirstBack = false;
		}
		if (countingId == 0)
			countingId = 11;
		// Example: showing four after a back step, countingId 3 becomes 5 and then 4, and playNext
		// shows four again and leaves 5.
		countingId--;
		playNext();
	}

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

	/**
	 * Shows and plays the item that countingId names, then moves it one up so it ends one past the
	 * shown item; a value outside 0 to 10, such as -1, changes nothing. Ten sets countingId to 0
	 * rather than 11, so the next forward step wraps to the intro.
	 */
	public void playNext() {
		switch (countingId) {
		case 0:
			// release stops the old loop and frees it before the field is pointed at a new player.
			mp.release();
			mp = MediaPlayer.create(this, R.raw.counting);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.counting);
			incrementCountingId();
			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.one);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.one);
			incrementCountingId();
			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.two);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.two);
			incrementCountingId();
			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.three);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.three);
			incrementCountingId();
			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.four);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.four);
			incrementCountingId();
			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.five);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.five);
			incrementCountingId();
			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.six);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.six);
			incrementCountingId();
			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.seven);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.seven);
			incrementCountingId();
			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.eight);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.eight);
			incrementCountingId();
			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nine);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.nine);
			incrementCountingId();
			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ten);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.ten);
			countingId = 0;
			break;
		}
	}

	/**
	 * Same as playNext but steps down and never goes below -1. Case 10 also sets countingId to 0.
	 */
	public void playBack() {
		switch (countingId) {
		case 0:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.counting);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.counting);
			decrementCountingId();
			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.one);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.one);
			decrementCountingId();
			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.two);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.two);
			decrementCountingId();
			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.three);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.three);
			decrementCountingId();
			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.four);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.four);
			decrementCountingId();
			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.five);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.five);
			decrementCountingId();
			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.six);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.six);
			decrementCountingId();
			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.seven);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.seven);
			decrementCountingId();
			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.eight);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.eight);
			decrementCountingId();
			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nine);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.nine);
			decrementCountingId();
			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ten);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.ten);
			countingId = 0;
			break;
		}
	}

	/**
	 * Has no upper bound of its own; playNext's case 10 sets 0 instead of calling it.
	 */
	public void incrementCountingId() {
		countingId++;
	}

	/**
	 * The floor at -1, which matches no case, keeps the intro shown on repeated back steps, and a
	 * forward step then adds 2 to reach one.
	 */
	public void decrementCountingId() {
		if (countingId >= 0)
			countingId -= 1;
	}

	/**
	 * Stops and frees the sound whenever this screen leaves the foreground, for example when a
	 * share target or another screen opens.
	 */
	public void onPause() {
		super.onPause();
		mp.release();
	}

	/**
	 * Each return to the foreground restarts at the intro with countingId 1 and forward direction,
	 * so the item shown before the pause is not kept.
	 */
	public void onResume() {
		super.onResume();
		countingId = 1;
		isFirstBack = false;
		mp.release();
		mp = MediaPlayer.create(this, R.raw.counting);
		mp.setLooping(true);
		mp.start();
		imageViewer.setImageResource(R.drawable.counting);
	}

	/**
	 * Right-to-left swipes act like the next button and left-to-right swipes like the back button,
	 * with the same correction by 2. Only the horizontal distance and horizontal speed are tested.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// right to left swipe
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

			if (isFirstBack) {
				countingId += 2;
				isFirstBack = false;
			}
			playNext();

		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

			if (!isFirstBack) {
				if (countingId == 0)
					countingId = 11;
				countingId -= 2;
				isFirstBack = true;
			}
			playBack();
		}
		return false;
	}

	/**
	 * The remaining callbacks take no action, and those returning a boolean report false.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
