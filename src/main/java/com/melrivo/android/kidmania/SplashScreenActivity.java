package com.melrivo.android.kidmania;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// This has to come before setContentView, or requestFeature throws.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setContentView(R.layout.splash);

			Thread welcomeThread = new Thread() {
				int wait = 0;

				@Override
				public void run() {
					try {
						super.run();

						// Waits 3000 ms in 100 ms steps, about 3 seconds.
						while (wait < 3000) {
							sleep(100);
							wait += 100;
						}
					} catch (Exception e) {
						System.out.println("EXc=" + e);
					} finally {
						// Placed in finally so the menu opens even if the wait is interrupted.
						// It opens only if Back has not already closed the splash.
						// finish keeps Back from returning to the splash.
						Intent callmenu = new Intent(
								SplashScreenActivity.this, KidMania.class);
						if (!SplashScreenActivity.this.isFinishing())
							SplashScreenActivity.this.startActivity(callmenu);
						SplashScreenActivity.this.finish();
					}
				}
			};
			welcomeThread.start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
