/*
 * Drives the main menu and the three learning screens through Robolectric and checks which
 * activity each button or options-menu item starts, reading the started intent from the shadow of
 * the activity that fired it. The exit paths go through assertExits, which swaps in a
 * SecurityManager so System.exit throws instead of stopping the JVM, then restores the old manager
 * and asks ShadowProcess whether this pid was killed. ShadowProcess keeps killed pids across
 * tests, so they are cleared after each test and between screens in the options-menu loop.
 */
package com.melrivo.android.kidmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;
import android.view.Window;

import java.security.Permission;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

/** The main menu's buttons, and the options menu on the main menu and the learning screens. */
@RunWith(RobolectricTestRunner.class)
public class KidManiaTest {

	@Before
	public void playRawSounds() {
		// Every media source gets empty info so the shadow MediaPlayer accepts the raw sounds the
		// screens play; otherwise the shadow throws on a source it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@After
	public void forgetKills() {
		ShadowProcess.clearKilledProcesses();
	}

	@Test
	public void menuButtonsOpenTheThreeScreens() {
		KidMania menu = Robolectric.setupActivity(KidMania.class);
		menu.findViewById(R.id.buttonAlpha).performClick();
		assertStarted(menu, AlphabetsActivity.class);
		menu.findViewById(R.id.buttonCount).performClick();
		assertStarted(menu, CountingActivity.class);
		menu.findViewById(R.id.buttonColor).performClick();
		assertStarted(menu, ColorsActivity.class);
	}

	@Test
	public void exitButtonEndsTheProcess() {
		KidMania menu = Robolectric.setupActivity(KidMania.class);
		assertExits(() -> menu.findViewById(R.id.buttonExit).performClick());
	}

	@Test
	public void optionsMenuOpensEachScreenOrExitsOnEveryScreen() {
		for (Class<? extends Activity> screen : List.of(KidMania.class, AlphabetsActivity.class,
				CountingActivity.class, ColorsActivity.class)) {
			Activity activity = Robolectric.setupActivity(screen);
			Window window = activity.getWindow();
			assertTrue(window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item1, 0));
			assertStarted(activity, AlphabetsActivity.class);
			window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item2, 0);
			assertStarted(activity, CountingActivity.class);
			window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item3, 0);
			assertStarted(activity, ColorsActivity.class);
			assertExits(() -> window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item4, 0));
			// assertExits left this pid marked as killed, so it is cleared to make the next
			// screen's check depend on that screen's own exit item.
			ShadowProcess.clearKilledProcesses();
		}
	}

	static void assertStarted(Activity from, Class<? extends Activity> screen) {
		// getNextStartedActivity removes the intent it returns, so consecutive calls check
		// consecutive starts in order; a step that started nothing yields null and fails here with
		// a NullPointerException.
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/** Runs the action with System.exit turned into an exception, and checks that the process was killed first. */
	static void assertExits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		// checkPermission is emptied so that everything else, including restoring the old manager
		// in finally, is still allowed; only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("System.exit was not called");
		} catch (SecurityException expected) {
			// The message carries the exit status, so this also checks that exit was called with
			// 0.
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
