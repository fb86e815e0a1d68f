/*
 * Exercises the three learning activities through one table of Screen records, so each behaviour
 * test loops over ALL and looks up view ids and expected drawables per screen. What a screen shows
 * is read back as the resource id its ImageView's drawable was created from, and what it plays
 * through the newest MediaPlayer, which the create listener set before each test stores in the
 * player field. Buttons are pressed with performClick, flings are built from down, move and up
 * touch events, and rotation and pause go through an ActivityController. Because player is
 * overwritten on every creation, a check on an older player must first copy it into a local.
 */
package com.melrivo.android.kidmania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The alphabets, counting and colours screens: stepping, flings, share, rotation, pause and the ad. */
@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

	/**
	 * One learning screen: its class, the ids of its views, its title picture and sound (0 for none), its
	 * last two items and its first three.
	 */
	static final class Screen {
		final Class<? extends Activity> type;
		/**
		 * area is the layout whose height the activity sets from the display height; titleSound is
		 * the raw sound looped on the title, or 0 when the title is silent.
		 */
		final int picture, next, back, share, ad, area, title, titleSound;
		/**
		 * last holds the second-to-last and the last item in that order, and first the first three
		 * items; the tests index them directly, so last needs two entries and first at least
		 * three.
		 */
		final int[] last, first;

		Screen(Class<? extends Activity> type, int picture, int next, int back, int share, int ad, int area,
				int title, int titleSound, int[] last, int... first) {
			this.type = type;
			this.title = title;
			this.titleSound = titleSound;
			this.last = last;
			this.first = first;
			this.picture = picture;
			this.next = next;
			this.back = back;
			this.share = share;
			this.ad = ad;
			this.area = area;
		}
	}

	/**
	 * Alphabets has titleSound 0, so its title check only requires that the current player is not
	 * playing.
	 */
	static final Screen ALPHABETS = new Screen(AlphabetsActivity.class, R.id.imgView, R.id.imageButton1,
			R.id.imageButton2, R.id.imageButtonSharealpha, R.id.adMobLayout, R.id.alphaLayout,
			R.drawable.alphabets, 0, new int[] { R.drawable.y, R.drawable.z }, R.drawable.a, R.drawable.b, R.drawable.c);
	static final Screen COUNTING = new Screen(CountingActivity.class, R.id.imgViewCount, R.id.imgButtonCount,
			R.id.imageButtonCount2, R.id.imageButtonShare, R.id.adMobCountLayout, R.id.countLayout,
			R.drawable.counting, R.raw.counting, new int[] { R.drawable.nine, R.drawable.ten }, R.drawable.one, R.drawable.two, R.drawable.three);
	static final Screen COLORS = new Screen(ColorsActivity.class, R.id.imgViewColor, R.id.imgButtonColor,
			R.id.imageButtonColor2, R.id.imageButtonSharecolor, R.id.adMobColorLayout, R.id.colorLayout,
			R.drawable.colors, R.raw.colors1, new int[] { R.drawable.orange, R.drawable.brown }, R.drawable.red, R.drawable.yellow, R.drawable.blue);
	static final Screen[] ALL = { ALPHABETS, COUNTING, COLORS };

	private MediaPlayer player;

	@Before
	public void playRawSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The field follows the newest player, which the assertions treat as the sound now
		// playing.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
	}

	@Test
	public void alphabetsStepFromAToZThenTheTitle() {
		Activity activity = Robolectric.setupActivity(AlphabetsActivity.class);
		int[] letters = { R.drawable.a, R.drawable.b, R.drawable.c, R.drawable.d, R.drawable.e, R.drawable.f,
				R.drawable.g, R.drawable.h, R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.m,
				R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q, R.drawable.r, R.drawable.s, R.drawable.t,
				R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x, R.drawable.y, R.drawable.z };
		// The ninth entry, for i, is R.raw.f; the pattern's name would be the keyword if, which
		// cannot be a field of R.
		int[] sounds = { R.raw.af, R.raw.bf, R.raw.cf, R.raw.df, R.raw.ef, R.raw.ff, R.raw.gf, R.raw.hf, R.raw.f,
				R.raw.jf, R.raw.kf, R.raw.lf, R.raw.mf, R.raw.nf, R.raw.of, R.raw.pf, R.raw.qf, R.raw.rf, R.raw.sf,
				R.raw.tf, R.raw.uf, R.raw.vf, R.raw.wf, R.raw.xf, R.raw.yf, R.raw.zf };
		assertStepsThrough(activity, ALPHABETS, letters, sounds);
	}

	@Test
	public void countingStepsFromOneToTenThenTheIntro() {
		Activity activity = Robolectric.setupActivity(CountingActivity.class);
		int[] numbers = { R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five,
				R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine, R.drawable.ten };
		int[] sounds = { R.raw.one, R.raw.two, R.raw.three, R.raw.four, R.raw.five, R.raw.six, R.raw.seven,
				R.raw.eight, R.raw.nine, R.raw.ten };
		assertStepsThrough(activity, COUNTING, numbers, sounds);
	}

	@Test
	public void colorsStepFromRedToBrownThenTheIntro() {
		Activity activity = Robolectric.setupActivity(ColorsActivity.class);
		int[] colors = { R.drawable.red, R.drawable.yellow, R.drawable.blue, R.drawable.gray, R.drawable.pink,
				R.drawable.purple, R.drawable.green, R.drawable.black, R.drawable.orange, R.drawable.brown };
		int[] sounds = { R.raw.red1, R.raw.yellow1, R.raw.blue1, R.raw.gray1, R.raw.pink1, R.raw.purple1,
				R.raw.green1, R.raw.black1, R.raw.orange1, R.raw.brown1 };
		assertStepsThrough(activity, COLORS, colors, sounds);
	}

	/** Next shows each item with its sound looping, then the title, then the first item again. */
	private void assertStepsThrough(Activity activity, Screen screen, int[] items, int[] sounds) {
		// A freshly set-up screen starts on the title, so the first next shows items[0].
		assertTitle(activity, screen);
		for (int i = 0; i < items.length; i++) {
			press(activity, screen.next);
			assertShows(activity, screen, items[i]);
			assertLooping(sounds[i]);
		}
		// One press past the last item wraps to the title and one more to the first item, so a
		// cycle has items.length + 1 states; for counting that is 11 presses from title back to
		// title.
		press(activity, screen.next);
		assertTitle(activity, screen);
		press(activity, screen.next);
		assertShows(activity, screen, items[0]);
	}

	/** Back after next goes to the previous item (the -2 switch), next after back to the following one (+2). */
	@Test
	public void backAndNextSwitchDirectionOnEveryScreen() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			press(activity, screen.next);
			press(activity, screen.next);
			press(activity, screen.next);
			// Three presses from the title land on first[2], so each later press must move exactly
			// one item in its own direction even right after a change of direction.
			press(activity, screen.back);
			assertShows(activity, screen, screen.first[1]);
			press(activity, screen.back);
			assertShows(activity, screen, screen.first[0]);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[1]);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[2]);
		}
	}

	/** Back stops at the title, and next from there shows the first item; each step frees the old player. */
	@Test
	public void backStopsAtTheTitleAndNextThenShowsTheFirstItem() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			press(activity, screen.back);
			assertTitle(activity, screen);
			press(activity, screen.next);
			// Copied now because the next press creates a new player and overwrites the field.
			MediaPlayer first = player;
			press(activity, screen.back);
			assertTitle(activity, screen);
			// END is the shadow state after release, so going back to the title must release the
			// item's player, not only stop it.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
			// A second back on the title stays there, and next still starts from first[0] rather
			// than from the item left earlier.
			press(activity, screen.back);
			assertTitle(activity, screen);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[0]);
		}
	}

	/** After the last item, back shows the one before it. */
	@Test
	public void backFromTheLastItemShowsTheOneBefore() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			toLast(activity, screen);
			MediaPlayer last = player;
			press(activity, screen.back);
			// The last item's player must be released when stepping back from it.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
			assertShows(activity, screen, screen.last[0]);
			press(activity, screen.next);
			assertShows(activity, screen, screen.last[1]);
		}
	}

	@Test
	public void flingsStepNextAndBackOnEveryScreen() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			// A fling with x falling from 300 to 50 acts as next, so two of them reach first[1];
			// rising from 50 to 300 acts as back.
			fling(activity, 300, 50);
			fling(activity, 300, 50);
			assertShows(activity, screen, screen.first[1]);
			fling(activity, 50, 300);
			assertShows(activity, screen, screen.first[0]);
			// This drag covers only 50 pixels against 250 for the others and must be ignored, so
			// the item stays first[0].
			fling(activity, 300, 250);
			assertShows(activity, screen, screen.first[0]);
		}
	}

	@Test
	public void shareSendsTheMarketSearchOnEveryScreen() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			press(activity, screen.share);
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("text/plain", sent.getType());
			// EXTRA_EMAIL must be an array holding one empty string, not null and not an empty
			// array.
			assertArrayEquals(new String[] { "" }, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
			// The text and subject are compared character for character.
			assertEquals("market://search?q=pname:Kids Mania", sent.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals("Kids Mania Application Refferel", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		}
	}

	@Test
	public void rotationShowsTheSameItemAndSteppingGoesOn() {
		for (Screen screen : ALL) {
			// Keeping the controller lets the test drive configurationChange, pause and resume
			// later, which setupActivity does not allow.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.type).setup();
			Activity activity = controller.get();
			press(activity, screen.next);
			press(activity, screen.next);
			rotate(controller);
			// The same instance means the activity was not recreated, so the later checks run
			// against the live views changed in place.
			assertEquals(activity, controller.get());
			assertShows(activity, screen, screen.first[1]);
			// After a rotation the area is the display height minus 74, against minus 154 at first
			// setup; a 470-pixel display gives 396 here and 316 at start.
			assertEquals(displayHeight(activity) - 74, activity.findViewById(screen.area).getLayoutParams().height);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[2]);
			press(activity, screen.back);
			assertShows(activity, screen, screen.first[1]);
			press(activity, screen.share);
			assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
			// The banner is still the first child of the ad layout after rotation.
			assertTrue(((ViewGroup) activity.findViewById(screen.ad)).getChildAt(0) instanceof AdView);
		}
	}

	/** A rotation after a back step or on the last item shows that item again, and stepping goes on. */
	@Test
	public void rotationAfterABackStepOrOnTheLastItemKeepsThatItem() {
		for (Screen screen : ALL) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.type).setup();
			Activity activity = controller.get();
			press(activity, screen.next);
			press(activity, screen.next);
			press(activity, screen.back);
			rotate(controller);
			// The item shown before the rotation, first[0], is kept, and the next press goes to
			// first[1] as if no rotation had happened.
			assertShows(activity, screen, screen.first[0]);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[1]);
			toLast(activity, screen);
			rotate(controller);
			// Rotating on the last item keeps it, and next from there still wraps to the title.
			assertShows(activity, screen, screen.last[1]);
			press(activity, screen.next);
			assertTitle(activity, screen);
		}
	}

	@Test
	public void pauseSilencesAndResumeRestartsAtTheTitle() {
		for (Screen screen : ALL) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.type).setup();
			Activity activity = controller.get();
			press(activity, screen.next);
			press(activity, screen.next);
			press(activity, screen.back);
			controller.pause();
			// Pausing must release the current player, not merely pause it.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			controller.resume();
			// Resume shows the title whatever item was shown before, and stepping restarts from
			// first[0].
			assertTitle(activity, screen);
			press(activity, screen.next);
			assertShows(activity, screen, screen.first[0]);
		}
	}

	@Test
	public void adBannerIsAddedAndTheLearningAreaSized() {
		for (Screen screen : ALL) {
			Activity activity = Robolectric.setupActivity(screen.type);
			ViewGroup ad = activity.findViewById(screen.ad);
			// Exactly one child, so the banner is added once per setup.
			assertEquals(1, ad.getChildCount());
			assertTrue(ad.getChildAt(0) instanceof AdView);
			assertEquals(displayHeight(activity) - 154, activity.findViewById(screen.area).getLayoutParams().height);
		}
	}

	private static void rotate(ActivityController<? extends Activity> controller) {
		// Copies the current configuration so only orientation differs; any orientation other than
		// landscape, including undefined, becomes landscape.
		Configuration turned = new Configuration(controller.get().getResources().getConfiguration());
		turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
				? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(turned);
	}

	/** Steps forward until the last item shows. */
	private static void toLast(Activity activity, Screen screen) {
		// The 30-press cap ends the loop if last[1] never shows, so the assertion below fails
		// instead of looping forever; 30 exceeds the 27 states of the longest cycle, alphabets.
		for (int i = 0; i < 30 && shown(activity, screen.picture) != screen.last[1]; i++) {
			press(activity, screen.next);
		}
		assertShows(activity, screen, screen.last[1]);
	}

	private void assertTitle(Activity activity, Screen screen) {
		assertShows(activity, screen, screen.title);
		if (screen.titleSound != 0) {
			assertLooping(screen.titleSound);
		} else {
			// Player must already have been created by this point, or this throws a
			// NullPointerException.
			assertFalse(player.isPlaying());
		}
	}

	private static void press(Activity activity, int button) {
		// performClick returns true only when a click listener ran, so this also checks that the
		// button is wired.
		assertTrue(activity.findViewById(button).performClick());
	}

	/** A horizontal fling across the screen, from x1 to x2 in 50 ms. */
	private static void fling(Activity activity, float x1, float x2) {
		// All three events share the down time at y 200; the halfway move gives a speed of 250
		// pixels in 50 ms, 5000 pixels per second, for the default offsets.
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 25, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 200, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x2, 200, 0));
	}

	private static int displayHeight(Activity activity) {
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	private static int shown(Activity activity, int picture) {
		return shadowOf(((ImageView) activity.findViewById(picture)).getDrawable()).getCreatedFromResId();
	}

	private static void assertShows(Activity activity, Screen screen, int drawable) {
		assertEquals(drawable, shown(activity, screen.picture));
	}

	private void assertLooping(int sound) {
		// getSourceResId is the raw resource the player was created from, so a wrong sound fails
		// here before the looping checks.
		assertEquals(sound, shadowOf(player).getSourceResId());
		assertTrue(player.isLooping());
		assertTrue(player.isPlaying());
	}
}
