/*
 * Robolectric tests of the rates tab of MainActivity and of the screens it opens. setUp calls
 * AppDriver.server() and keeps the application's CurrencyDB and ShareUtil. Most tests then call
 * start(), which launches MainActivity and waits for the ViewPager's adapter. page(i) waits until
 * a fragment's view is laid out before returning it. Tests act through clicks, broadcasts, key and
 * touch events, then check views, the stored quotes, share's ordered currency list and Robolectric
 * shadows for toasts, dialogs, popups, SMS and started activities. The last group runs with the
 * server down to check what the tab refuses or keeps.
 */
package com.solnevik.exchangerate;

import static com.solnevik.exchangerate.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.solnevik.exchangerate.activity.EditRMBRateListActivity;
import com.solnevik.exchangerate.activity.InvitationActivity;
import com.solnevik.exchangerate.activity.MainActivity;
import com.solnevik.exchangerate.activity.RemindManagerActivity;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.service.UpdateExchangeRateService;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.DoubleSummaryStatistics;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ratesserver.RatesServer;

/** Rates tab, rate page, trend, a page's reminders, share board, SMS invite, page editor. */
@RunWith(RobolectricTestRunner.class)
public class RatesTabTest {

	private MainActivity main;
	private ViewPager pager;
	/**
	 * The database the app stores quotes in; tests read expected values from it, so they match
	 * whatever the server returned.
	 */
	private CurrencyDB db;
	/**
	 * Holds the ordered list of currency codes that decides which pages the tab shows and in what
	 * order.
	 */
	private ShareUtil share;

	@Before
	public void setUp() {
		AppDriver.server();
		db = ERApplication.getInstance().getCurrencyDB();
		share = ERApplication.getInstance().getShareUtil();
	}

	/**
	 * Until the adapter is set, getAdapter returns null, so waiting for it lets callers count and
	 * build pages.
	 */
	private void start() {
		main = AppDriver.launch().get();
		pager = main.findViewById(R.id.rmb_view_pager);
		AppDriver.waitFor(() -> pager.getAdapter() != null);
	}

	private View page(int i) {
		// Waits for the fragment from getItem to have a view with a positive width, so its
		// children are measured before tests read or click them.
		Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
		AppDriver.waitFor(() -> f.getView() != null && f.getView().getWidth() > 0);
		return f.getView();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Passes the position as both index and id, then settles 50 ms so the click's effects are
	 * visible to the next assertion.
	 */
	private static void tap(AdapterView<?> list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
		AppDriver.settle(50);
	}

	@Test
	public void ratesTabFetchesStoresShowsPagesAndRebuildsOnUpdate() {
		start();
		// The USD buy value that the later reminder test also uses as the current price.
		assertEquals("688.73", db.getCurrency("USD").getmXhmr());
		// Five pages and five indicator dots match the default list, which the editor test reads
		// as USD, EUR, HKD, JPY, GBP.
		assertEquals(5, pager.getAdapter().getCount());
		ViewGroup dots = main.findViewById(R.id.rmb_pager_indicator);
		assertEquals(5, dots.getChildCount());
		assertEquals(View.GONE, main.findViewById(R.id.rmb_init_data_state_ll).getVisibility());
		assertEquals("数据更新成功！", toast());

		// Replacing the stored list and sending update_data must rebuild the pager with two pages,
		// EUR first, and redraw two dots.
		share.setCNYRate(new ArrayList<>(List.of("EUR", "JPY")));
		main.sendBroadcast(new Intent("com.solnevik.update_data"));
		AppDriver.waitFor(() -> pager.getAdapter().getCount() == 2);
		assertEquals(2, dots.getChildCount());
		assertEquals("欧元EUR", text(page(0), R.id.rmb_pager_top_name));
	}

	@Test
	public void ratePageShowsIconNameAndTheFiveValues() {
		start();
		View p = page(0);
		// Reads the ImageView's mResource field by reflection to compare the shown drawable's
		// resource id with b_usd.
		assertEquals(R.drawable.b_usd, (int) ReflectionHelpers.getField(p.findViewById(R.id.rmb_pager_top_icon), "mResource"));
		assertEquals("美元USD", text(p, R.id.rmb_pager_top_name));
		Currency usd = db.getCurrency("USD");
		// The five row labels come from home_1pager_item, and each pairs in order with xhmr, xcmr,
		// xhmc, xcmc and the middle rate.
		String[] labels = main.getResources().getStringArray(R.array.home_1pager_item);
		String[] values = { usd.getmXhmr(), usd.getmXcmr(), usd.getmXhmc(), usd.getmXcmc(), usd.getmRateMiddle() };
		ListView rows = p.findViewById(R.id.rmb_pager_list);
		assertEquals(5, rows.getChildCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(List.of(labels[i], values[i]), texts(rows.getChildAt(i)));
		}
	}

	/**
	 * The trend view fills a four-cell grid and a chart. The mr group button switches both to
	 * another column, goback restores the rates view, and a server error or a quote row with an
	 * empty price ends in the failure toast.
	 */
	@Test
	@Config(qualifiers = "w360dp-h640dp") // a phone on which the grid's two rows fit
	public void trendFillsGridAndChartSwitchesGoesBackAndToastsAFailure() throws Exception {
		start();
		page(0).findViewById(R.id.rmb_trend_btn).performClick();
		AppDriver.settle(50);
		// The trend button swaps the tab to rmb_two_ll, titled with the currency name and code
		// separated by a space.
		assertEquals(View.VISIBLE, main.findViewById(R.id.rmb_two_ll).getVisibility());
		assertEquals("美元 USD", text(main.findViewById(R.id.rmb_two_ll), R.id.pager_2item_title));
		ViewGroup grid = main.findViewById(R.id.pager_2item_gridView);
		// Each of the four cells holds a value and a label, which is why expectedGrid returns
		// eight strings; by then the loading dialog must be closed.
		AppDriver.waitFor(() -> grid.getChildCount() == 4);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Column 5 is the default series and column 3 is the one the mr button selects; in the
		// header written later in this test those are xhmc and xhmr.
		assertEquals(expectedGrid(5), texts(grid));
		View chart = main.findViewById(R.id.pager_2item_chart);
		assertTrue(drawsALine(chart));

		main.findViewById(R.id.pager_2item_group_mr).performClick();
		AppDriver.settle(50);
		assertEquals(expectedGrid(3), texts(grid));
		assertTrue(drawsALine(chart));

		main.findViewById(R.id.pager_2item_goback).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.rmb_one_ll).getVisibility());

