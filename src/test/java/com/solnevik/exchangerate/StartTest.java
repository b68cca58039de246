package com.solnevik.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.solnevik.exchangerate.activity.MainActivity;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.fragment.HomeConversionFragment;
import com.solnevik.exchangerate.fragment.HomeListFragment;
import com.solnevik.exchangerate.fragment.HomeRMBFragment;
import com.solnevik.exchangerate.fragment.HomeSelfFragment;
import com.solnevik.exchangerate.service.UpdateExchangeRateService;
import com.solnevik.exchangerate.tools.CrashHandler;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start, the main screen, the crash log. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		AppDriver.server();
	}

	@Test
	public void splashSeedsReferenceRatesOnceAndOpensMain() {
		AppDriver.launch();
		CurrencyDB db = ERApplication.getInstance().getCurrencyDB();
		assertEquals(6.9, db.getSingleRate("CNY"), 1e-9);
		assertEquals(1.0, db.getSingleRate("USD"), 1e-9);
		assertEquals("美元", db.getCkeyCvalue("USD").get("name"));

		// a second launch keeps what the table holds
		HashMap<String, Double> cny = new HashMap<String, Double>();
		cny.put("CNY", 7.5);
		ArrayList<HashMap<String, Double>> rates = new ArrayList<HashMap<String, Double>>();
		rates.add(cny);
		db.updateRateRaferTable(rates);
		AppDriver.launch();
		assertEquals(7.5, db.getSingleRate("CNY"), 1e-9);
	}

	@Test
	public void mainScreenSwitchesTabsWatchesTheNetworkAndTellsLiveness() {
		ActivityController<MainActivity> controller = AppDriver.launch();
		MainActivity main = controller.get();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateExchangeRateService.class.getName(), service.getComponent().getClassName());
		assertTrue(ERApplication.getInstance().getShareUtil().getAppIsLive());

		assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeRMBFragment);
		((RadioButton) main.findViewById(R.id.home_change)).performClick();
		AppDriver.settle(100);
		assertEquals(2, main.getSupportFragmentManager().getFragments().size());
		assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
		assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof HomeConversionFragment);
		((RadioButton) main.findViewById(R.id.home_rmb)).performClick();
		AppDriver.settle(100);
		assertEquals(2, main.getSupportFragmentManager().getFragments().size());
		assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());

		View network = main.findViewById(R.id.home_check_network);
		main.sendBroadcast(new Intent("com.solnevik.network_down"));
		AppDriver.settle(50);
		assertEquals(View.VISIBLE, network.getVisibility());
		main.sendBroadcast(new Intent("com.solnevik.network_success"));
		AppDriver.settle(50);
		assertEquals(View.GONE, network.getVisibility());

		controller.pause();
		assertFalse(ERApplication.getInstance().getShareUtil().getAppIsLive());
	}

	@Test
	public void turningThePhoneKeepsOneCopyOfEachTabAndShowsTheCheckedOne() {
		ActivityController<MainActivity> controller = AppDriver.launch();
		int[] radios = { R.id.home_rmb, R.id.home_change, R.id.home_list, R.id.home_self };
		Class<?>[] tabs = { HomeRMBFragment.class, HomeConversionFragment.class, HomeListFragment.class, HomeSelfFragment.class };
		for (int turn = 0; turn < 4; turn++) {
			((RadioButton) controller.get().findViewById(radios[turn])).performClick();
			AppDriver.settle(100);
			RuntimeEnvironment.setQualifiers(turn % 2 == 0 ? "+land" : "+port");
			controller.recreate();
			AppDriver.settle(100);
			List<Fragment> added = new ArrayList<Fragment>();
			for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
				if (f != null && f.isAdded()) {
					added.add(f);
				}
			}
			assertEquals(turn + 1, added.size());
			for (int i = 0; i <= turn; i++) {
				int copies = 0;
				for (Fragment f : added) {
					if (tabs[i].isInstance(f)) {
						copies++;
						assertEquals(i != turn, f.isHidden());
					}
				}
				assertEquals(1, copies);
			}
			assertTrue(((RadioButton) controller.get().findViewById(radios[turn])).isChecked());
		}
	}

	@Test
	public void crashIsLoggedThenHandedOn() throws Exception {
		Throwable[] handed = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
		CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
		RuntimeException boom = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
		assertSame(boom, handed[0]);
		File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), CrashHandler.LOG_FILE);
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("RuntimeException: boom"));
	}
}
