/*
 * Checks the splash screen against real elapsed time: it starts nothing at first and shows one
 * content view with no action bar, then opens the menu and finishes only after about three
 * seconds, while a back press during the wait must stop the menu from opening.
 */
package com.melrivo.android.kidmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	@Test
	public void opensTheMenuAfterAboutThreeSecondsAndFinishes() throws Exception {
		long start = System.nanoTime();
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		assertNull(splash.getActionBar());
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

		// Real sleeps with looper idling let the delayed start run; the 10-second cap ends the
		// wait if the splash never finishes.
		while (!splash.isFinishing() && System.nanoTime() - start < 10_000_000_000L) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The 2.9-second lower bound rejects a menu opened early.
		assertTrue(System.nanoTime() - start >= 2_900_000_000L);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(KidMania.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheWaitOpensNoMenu() throws Exception {
		SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		splash.onBackPressed();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
