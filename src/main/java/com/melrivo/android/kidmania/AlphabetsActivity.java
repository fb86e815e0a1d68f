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

/**
 * Shows the letters one at a time with a looping sound, driven by the next and back buttons and by
 * horizontal flings. A title image is shown before A and again after Z.
 */
public class AlphabetsActivity extends Activity implements
		GestureDetector.OnGestureListener {
	private ImageView imgButton;
	private ImageView imgButtonBack;
	private ImageView imgButtonShare;
	/** Kept so that onConfigurationChanged can hand them to the re-found buttons. */
	private View.OnClickListener nextListener, backListener, shareListener;

	/**
	 * True after the last step went backwards. Switching direction adds or subtracts 2 from
	 * alphabetId once, and this flag makes sure that happens only on the first step in the new
	 * direction.
	 */
	private boolean isFirstBack = false;

	private ImageView imageViewer;

	/**
	 * Ranges from -1 to 26. 0 stands for the title image and 1 to 26 for A to Z. After a step it
	 * holds the next id to show in that direction, not the one on screen. For example, showing C
	 * forward leaves it at 4.
	 * Showing the title backward leaves it at -1.
	 */
	private int alphabetId;

	private MediaPlayer mp = null;
	private GestureDetector detector = null;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabets);
		
		  RelativeLayout layoutTop = (RelativeLayout) findViewById( R.id.adMobLayout );
	        // Create the adView
	        AdView adView = new AdView( this, AdSize.BANNER, "YOUR_PUBLISHER_ID" );
	        // Add the adView to it
	        layoutTop.addView( adView );
	        // Initiate a generic request to load it with an ad
	        AdRequest request = new AdRequest( );
	        adView.loadAd( request );
		// set gesture listner
		detector = new GestureDetector(this);

		// dyanamic size for lage screen tablet
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight(); // deprecated

		// ht-50 bcoz 50 pixels height for adsense add
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.alphaLayout);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		// Leaves room below the letter area. For example, a screen 800 px high gives 800 - 104 -
		// 50 = 646 px.
		height = height- 104 - 50;  // for adsense
		params.height = height;
		layout.setLayoutParams(params);

		imgButton = (ImageView) findViewById(R.id.imageButton1);
		imgButtonBack = (ImageView) findViewById(R.id.imageButton2);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonSharealpha);
		imageViewer = (ImageView) findViewById(R.id.imgView);

		imageViewer.setImageResource(R.drawable.alphabets);

		// Start on A. The title image is already showing.
		alphabetId = 1;

		mp = new MediaPlayer();
		imgButton.setOnClickListener(nextListener = new View.OnClickListener() {
			public void onClick(View v) {
				// after going back the id is two behind the next letter,
				// so move it forward
				if (isFirstBack) {
					// Worked example: going back from D leaves the id at 2 while C is on screen.
					// Adding 2 makes it 4, so the next press plays D again.
					alphabetId = alphabetId + 2;
					isFirstBack = false;
				}
				playNext();
			}
		});

		imgButtonBack.setOnClickListener(backListener = new View.OnClickListener() {
			public void onClick(View v) {
				// after going forward the id is two ahead of the previous
				// letter, so move it back
				if (!isFirstBack) {
					// Worked example: showing C forward leaves the id at 4. Subtracting 2 makes it
					// 2, so playBack shows B. After Z the id has wrapped to 0, so it counts as 27 and
					// Y is shown. On the title the id is 1 and becomes -1, which matches no case.
					if (alphabetId == 0)
						alphabetId = 27;
					alphabetId = alphabetId - 2;
					isFirstBack = true;
				}
				playBack();
			}
		});

		imgButtonShare.setOnClickListener(shareListener = new View.OnClickListener() {
			public void onClick(View v) {

				Intent msg = new Intent(android.content.Intent.ACTION_SEND);
				// Set the MIME type
				msg.setType("text/plain");
				// EXTRA_EMAIL takes an array of addresses. A single empty entry leaves the
				// recipient for the user to fill in.
				String[] str = {""};
				msg.putExtra(android.content.Intent.EXTRA_EMAIL,str);
				msg.putExtra(android.content.Intent.EXTRA_TEXT,
						"market://search?q=pname:Kids Mania");
				msg.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Kids Mania Application Refferel");
				AlphabetsActivity.this.startActivity(msg);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.kids_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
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
			// Ends the whole process, not just this activity.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		// Rebuilds the layout after a rotation, so the view fields are looked up again below.
		setContentView(R.layout.alphabets);
		// The new layout needs its own ad.
		AdView adView = new AdView( this, AdSize.BANNER, "YOUR_PUBLISHER_ID" );
		((RelativeLayout) findViewById( R.id.adMobLayout )).addView( adView );
		adView.loadAd( new AdRequest( ) );

		// set gesture listner
		detector = new GestureDetector(this);

		// dyanamic size for lage screen tablet
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight(); // deprecated

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.alphaLayout);
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		// Uses a 74 px margin here instead of the 154 px used in onCreate. For example, an 800 px
		// screen gives 726 px.
		height = height - 74;
		params.height = height;
		layout.setLayoutParams(params);

		imgButton = (ImageView) findViewById(R.id.imageButton1);
		imgButtonBack = (ImageView) findViewById(R.id.imageButton2);
		imgButtonShare = (ImageView) findViewById(R.id.imageButtonSharealpha);
		imgButton.setOnClickListener(nextListener);
		imgButtonBack.setOnClickListener(backListener);
		imgButtonShare.setOnClickListener(shareListener);
		imageViewer = (ImageView) findViewById(R.id.imgView);

		// Going forward, the id is one past the letter on screen, so stepping back one and calling
		// playNext shows the same letter again in the new layout. After Z the id has wrapped to 0,
		// so it counts as 27. After a back step the id is one below the letter, so it first moves
		// forward by 2.
		if (isFirstBack) {
			alphabetId = alphabetId + 2;
			isFirstBack = false;
		}
		if (alphabetId == 0)
			alphabetId = 27;
		alphabetId--;
		playNext();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// super is called first so the buttons still get their clicks. Every event then also goes
		// to the gesture detector, and its result is what this method returns.
		super.dispatchTouchEvent(me);
		return detector.onTouchEvent(me);
	}

	public void loadAlphabets() {
		// Starts a new instance of this same screen.
		Intent intent = new Intent(this, AlphabetsActivity.class);
		startActivity(intent);
	}

	public void loadCounting() {
		Intent intent = new Intent(this, CountingActivity.class);
		startActivity(intent);
	}

	public void loadColors() {

		Intent intent = new Intent(this, ColorsActivity.class);
		startActivity(intent);
	}

	/**
	 * Shows the letter for alphabetId, loops its sound, then moves the id forward. Each case
	 * releases the old player before replacing it so two sounds never play at once.
	 */
	public void playNext() {
		switch (alphabetId) {

		// Id 0 shows the title image with no sound, then moves to 1 so the next press plays A.
		case 0:
			// to reset to home screen incase we're at z
			mp.release();
			imageViewer.setImageResource(R.drawable.alphabets);
			incrementAlphabetId();

			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.af);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.a);
			incrementAlphabetId();

			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.bf);
			mp.setLooping(true);
			mp.start();

			imageViewer.setImageResource(R.drawable.b);
			incrementAlphabetId();

			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.cf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.c);
			incrementAlphabetId();

			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.df);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.d);
			incrementAlphabetId();

			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ef);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.e);
			incrementAlphabetId();

			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ff);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.f);
			incrementAlphabetId();

			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.gf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.g);
			incrementAlphabetId();

			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.hf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.h);
			incrementAlphabetId();

			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.f);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.i);
			incrementAlphabetId();

			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.jf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.j);
			incrementAlphabetId();

			break;
		case 11:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.kf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.k);
			incrementAlphabetId();

			break;
		case 12:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.lf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.l);
			incrementAlphabetId();
			break;
		case 13:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.mf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.m);
			incrementAlphabetId();

			break;
		case 14:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.n);
			incrementAlphabetId();

			break;
		case 15:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.of);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.o);
			incrementAlphabetId();

			break;

		case 16:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.pf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.p);
			incrementAlphabetId();

			break;
		case 17:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.qf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.q);
			incrementAlphabetId();

			break;
		case 18:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.rf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.r);
			incrementAlphabetId();

			break;
		case 19:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.sf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.s);
			incrementAlphabetId();

			break;
		case 20:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.tf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.t);
			incrementAlphabetId();

			break;
		case 21:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.uf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.u);
			incrementAlphabetId();

			break;
		case 22:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.vf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.v);
			incrementAlphabetId();

			break;
		case 23:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.wf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.w);
			incrementAlphabetId();

			break;
		case 24:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.xf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.x);
			incrementAlphabetId();

			break;
		case 25:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.yf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.y);
			incrementAlphabetId();

			break;
		case 26:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.zf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.z);
			// After Z the id wraps to 0, so the next forward step shows the title image instead of
			// going past 26.
			alphabetId = 0;

			break;
		}

	}

	/**
	 * Same mapping as playNext but moves the id back, stopping at -1. Case 26 wraps to 0 just like
	 * playNext does.
	 */
	public void playBack() {
		switch (alphabetId) {

		// The title image is shown here with the old player released, so no letter keeps sounding.
		case 0:
			// to reset to home screen incase we're at z
			mp.release();
			imageViewer.setImageResource(R.drawable.alphabets);
			decrementAlphabetId();
			break;
		case 1:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.af);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.a);
			decrementAlphabetId();
			break;
		case 2:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.bf);
			mp.setLooping(true);
			mp.start();

			imageViewer.setImageResource(R.drawable.b);
			decrementAlphabetId();
			break;
		case 3:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.cf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.c);
			decrementAlphabetId();
			break;
		case 4:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.df);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.d);
			decrementAlphabetId();
			break;
		case 5:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ef);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.e);
			decrementAlphabetId();
			break;
		case 6:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.ff);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.f);
			decrementAlphabetId();
			break;
		case 7:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.gf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.g);
			decrementAlphabetId();
			break;
		case 8:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.hf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.h);
			decrementAlphabetId();
			break;
		case 9:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.f);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.i);
			decrementAlphabetId();
			break;
		case 10:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.jf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.j);
			decrementAlphabetId();
			break;
		case 11:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.kf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.k);
			decrementAlphabetId();
			break;
		case 12:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.lf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.l);
			decrementAlphabetId();
			break;
		case 13:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.mf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.m);
			decrementAlphabetId();
			break;
		case 14:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.nf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.n);
			decrementAlphabetId();
			break;
		case 15:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.of);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.o);
			decrementAlphabetId();
			break;

		case 16:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.pf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.p);
			decrementAlphabetId();
			break;
		case 17:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.qf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.q);
			decrementAlphabetId();
			break;
		case 18:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.rf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.r);
			decrementAlphabetId();
			break;
		case 19:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.sf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.s);
			decrementAlphabetId();
			break;
		case 20:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.tf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.t);
			decrementAlphabetId();
			break;
		case 21:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.uf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.u);
			decrementAlphabetId();
			break;
		case 22:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.vf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.v);
			decrementAlphabetId();
			break;
		case 23:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.wf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.w);
			decrementAlphabetId();
			break;
		case 24:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.xf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.x);
			decrementAlphabetId();
			break;
		case 25:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.yf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.y);
			decrementAlphabetId();
			break;
		case 26:
			mp.release();
			mp = MediaPlayer.create(this, R.raw.zf);
			mp.setLooping(true);
			mp.start();
			imageViewer.setImageResource(R.drawable.z);
			alphabetId = 0;
			break;
		}
	}

	/**
	 * Has no upper bound. playNext and playBack wrap at 26 themselves.
	 */
	public void incrementAlphabetId() {
		alphabetId = alphabetId + 1;
	}

	/**
	 * Never goes below -1, which matches no case, so repeated back presses stay on the title image
	 * and the next press adds 2 to reach A.
	 */
	public void decrementAlphabetId() {
		if (alphabetId >= 0) {
			alphabetId = alphabetId - 1;
		}
	}

	public void onResume() {
		super.onResume();
		// resetting
		alphabetId = 1;
		isFirstBack = false;
		imageViewer.setImageResource(R.drawable.alphabets);
	}

	public void onPause() {
		super.onPause();
		// Stops the sound while the activity is not visible.
		mp.release();
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A fling counts only if it is horizontal, covers more than SWIPE_MIN_DISTANCE (120 px),
		// and is faster than SWIPE_THRESHOLD_VELOCITY (200 px/s). A right-to-left fling acts like
		// the next button and left-to-right like the back button, including the ±2 adjustment.
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// right to left swipe
			if (isFirstBack) {
				alphabetId = alphabetId + 2;
				isFirstBack = false;
			}
			playNext();
		} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			// left to right swipe
			if (!isFirstBack) {
				if (alphabetId == 0)
					alphabetId = 27;
				alphabetId = alphabetId - 2;
				isFirstBack = true;
			}
			playBack();

		}

		// Returns false even when a swipe was handled.
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
