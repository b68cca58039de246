/*
 * Robolectric tests of reminders: the manager list, the add and detail screens with their price
 * checks, and UpdateExchangeRateService, which downloads reference rates, refreshes quotes on
 * connectivity changes, sets tips and posts notifications. Helpers chain the screens: loaded waits
 * until CAD is stored, manager opens the manager from main's bell, and add and edit open the add
 * and detail screens from it, each built from the Intent the previous screen started. service()
 * registers a receiver that appends each app broadcast to sent, then builds the service;
 * connectivity() sends a change and waits for one more copy of the expected answer. refuseThenSave
 * keeps the shared rule: types 1 and 3 need a price above the current value and 2 and 4 below,
 * with 1 and 2 against the buy value and 3 and 4 against the sell value.
 */
package com.solnevik.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnevik.exchangerate.activity.MainActivity;
import com.solnevik.exchangerate.activity.RemindDetailActivity;
import com.solnevik.exchangerate.activity.RemindManagerActivity;
import com.solnevik.exchangerate.activity.RemindRateActivity;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.service.UpdateExchangeRateService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The reminder manager, adding and editing a reminder, the background service. */
@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

	/**
	 * The four actions the service broadcasts; service() listens for all of them.
	 */
	private static final String LIST = "com.solnevik.update_list", DATA = "com.solnevik.update_data",
			UP = "com.solnevik.network_success", DOWN = "com.solnevik.network_down";
	/**
	 * Toasts for a price that fails the greater-than or the less-than check.
	 */
	private static final String GT = "必须大于当前值！", LT = "必须小于当前值！";
	/**
	 * An instance field, so each test starts empty; each service() call registers one more
	 * receiver, so calling it twice in a test would record every action twice.
	 */
	private final List<String> sent = new ArrayList<String>();

	@Before
	public void setUp() {
		AppDriver.server();
	}

	@Test
	public void managerListsOpensAndSwipesAway() {
		MainActivity main = loaded();
		// Type 1 with its tip set and type 4 without: only the first row shows the new-remind
		// marker.
		reminds().insertDataToRemindTable(new Remind("1", "美元", "USD", "700", true));
		reminds().insertDataToRemindTable(new Remind("4", "欧元", "EUR", "760", false));
		RemindManagerActivity manager = manager(main);
		ListView list = manager.findViewById(R.id.re_manager_list);
		assertEquals(List.of("美元", "USD", "现汇买入  大于 700"), AppDriver.texts(list.getChildAt(0)));
		assertEquals(List.of("欧元", "EUR", "现汇卖出  小于 760"), AppDriver.texts(list.getChildAt(1)));
		assertTrue(list.getChildAt(0).findViewById(R.id.remind_manager_new_remind).isShown());
		assertFalse(list.getChildAt(1).findViewById(R.id.remind_manager_new_remind).isShown());

		// The detail Intent carries the Remind as a serializable extra, and its type identifies
		// the tapped row.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent edit = AppDriver.next(manager);
		opens(RemindDetailActivity.class, edit);
		assertEquals("4", ((Remind) edit.getSerializableExtra("remind")).getType());

		// The first swipe deletes row 0 (USD) and leaves EUR; the second empties the table and
		// shows the empty view.
		swipeAndDelete(list);
		assertEquals(1, list.getCount());
		assertEquals("EUR", reminds().getAllRemind().get(0).getCountryCode());
		swipeAndDelete(list);
		assertTrue(reminds().getAllRemind().isEmpty());
		assertEquals(View.VISIBLE, manager.findViewById(R.id.re_manager_empty).getVisibility());
	}

	@Test
	public void addPicksCurrencyFromPopupAndSavesSellGreater() {
		RemindRateActivity add = add(loaded());
		add.findViewById(R.id.remind_sell_out).performClick();
		add.findViewById(R.id.addremind_select_ll).performClick();
		var pop = shadowOf(ERApplication.getInstance()).getLatestPopupWindow();
		ListView rows = pop.getContentView().findViewById(R.id.popup_addremind_list);
		// Row 1 of the popup is EUR; the click passes a row view from the adapter's getView.
		rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
		assertFalse(pop.isShowing());
		assertEquals("欧元EUR", text(add, R.id.addremind_select_item_text));
		Currency eur = currencies().getCurrency("EUR");
		// the picked currency's price follows the checked side
		assertEquals(eur.getmXhmc(), text(add, R.id.remind_curr_value));
		add.findViewById(R.id.remind_buy_in).performClick();
		assertEquals(eur.getmXhmr(), text(add, R.id.remind_curr_value));
		add.findViewById(R.id.remind_sell_out).performClick();
		// With sell checked and greater as the default side, the saved reminder is type 3.
		refuseThenSave(add, "EUR", "3");
	}

	@Test
	public void editBackClearsTheTipAndANewPriceIsCheckedByType() {
		MainActivity main = loaded();
		reminds().insertDataToRemindTable(new Remind("2", "美元", "USD", "680", true));
		RemindManagerActivity manager = manager(main);
		RemindDetailActivity detail = edit(manager, 0);
		// The detail shows the buy value as a double turned into a String, so the expected text
		// uses Double.toString's form.
		double buy = currencies().getInSoptExchangeValue("USD");
		assertEquals(buy + "", text(detail, R.id.remind_curr_value));
		// Going back finishes without starting anything, clears the tip and keeps the price.
		detail.findViewById(R.id.remind_detail_goback).performClick();
		assertTrue(detail.isFinishing());
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertFalse(reminds().getSingleRemind("USD", "2").isTip());
		assertEquals("680", reminds().getSingleRemind("USD", "2").getQuotaPrice());

		// A new detail screen for the same row then checks type 2: a less-than price against the
		// buy value.
		refuseThenSave(edit(manager, 0), "USD", "2");
	}

	@Test // reference rates at create; quotes and tips on connectivity; no network
	public void serviceDownloadsRatesAndRefreshesOnConnectivity() throws Exception {
		// The first launch fails to load; the server is restored before the service is built, so
		// only the service fetches data.
		AppDriver.serverDown();
		MainActivity main = AppDriver.launch().get();
		String failed = main.getString(R.string.init_data_failture);
		AppDriver.waitFor(() -> AppDriver.texts(main.getWindow().getDecorView()).contains(failed));
		AppDriver.server();
		reminds().insertDataToRemindTable(new Remind("1", "美元", "USD", "600", false));
		service();
		// The service stores the downloaded CNY rate and writes rates.txt beginning with that
		// line, but it stores no quotes yet.
		assertEquals(6.8921, currencies().getSingleRate("CNY"), 1e-9);
		assertTrue(Files.readString(new File(main.getFilesDir(), "rates.txt").toPath()).startsWith("CNY 6.8921"));
		assertFalse(currencies().checkTableHaveData("USD"));

		// With the network up, the change makes the service broadcast network_success, store
		// quotes and set the tip of the type 1 reminder at 600, which the 688.73 buy value
		// exceeds.
		connectivity(DATA);
		assertTrue(sent.contains(UP));
		assertEquals("688.73", currencies().getCurrency("USD").getmXhmr());
		assertTrue(reminds().getSingleRemind("USD", "1").isTip());

		var cm = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both networks are reported down, so the next change is answered with network_down.
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		connectivity(DOWN);

		// destroyed, the service's loop ends; made again, it loops
		int before = updateThreads();
		var again = Robolectric.buildService(UpdateExchangeRateService.class).create();
		assertEquals(before + 1, updateThreads());
		again.destroy();
		AppDriver.waitFor(() -> updateThreads() == before);
		Robolectric.buildService(UpdateExchangeRateService.class).create();
		assertEquals(before + 1, updateThreads());
	}

	/**
	 * Counts live threads whose class name ends in UpdateExchangeRateService$UpdateThread;
	 * creating a service adds one and destroying it ends it.
	 */
	private static int updateThreads() {
		return (int) Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.isAlive() && t.getClass().getName().endsWith("UpdateExchangeRateService$UpdateThread")).count();
	}

	@Test // notifies only while not live; back from the notice opens main
	public void notifiesOnlyWhenNotLiveAndTheNoticeOpensTheEditor() throws Exception {
		var controller = AppDriver.launch();
		Remind remind = new Remind("3", "美元", "USD", "690", true);
		reminds().insertDataToRemindTable(remind);
		UpdateExchangeRateService service = service();
		// remindNotification is private, so it is called by reflection to test its live check
		// directly.
		var notify = UpdateExchangeRateService.class.getDeclaredMethod("remindNotification", Remind.class);
		notify.setAccessible(true);
		var notes = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
		// While main is resumed nothing is posted; after pause, a notification with id 1 appears.
		notify.invoke(service, remind);
		assertTrue(notes.getAllNotifications().isEmpty());

		controller.pause();
		notify.invoke(service, remind);
		var note = notes.getNotification(1);
		// The ticker joins name, code, the type label and the price.
		assertEquals("美元USD现汇卖出  大于  690", note.tickerText.toString());
		// The content intent opens the detail screen with notify=0; its back button then starts
		// MainActivity and clears the tip.
		Intent open = shadowOf(note.contentIntent).getSavedIntent();
		opens(RemindDetailActivity.class, open);
		assertEquals(0, open.getIntExtra("notify", -1));

		var detail = Robolectric.buildActivity(RemindDetailActivity.class, open).setup().get();
		detail.findViewById(R.id.remind_detail_goback).performClick();
		opens(MainActivity.class, AppDriver.next(detail));
		assertFalse(reminds().getSingleRemind("USD", "3").isTip());
	}

	// Rules
	@Test
	public void addChecksBuyLess() {
		RemindRateActivity add = add(loaded());
		add.findViewById(R.id.remind_less_than).performClick();
		refuseThenSave(add, "USD", "2");
	}

	@Test
	public void editChecksBuyGreaterAndSellLess() {
		MainActivity main = loaded();
		reminds().insertDataToRemindTable(new Remind("1", "美元", "USD", "1", false));
		reminds().insertDataToRemindTable(new Remind("4", "美元", "USD", "1", false));
		RemindManagerActivity manager = manager(main);
		// Row 0 is type 1 and row 1 type 4, in insert order, so both sides of the check are
		// covered.
		refuseThenSave(edit(manager, 0), "USD", "1");
		refuseThenSave(edit(manager, 1), "USD", "4");
	}

	@Test
	public void serviceSetsAndClearsEveryTypesTip() {
		loaded();
		double buy = currencies().getInSoptExchangeValue("USD"), sell = currencies().getOutSoptExchangeValue("USD");
		// In the first round every price equals its compared value, which counts as met, so every
		// tip is set (type 1 at buy 688.73). Each price is then moved a cent to the unmet side
		// (688.74 for type 1) and written back with its tip set, and the service must clear all
		// the tips.
		double[] met = {buy, buy, sell, sell}, cent = {0.01, -0.01, 0.01, -0.01};
		for (int t = 1; t <= 4; t++) {
			reminds().insertDataToRemindTable(new Remind("" + t, "美元", "USD", price(met[t - 1]), false));
		}
		// a currency the table lacks is never met, and the others are still checked
		reminds().insertDataToRemindTable(new Remind("1", "某币", "ZZZ", "1", true));
		service();
		for (boolean tip : new boolean[] {true, false}) {
			connectivity(DATA);
			assertFalse(reminds().getSingleRemind("ZZZ", "1").isTip());
			for (int t = 1; t <= 4; t++) {
				assertEquals("type " + t, tip, reminds().getSingleRemind("USD", "" + t).isTip());
				reminds().updateRemind(new Remind("" + t, "美元", "USD", price(met[t - 1] + cent[t - 1]), true));
			}
		}
	}

	@Test
	public void managerRefusesToAddWithoutRates() {
		AppDriver.serverDown();
		RemindManagerActivity manager = manager(AppDriver.launch().get());
		manager.findViewById(R.id.title_bar_right).performClick();
		assertEquals("网络数据加载失败，没有可编辑数据！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(manager).getNextStartedActivity());
	}

	@Test
	public void failedRateDownloadLeavesTheTable() {
		MainActivity main = AppDriver.launch().get();
		AppDriver.serverDown();
		service();
		// Without a successful download the table keeps 6.9 for CNY and no rates.txt is written.
		assertEquals(6.9, currencies().getSingleRate("CNY"), 1e-9);
		assertFalse(new File(main.getFilesDir(), "rates.txt").exists());
	}

	private static RemindDB reminds() {
		return ERApplication.getInstance().getRemindDB();
	}

	private static CurrencyDB currencies() {
		return ERApplication.getInstance().getCurrencyDB();
	}

	/**
	 * Rounds to cents and prints with Double's toString, e.g. 688.73 + 0.01 gives 688.74 and 700
	 * gives 700.0, matching the stored price strings.
	 */
	private static String price(double value) {
		return String.valueOf(Math.round(value * 100) / 100.0);
	}

	private static void opens(Class<?> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static MainActivity loaded() {
		MainActivity main = AppDriver.launch().get();
		// A stored CAD quote is taken as the sign that the quote table is filled.
		AppDriver.waitFor(() -> currencies().checkTableHaveData("CAD"));
		return main;
	}

	/** The bell of the rates tab, the manager's add button, a tap on a manager's row. */
	private static RemindManagerActivity manager(MainActivity main) {
		main.findViewById(R.id.title_remind_btn_rl).performClick();
		// The 100 ms settle lets the new activity load its list before callers use it.
		return settled(Robolectric.buildActivity(RemindManagerActivity.class, AppDriver.next(main)).setup().get());
	}

	private static RemindRateActivity add(MainActivity main) {
		var manager = manager(main);
		manager.findViewById(R.id.title_bar_right).performClick();
		return settled(Robolectric.buildActivity(RemindRateActivity.class, AppDriver.next(manager)).setup().get());
	}

	/**
	 * Clicks the row with its position as the id, then builds the detail screen from the Intent
	 * the manager started.
	 */
	private static RemindDetailActivity edit(RemindManagerActivity manager, int position) {
		ListView list = manager.findViewById(R.id.re_manager_list);
		list.performItemClick(list.getChildAt(position), position, position);
		return Robolectric.buildActivity(RemindDetailActivity.class, AppDriver.next(manager)).setup().get();
	}

	private static <T> T settled(T activity) {
		AppDriver.settle(100);
		return activity;
	}

	private static void submit(Activity activity, String price) {
		((EditText) activity.findViewById(R.id.remind_in_price)).setText(price);
		activity.findViewById(R.id.remind_submit).performClick();
	}

	/** The type's current value itself is refused; a cent past it is saved as the reminder's price. */
	private static void refuseThenSave(Activity activity, String code, String type) {
		// For type 2 on USD, greater is false and now is the buy value: 688.73 is refused with the
		// less-than toast, then 688.72 is saved.
		boolean greater = type.equals("1") || type.equals("3");
		double now = type.compareTo("3") < 0 ? currencies().getInSoptExchangeValue(code) : currencies().getOutSoptExchangeValue(code);
		submit(activity, price(now));
		assertEquals(greater ? GT : LT, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		String past = price(greater ? now + 0.01 : now - 0.01);
		submit(activity, past);
		// A save finishes the screen, and the stored price is the rounded string that was typed.
		assertTrue(activity.isFinishing());
		assertEquals(past, reminds().getSingleRemind(code, type).getQuotaPrice());
	}

	/** Swipes row 0 to the left and taps the delete item of its menu. */
	private static void swipeAndDelete(ListView list) {
		View row = list.getChildAt(0);
		// Starts 20 px inside the list's right edge, at the row's vertical middle, and moves 100
		// px left to open the row's menu.
		float x = list.getWidth() - 20, y = row.getTop() + row.getHeight() / 2f;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? x : x - 100, y, 0));
		}
		((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
		AppDriver.settle(100);
	}

	/** Builds the service (MainActivity only records its start); waits for its rate download. */
	private UpdateExchangeRateService service() {
		// The receiver is registered before the service is created so the update_list broadcast
		// that follows the rate download is not missed.
		IntentFilter filter = new IntentFilter();
		for (String action : new String[] {LIST, DATA, UP, DOWN}) {
			filter.addAction(action);
		}
		ERApplication.getInstance().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				sent.add(intent.getAction());
			}
		}, filter);
		var service = Robolectric.buildService(UpdateExchangeRateService.class).create().get();
		AppDriver.waitFor(() -> sent.contains(LIST));
		return service;
	}

	/** A connectivity change; waits for the service's answer. */
	private void connectivity(String answer) {
		// Counting occurrences instead of checking contains lets the same answer be awaited again,
		// as the tip test does twice with update_data.
		int before = Collections.frequency(sent, answer);
		ERApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppDriver.waitFor(() -> Collections.frequency(sent, answer) > before);
	}
}
