/*
 * Runs a picture-and-sound lesson that steps through a title image and ten colors, looping one
 * sound clip for each. Next and back buttons and horizontal flings move the step. The step is kept
 * in colorId and isFirstBack, which the listeners, the fling handler, playNext, playBack and
 * onConfigurationChanged all read and change. Each step releases the current MediaPlayer before
 * creating the next one. onResume returns the lesson to the title, and the options menu opens
 * other lessons or ends the process.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ColorsActivity extends Activity implements
		GestureDetector.OnGestureListener {

	private ImageView imgButton = null;
	private ImageView imgButtonBack = null;
	private ImageView imgButtonShare = null;
	/** Kept so that onConfigurationChanged can hand them to the re-found buttons. */
	private View.OnClickListener nextListener, backListener, shareListener;
	/**
	 * Index of the item the next forward step will show, 0 to 10, where 0 is the title image and
	 * 10 is brown. After a backward step it holds the index of the item before the one on screen.
	 * That is -1 for the title.
	 */
	private int colorId;
	private ImageView imageViewer;
	/**
	 * True while colorId holds a backward position, so a forward step must first add 2 to reach
	 * the item after the one shown.
	 */
	private boolean isFirstBack = false;
	/**
	 * Only one player is held at a time: every step releases it before assigning a new one, and
	 * onPause releases it.
	 */
	private MediaPlayer mp = null;
	/**
	 * Built with this activity as its listener, so flings reach onFling; dispatchTouchEvent feeds
	 * it every touch.
	 */
	private GestureDetector detector=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colors);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.adMobColorLayout);
		// A banner ad is added to the ad layout and loaded with a default request.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		rl.addView(adView);
		AdRequest request = new com.google.ads.AdRequest();
		adView.loadAd(request);
        detector=new GestureDetector(this);
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		RelativeLayout rlMiddle = (RelativeLayout) findViewById(R.id.colorLayout);
		ViewGroup.LayoutParams rlParams = rlMiddle.getLayoutParams();
		// The middle area is sized to the display height less 154 pixels, so an 800-pixel display
		// gives 646.
		rlParams.height = height - 104 - 50;
		rlMiddle.setLayoutParams(rlParams);
		imgButton = (ImageView) findViewById(R.id.imgButtonColor);
		imgButtonBack = (ImageView) findViewById(R.id.imageButtonColor2);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonSharecolor);
		imageViewer = (ImageView) findViewById(R.id.imgViewColor);
		imageViewer.setImageResource(R.drawable.colors);
		mp = MediaPlayer.create(this, R.raw.colors1);
		mp.setLooping(true);
		mp.start();
		// The title is on screen, so the next forward step starts at 1, which is red.
		colorId = 1;

		// The listener is stored in nextListener as it is set, so onConfigurationChanged can
		// attach it to the rebuilt button.
		imgButton.setOnClickListener(nextListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// After a back step the counter sits one below the shown item, so adding 2 points
				// at the item after it. Example: red shown by a back step leaves 0, so 2 makes
				// yellow next.
				if (isFirstBack) {
					colorId += 2;
					isFirstBack = false;
				}
				playNext();

			}
		});

		// The rightward fling in onFling repeats these same steps.
		imgButtonBack.setOnClickListener(backListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isFirstBack) {
					// Brown shown leaves 0, which counts as 11 so that orange comes next.
					if (colorId == 0)
						colorId = 11;
					// Example: yellow shown leaves 3; subtracting 2 gives 1, so red is shown
					// and the counter drops to 0. The title shown leaves 1, and -1 matches no
					// case, so the title stays.
					colorId -= 2;
					// Set so that further back steps skip the adjustment, since playBack has
					// already lowered the counter by one. Example: red shown leaves 0, so the next
					// back step shows the title.
					isFirstBack = true;
				}
				playBack();

			}
		});
		
		imgButtonShare.setOnClickListener(shareListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Sends plain text with a subject through whichever app the system picks for
				// ACTION_SEND.
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{""});
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "market://search?q=pname:Kids Mania");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Kids Mania Application Refferel");
				startActivity(shareIntent);				
				
			}
		});
	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		// Views such as the buttons still get the touch, but the detector's result is what this
		// method returns.
		super.dispatchTouchEvent(ev);
		return detector.onTouchEvent(ev);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.kids_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {
		case R.id.item1:
			loadAlphabets();
			break;
		case R.id.item2:
			loadCounting();
			break;
		case R.id.item3:
			loadColors();
			break;
		case R.id.item4:
			// Ends the whole process rather than just this screen.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}
		return returnValue;
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A new layout is inflated, so each view reference, listener and the ad must be set up
		// again.
		setContentView(R.layout.colors);
		// The new layout needs its own ad.
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		((RelativeLayout) findViewById(R.id.adMobColorLayout)).addView(adView);
		adView.loadAd(new com.google.ads.AdRequest());
        detector=new GestureDetector(this);
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		RelativeLayout rlMiddle = (RelativeLayout) findViewById(R.id.colorLayout);
		ViewGroup.LayoutParams rlParams = rlMiddle.getLayoutParams();
		// In this layout the middle area is the display height less 74 pixels.
		rlParams.height = height - 74;
		rlMiddle.setLayoutParams(rlParams);
		imgButton = (ImageView) findViewById(R.id.imgButtonColor);
		imgButtonBack = (ImageView) findViewById(R.id.imageButtonColor2);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonSharecolor);
		imgButton.setOnClickListener(nextListener);
		imgButtonBack.setOnClickListener(backListener);
		imgButtonShare.setOnClickListener(shareListener);
		imageViewer = (ImageView) findViewById(R.id.imgViewColor);
		// re-show the current color after the layout was rebuilt
		// after a back step the counter is one below it, and after brown it has wrapped to 0,
		// which counts as 11
		if (isFirstBack) {
			colorId += 2;
			isFirstBack = false;
		}
		if (colorId == 0)
			colorId = 11;
		// Example: yellow shown by forward steps leaves 3, so 2 makes playNext show yellow again
		// and leave 3. Yellow shown by a back step leaves 1; adding 2 and subtracting 1 gives the
		// same 2.
		colorId--;
		playNext();
	}

	public void loadAlphabets() {
		Intent intent = new Intent(this, AlphabetsActivity.class);
		startActivity(intent);
	}

	public void loadCounting() {
		Intent intent = new Intent(this, CountingActivity.class);
		startActivity(intent);
	}

	/**
	 * Starts a new instance of this activity on top of the current one, which opens at the title.
	 */
	public void loadColors() {
		Intent intent = new Intent(this, ColorsActivity.class);
		startActivity(intent);
	}

	/**
	 * Shows the item at colorId and then advances it. After brown, the counter wraps to 0, so
	 * the title follows.
	 */
	public void playNext() {
		// Each case releases the old player before starting the item's sound, so two clips never
		// loop together. Values outside 0 to 10 change nothing.
		switch (colorId) {
		case 0:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.colors1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.colors);
			incrementColorId();
			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.red1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.red);
			incrementColorId();
			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.yellow1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.yellow);
			incrementColorId();
			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.blue1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.blue);
			incrementColorId();
			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.gray1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.gray);
			incrementColorId();
			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.pink1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.pink);
			incrementColorId();
			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.purple1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.purple);
			incrementColorId();
			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.green1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.green);
			incrementColorId();
			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.black1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.black);
			incrementColorId();
			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.orange1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.orange);
			incrementColorId();
			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.brown1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.brown);
			colorId = 0;
			break;
		}

	}

	/**
	 * Shows the item at colorId and then steps back, stopping at -1.
	 */
	public void playBack() {
		// A counter of -1, left after the title is shown, matches no case, so the image, the sound
		// and the counter stay as they are.
		switch (colorId) {
		case 0:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.colors1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.colors);
			decrementColorId();
			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.red1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.red);
			decrementColorId();
			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.yellow1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.yellow);
			decrementColorId();
			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.blue1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.blue);
			decrementColorId();
			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.gray1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.gray);
			decrementColorId();
			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.pink1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.pink);
			decrementColorId();
			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.purple1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.purple);
			decrementColorId();
			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.green1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.green);
			decrementColorId();
			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.black1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.black);
			decrementColorId();
			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.orange1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.orange);
			decrementColorId();
			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(ColorsActivity.this, R.raw.brown1);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.brown);
			// Same wrap as in playNext: brown leaves the counter at 0.
			colorId = 0;
			break;
		}

	}

	public void incrementColorId() {
		colorId++;
	}

	public void decrementColorId() {
		// Keeps the counter from going below -1, which matches no case, so the title stays on
		// repeated backward steps and a forward step adds 2 to reach red.
		if (colorId >= 0)
			colorId--;
	}

	/**
	 * The player is released when the screen leaves the front; onResume creates a new one.
	 */
	public void onPause() {
		super.onPause();
		mp.release();
	}

	/**
	 * Returns to the title each time the activity comes to the front, so coming back from the
	 * share screen or another lesson loses the position. This also runs right after onCreate,
	 * replacing the player made there.
	 */
	public void onResume() {
		super.onResume();
		colorId = 1;
		isFirstBack = false;
		mp.release();
		mp = MediaPlayer.create(ColorsActivity.this, R.raw.colors1);
		mp.setLooping(true);
		mp.start();
		imageViewer.setImageResource(R.drawable.colors);
	}
	
	/**
	 * Pixel distance and pixel-per-second speed limits for the horizontal checks in onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}


	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward fling takes the forward path, the same as the next button. Example: a start
		// at x 400 and an end at x 250 gives 150, which is over 120, so with enough speed it steps
		// forward.
		if(e1.getX()-e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
			if (isFirstBack) {
				colorId += 2;
				isFirstBack = false;
			}
			playNext();
		}else if (e2.getX()-e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY){
			if (!isFirstBack) {
				if (colorId == 0)
					colorId = 11;
				colorId -= 2;
				isFirstBack = true;
			}
			playBack();
		}
		// Returns false whether or not a step was taken.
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
