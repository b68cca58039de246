/*
 * Test helper that launches the app under Robolectric and pumps the main looper while real
 * background threads run. server starts the local rates server once and routes the app's HTTP
 * through it as a proxy, and serverDown points that proxy at a closed port. waitFor, settle and
 * next all loop on the main looper, and launch uses next to follow the splash screen to
 * MainActivity.
 */
package com.solnevik.exchangerate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevik.exchangerate.activity.MainActivity;
import com.solnevik.exchangerate.activity.SplashActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ratesserver.RatesServer;

/** Drives the app as a user would: the rates replacement on loopback, the launcher, the main looper. */
public final class AppDriver {

	private static RatesServer server;

	private AppDriver() {
	}

	/** The rates replacement, reached through http.proxyHost/http.proxyPort. */
	public static synchronized RatesServer server() {
		if (server == null) {
			try {
				server = RatesServer.startAsProxy();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		// The proxy properties are set on every call, not only on first start, so calling server
		// after serverDown routes requests to the server again.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	/** Points the app at a closed port, so every fetch fails. */
	public static void serverDown() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
	}

	/** Runs the main looper (and the clock) until the condition holds, for at most 15 s. */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is wall-clock time. Each pass advances the looper's clock by 50 ms and then
		// sleeps 20 ms of real time so other threads can make progress. Example: a task posted
		// with a 200 ms delay runs by the fourth pass.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One last idle runs any tasks already due once the condition holds.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads and delayed messages run for a while. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		// Because it reuses waitFor, settle also fails when asked to wait longer than 15 s.
		waitFor(() -> System.currentTimeMillis() >= end);
	}

	/** Starts the app from its launcher intent and returns the MainActivity the splash opens. */
	public static ActivityController<MainActivity> launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup drives the splash through create, start and resume, after which next waits for the
		// intent it starts.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		Intent main = next(splash);
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, main).setup();
	}

	/** Waits for the activity to start another and returns that intent. */
	public static Intent next(Activity activity) {
		Intent[] started = new Intent[1];
		// The array lets the lambda store the intent; getNextStartedActivity removes it from the
		// queue, so each intent is returned only once.
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** The shown texts of a view tree, in order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A hidden view skips its whole subtree, so texts under a GONE or INVISIBLE parent are
		// never collected.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