		// With the server down, opening the trend again must end in the failure toast.
		AppDriver.serverDown();
		page(0).findViewById(R.id.rmb_trend_btn).performClick();
		AppDriver.waitFor(() -> "数据加载失败！".equals(toast()));

		// a record without a price fails at once, not at the 21 s timeout
		var data = Files.createTempDirectory("rates");
		// Copies rates.txt as is and writes a one-row quotes.csv whose xhmc field is empty.
		Files.copy(Paths.get("stubs/rates/rates.txt"), data.resolve("rates.txt"));
		Files.writeString(data.resolve("quotes.csv"), "date,code,country,xhmr,xcmr,xhmc,xcmc,ratemiddle\n"
				+ "2026/12/01,USD,美元,691.07,685.53,,693.97,691.55\n");
		// Set before startAsProxy and cleared in finally, together with stopping the server, so
		// only this proxy sees the directory.
		System.setProperty("rates.data", data.toString());
		RatesServer noPrice = RatesServer.startAsProxy();
		try {
			// Leaves the trend view and resets toasts, so the wait passes only on a failure toast
			// raised by this tap.
			main.findViewById(R.id.pager_2item_goback).performClick();
			ShadowToast.reset();
			page(0).findViewById(R.id.rmb_trend_btn).performClick();
			AppDriver.waitFor(() -> "数据加载失败！".equals(toast()));
		} finally {
			noPrice.stop();
			System.clearProperty("rates.data");
		}
	}

	/** From a USD column of quotes.csv: highs and lows of the 10 newest days and of the month. */
	private static List<String> expectedGrid(int column) throws Exception {
		// Keeps the USD lines and sorts whole lines in reverse; dates are yyyy/MM/dd, so string
		// order is date order and the newest comes first (2026/12/01 before 2026/11/30). It then
		// parses the given column.
		double[] v = Files.readAllLines(Paths.get("stubs/rates/quotes.csv")).stream().filter(l -> l.contains(",USD,"))
				.sorted(Comparator.reverseOrder()).mapToDouble(l -> Double.parseDouble(l.split(",")[column])).toArray();
		// The first ten values give the 10-day high and low and all values give the month's; fewer
		// than ten USD lines would make Arrays.stream throw.
		DoubleSummaryStatistics ten = Arrays.stream(v, 0, 10).summaryStatistics(), all = Arrays.stream(v).summaryStatistics();
		return List.of(f(ten.getMax()), "10日最高", f(ten.getMin()), "10日最低", f(all.getMax()), "近一月最高值", f(all.getMin()), "近一月最低值");
	}

	private static String f(double d) {
		// Two decimals in the default locale, e.g. 688.7 becomes 688.70, to match the grid text.
		return String.format("%.2f", d);
	}

	/**
	 * Only drawPath is overridden, so the chart counts as drawing a line as soon as it draws any
	 * Path on this canvas.
	 */
	private static boolean drawsALine(View chart) {
		boolean[] line = new boolean[1];
		chart.draw(new Canvas() {
			@Override
			public void drawPath(Path path, Paint paint) {
				line[0] = true;
			}
		});
		return line[0];
	}

	/**
	 * Fills the price field and presses submit; callers then check the toast or the stored
	 * reminder.
	 */
	private static void submit(View form, String price) {
		((TextView) form.findViewById(R.id.remind_in_price)).setText(price);
		form.findViewById(R.id.remind_submit).performClick();
	}

	@Test
	public void remindPanelAddsCheckedPriceEditsAndCloses() {
		start();
		View p = page(0);
		p.findViewById(R.id.rmb_remind_btn).performClick();
		AppDriver.settle(50);
		ViewGroup panel = p.findViewById(R.id.rmb_remind_container);
		assertEquals(View.VISIBLE, panel.getVisibility());
		panel.findViewById(R.id.show_remind_add).performClick();
		AppDriver.settle(50);
		// the form covers the whole panel, its list and + included
		View form = (View) panel.findViewById(R.id.add_remind_title_bar).getParent();
		assertEquals(((View) form.getParent()).getWidth(), form.getWidth());
		assertEquals(((View) form.getParent()).getHeight(), form.getHeight());
		// The form shows the current USD buy value, and a price equal to it is refused with the
		// greater-than toast and stores nothing.
		assertEquals("688.73", text(panel, R.id.remind_curr_value));
		submit(panel, "688.73");
		assertEquals("必须大于当前值！", toast());
		RemindDB reminds = ERApplication.getInstance().getRemindDB();
		assertTrue(reminds.getAllRemind().isEmpty());
		submit(panel, "688.74");
		// One cent above the current value is saved as a type 1 reminder for USD.
		assertEquals("688.74", reminds.getSingleRemind("USD", "1").getQuotaPrice());
		ListView list = panel.findViewById(R.id.show_remind_listView);
		// Waits both for the list row and for remind_submit to vanish, which means saving closed
		// the form.
		AppDriver.waitFor(() -> list.getChildCount() == 1 && panel.findViewById(R.id.remind_submit) == null);
		assertEquals(List.of("现汇买入  大于  ", "688.74"), texts(list.getChildAt(0)));

		// Tapping the row reopens the form for that reminder; submitting changes its price in
		// place, so the table still holds one row.
		tap(list, 0);
		submit(panel, "700");
		assertEquals("提醒修改成功！", toast());
		assertEquals("700", reminds.getSingleRemind("USD", "1").getQuotaPrice());
		assertEquals(1, reminds.getAllRemind().size());

		panel.findViewById(R.id.show_remind_back).performClick();
		AppDriver.waitFor(() -> panel.getVisibility() == View.GONE);
	}

	private AdapterView<?> openShareBoard() {
		page(0).findViewById(R.id.rmb_share_btn).performClick();
		AppDriver.settle(50);
		// The share board is the latest PopupWindow the application shadow recorded; share_items
		// is looked up in its content view.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_items);
	}

	private void setSim(int state) {
		// Sets the shadow SIM state that the SMS target is expected to check.
		shadowOf(main.getSystemService(TelephonyManager.class)).setSimState(state);
	}

	@Test
	public void shareBoardToastsPlatformsAndNeedsASimForSms() {
		start();
		AdapterView<?> targets = openShareBoard();
		PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(board.isShowing());
		// Six targets; tapping row 0 fails with a platform error toast and still closes the board.
		assertEquals(6, targets.getAdapter().getCount());
		tap(targets, 0);
		assertEquals("WEIXIN平台分享失败", toast());
		assertFalse(board.isShowing());

		// Row 4 is the SMS target: without a SIM it toasts and starts no activity.
		setSim(TelephonyManager.SIM_STATE_ABSENT);
		tap(openShareBoard(), 4);
		assertEquals("无卡", toast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The phone's contacts. */
	public static class Contacts extends ContentProvider {
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(columns);
			c.addRow(new Object[] { "王伟", "13800000001" });
			c.addRow(new Object[] { "李娜", "13800000002" });
			return c;
		}

		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Returns the resource id the row's check image was created from, which tells press_true from
	 * press_false.
	 */
	private static int pick(ListView list, int row) {
		return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.invite_image_view)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void inviteListsContactsAndTextsThePickedOne() {
		// Registered before start so the invite screen's contact query reaches Contacts.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		start();
		setSim(TelephonyManager.SIM_STATE_READY);
		tap(openShareBoard(), 4);
		Intent started = AppDriver.next(main);
		assertEquals(InvitationActivity.class.getName(), started.getComponent().getClassName());
		InvitationActivity invite = Robolectric.buildActivity(InvitationActivity.class, started).setup().get();
		ListView list = invite.findViewById(R.id.invitation_list_view);
		AppDriver.waitFor(() -> list.getChildCount() == 2);
		assertEquals(List.of("李娜", "13800000002"), texts(list.getChildAt(1)));

		// With no contact picked, sending is refused and no SMS is recorded.
		invite.findViewById(R.id.sendInviteBt).performClick();
		assertEquals("请选择联系人！", toast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

		assertEquals(R.drawable.press_false, pick(list, 1));
		// Tapping row 1 switches its image to press_true; sending then texts that row's number and
		// finishes the screen.
		tap(list, 1);
		assertEquals(R.drawable.press_true, pick(list, 1));
		invite.findViewById(R.id.sendInviteBt).performClick();
		assertEquals("13800000002", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertTrue(invite.isFinishing());
	}

	/**
	 * The right title-bar button starts the editor with flag 0; the helper returns once the editor
	 * shows rows.
	 */
	private EditRMBRateListActivity openEditor() {
		main.findViewById(R.id.title_bar_right).performClick();
		Intent intent = AppDriver.next(main);
		assertEquals(0, intent.getIntExtra("flag", -1));
		EditRMBRateListActivity edit = Robolectric.buildActivity(EditRMBRateListActivity.class, intent).setup().get();
		AppDriver.waitFor(() -> rows(edit).getChildCount() > 0);
		return edit;
	}

	private static DragSortListView rows(Activity edit) {
		return edit.findViewById(R.id.edit_rmb_rate_dslv);
	}

	private static List<String> codes(Activity edit) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < rows(edit).getChildCount(); i++) {
			// Each row's currency text holds the code on its second line, so the text is split on
			// newline and index 1 is taken.
			out.add(text(rows(edit).getChildAt(i), R.id.edit_activity_listitem_currency).split("\n")[1]);
		}
		return out;
	}

	/**
	 * Deleting takes two clicks: the delete flag reveals the delete button, and that button
	 * removes the row.
	 */
	private static void delete(Activity edit, int row) {
		rows(edit).getChildAt(row).findViewById(R.id.edit_activity_listitem_del_flag).performClick();
		rows(edit).getChildAt(row).findViewById(R.id.edit_activity_listitem_del).performClick();
		AppDriver.settle(50);
	}

	@Test
	public void editorAddsMovesDeletesAndDoneSavesAndRebuildsTab() {
		start();
		EditRMBRateListActivity edit = openEditor();
		assertEquals(List.of("USD", "EUR", "HKD", "JPY", "GBP"), codes(edit));
		for (int i = 0; i < 5; i++) {
			// Each row's inner layout must span the list's full width.
			assertEquals(rows(edit).getWidth(), rows(edit).getChildAt(i).findViewById(R.id.edit_activity_listitem_ll).getWidth());
		}

		// In the editor the left title-bar button opens the dialog for adding currencies.
		edit.findViewById(R.id.title_bar_left).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 完成 before the rows load does nothing; a drag right and back past the press point snaps back
		dialog.findViewById(R.id.check_dialog_right).performClick();
		AppDriver.settle(50);
		View form = dialog.findViewById(R.id.check_dialog_ll);
		// Down at the form's middle, a move 100 px right, a move back to 50 px left of the press
		// point, then up; the left margin must return to 0 and the dialog stay open.
		int x = form.getWidth() / 2;
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, x }, { MotionEvent.ACTION_MOVE, x + 100 }, { MotionEvent.ACTION_MOVE, x - 50 }, { MotionEvent.ACTION_UP, x - 50 } }) {
			form.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 20, 0));
		}
		AppDriver.waitFor(() -> ((ViewGroup.MarginLayoutParams) form.getLayoutParams()).leftMargin == 0);
		assertTrue(dialog.isShowing());
		ListView choices = dialog.findViewById(R.id.check_dialog_select_list);
		AppDriver.waitFor(() -> choices.getChildCount() > 0);
		// The first choice is AUD, which is not in the list yet; picking it and pressing 完成
		// appends it last.
		assertEquals("澳大利亚元 [AUD]", texts(choices.getChildAt(0)).get(0));
		tap(choices, 0);
		dialog.findViewById(R.id.check_dialog_right).performClick();
		AppDriver.waitFor(() -> !dialog.isShowing());
		assertEquals(List.of("USD", "EUR", "HKD", "JPY", "GBP", "AUD"), codes(edit));

		// moveItem brings AUD from index 5 to the top, so deleting row 2 then removes EUR.
		rows(edit).moveItem(5, 0);
		AppDriver.settle(50);
		delete(edit, 2);
		assertEquals(List.of("AUD", "USD", "HKD", "JPY", "GBP"), codes(edit));
		// Edits stay inside the editor until done, so the stored list is unchanged here.
		assertEquals(List.of("USD", "EUR", "HKD", "JPY", "GBP"), share.getCNYRate());
		// a volume key neither closes the editor nor discards its rows
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
		AppDriver.settle(500);
		assertFalse(edit.isFinishing());

		// Done stores the edited list, sets RESULT_OK with ok=yes and finishes the editor.
		edit.findViewById(R.id.title_bar_right).performClick();
		AppDriver.waitFor(edit::isFinishing);
		assertEquals(List.of("AUD", "USD", "HKD", "JPY", "GBP"), share.getCNYRate());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		Intent result = shadowOf(edit).getResultIntent();
		assertEquals("yes", result.getStringExtra("ok"));
		// The result is handed to main explicitly; main then rebuilds the tab with AUD on the
		// first page.
		shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, result);
		AppDriver.settle(50);
		assertEquals("澳大利亚元AUD", text(page(0), R.id.rmb_pager_top_name));
	}

	// The rules the rates tab rests on.

	@Test
	public void withoutRatesTabShowsFailureAndEditAndRemindAddRefuse() {
		// With the server down from launch, the tab shows the init-failure tip and no USD quote is
		// stored. The editor and the reminder manager's add button both refuse with the same toast
		// and start nothing.
		AppDriver.serverDown();
		main = AppDriver.launch().get();
		View tab = main.findViewById(R.id.rmb_one_ll);
		AppDriver.waitFor(() -> main.getString(R.string.init_data_failture).equals(text(tab, R.id.rmb_data_state_tip)));
		assertNull(db.getCurrency("USD"));
		main.findViewById(R.id.title_bar_right).performClick();
		assertEquals("网络数据加载失败，没有可编辑数据！", toast());
		assertNull(shadowOf(main).getNextStartedActivity());

		main.findViewById(R.id.title_remind_btn_rl).performClick();
		RemindManagerActivity manager = Robolectric.buildActivity(RemindManagerActivity.class, AppDriver.next(main)).setup().get();
		// Clears the toast left by main so the check below sees only the manager's refusal.
		ShadowToast.reset();
		manager.findViewById(R.id.title_bar_right).performClick();
		assertEquals("网络数据加载失败，没有可编辑数据！", toast());
		assertNull(shadowOf(manager).getNextStartedActivity());
	}

	@Test
	public void aFailedRefreshKeepsTheStoredQuotes() {
		start();
		AppDriver.serverDown();
		// A fresh service is created to receive the connectivity broadcast; with the server down
		// it still broadcasts network_success, and the stored quote and the five pages remain.
		Robolectric.buildService(UpdateExchangeRateService.class).create();
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppDriver.settle(1000);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "com.solnevik.network_success".equals(i.getAction())));
		assertEquals("688.73", db.getCurrency("USD").getmXhmr());
		assertEquals(5, pager.getAdapter().getCount());
	}

	@Test
	public void editorKeepsOneRowAndBackDiscards() {
		start();
		// Two codes, so the second delete meets the one-row minimum.
		share.setCNYRate(new ArrayList<>(List.of("USD", "EUR")));
		EditRMBRateListActivity edit = openEditor();
		delete(edit, 0);
		assertEquals(List.of("EUR"), codes(edit));
		delete(edit, 0);
		assertEquals("至少添加 一条记录！", toast());
		assertEquals(List.of("EUR"), codes(edit));

		// Back finishes with RESULT_CANCELED and leaves the stored list as it was before the
		// deletes.
		edit.onBackPressed();
		AppDriver.waitFor(edit::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
		assertEquals(List.of("USD", "EUR"), share.getCNYRate());
	}
}
