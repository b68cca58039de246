/*
 * Robolectric tests of the conversion tab, its list editor and the list tab, run through the
 * launched app and the local rates server. Each test starts from a fresh MainActivity. Helpers
 * open a tab, read or type in converter rows, fetch list rows and drive the add-currency dialog.
 * The expected figures follow from the served rates, with CNY at 6.90 per USD and ARS at 900.
 */
package com.solnevik.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnevik.exchangerate.activity.EditRMBRateListActivity;
import com.solnevik.exchangerate.activity.MainActivity;
import com.solnevik.exchangerate.activity.RemindManagerActivity;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.dialog.AddConversionDialog;
import com.solnevik.exchangerate.dialog.CheckCurrencyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The conversion tab, its list editor, the list tab. */
@RunWith(RobolectricTestRunner.class)
public class ConversionListTest {

	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() {
		AppDriver.server();
		controller = AppDriver.launch();
		main = controller.get();
	}

	/**
	 * Taps a bottom tab and returns the view of the newest fragment in the manager. That is the
	 * tab just opened only the first time it is shown, which is how each test uses it.
	 */
	private View tab(int radio) {
		((RadioButton) main.findViewById(radio)).performClick();
		AppDriver.settle(100);
		List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
		return fragments.get(fragments.size() - 1).getView();
	}

	private static List<String> prices(ViewGroup rows) {
		List<String> out = new ArrayList<String>();
		// Stops one short of the child count because the last child of the converter rows is the
		// add footer, not a currency row.
		for (int i = 0; i < rows.getChildCount() - 1; i++) {
			out.add(((TextView) rows.getChildAt(i).findViewById(R.id.home_change_item_price)).getText().toString());
		}
		return out;
	}

	private static void type(ViewGroup rows, int row, String amount) {
		((TextView) rows.getChildAt(row).findViewById(R.id.home_change_item_edit)).setText(amount);
	}

	private static View item(ListView list, int position) {
		// A position off screen has no child, so a detached row is built through the adapter
		// instead.
		View child = list.getChildAt(position - list.getFirstVisiblePosition());
		return child != null ? child : list.getAdapter().getView(position, null, list);
	}

	/** Ticks the given rows of the latest AddConversionDialog and closes it with its right button or Back. */
	private static Dialog addThroughDialog(boolean back, int... positions) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof AddConversionDialog && dialog.isShowing());
		AppDriver.settle(100);
		ListView list = (ListView) dialog.findViewById(R.id.check_dialog_select_list);
		// 47 rows: the 52 known currencies minus the five already shown.
		assertEquals(47, list.getAdapter().getCount());
		for (int p : positions) {
			list.performItemClick(item(list, p), p, p);
		}
		if (back) {
			// Back is sent as a down and an up event, the pair a real key press delivers.
			dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else {
			dialog.findViewById(R.id.check_dialog_right).performClick();
		}
		AppDriver.waitFor(() -> !dialog.isShowing());
		AppDriver.settle(100);
		return dialog;
	}

	private static String row(ListView list, int position) {
		return ((TextView) item(list, position).findViewById(R.id.home_list_item_text)).getText().toString();
	}

	@Test
	public void conversionTabConvertsAddsCurrenciesAndFollowsReminders() {
		View tab = tab(R.id.home_change);
		ViewGroup rows = (ViewGroup) tab.findViewById(R.id.change_scroll_ll);
		// Five currency rows plus the footer.
		assertEquals(6, rows.getChildCount());
		assertEquals("AED", ((TextView) rows.getChildAt(1).findViewById(R.id.home_change_item_eng)).getText().toString());
		assertEquals("阿联酋迪拉姆", ((TextView) rows.getChildAt(1).findViewById(R.id.home_change_item_ch)).getText().toString());
		// The first row holds 100 CNY; example: ARS is 100 × 900 / 6.90 = 13043.48.
		assertEquals(Arrays.asList("100.00", "53.22", "13043.48", "22.03", "5.45"), prices(rows));

		type(rows, 0, "50");
		// Typing 50 in the CNY row halves every figure, for instance 50 × 900 / 6.90 = 6521.74.
		assertEquals(Arrays.asList("50.00", "26.61", "6521.74", "11.01", "2.72"), prices(rows));

		// the footer opens the add dialog; BND and CAD (rows 0 and 2 of the 47 not shown) are ticked,
		// and Back closes it once and adds them
		rows.getChildAt(5).performClick();
		addThroughDialog(true, 0, 2);
		// Two rows were added, so the count grows from 6 to 8, and the saved list gains BND and
		// CAD after the first five.
		AppDriver.waitFor(() -> rows.getChildCount() == 8);
		assertEquals(Arrays.asList("CNY", "AED", "ARS", "AUD", "BHD", "BND", "CAD"),
				ERApplication.getInstance().getShareUtil().getRateConversionList());
		assertEquals("CAD", ((TextView) rows.getChildAt(6).findViewById(R.id.home_change_item_eng)).getText().toString());
		assertEquals(Arrays.asList("100.00", "53.22", "13043.48", "22.03", "5.45", "19.57", "19.71"), prices(rows));
		assertEquals(View.GONE, tab.findViewById(R.id.change_wait_pro).getVisibility());

		// the new-reminder dot follows RemindDB on resume; the bell opens the reminder manager
		View dot = tab.findViewById(R.id.title_remind_have_new);
		assertEquals(View.INVISIBLE, dot.getVisibility());
		ERApplication.getInstance().getRemindDB().insertDataToRemindTable(new Remind("1", "美元", "USD", "600", true));
		// Pausing and resuming makes the tab read RemindDB again; a reminder stored with isTip
		// true shows the dot.
		controller.pause().resume();
		assertEquals(View.VISIBLE, dot.getVisibility());
		tab.findViewById(R.id.title_remind_btn_rl).performClick();
		// Opening the manager clears the dot at once, before any resume.
		assertEquals(View.INVISIBLE, dot.getVisibility());
		assertEquals(RemindManagerActivity.class.getName(), AppDriver.next(main).getComponent().getClassName());
		ERApplication.getInstance().getRemindDB().insertDataToRemindTable(new Remind("1", "美元", "USD", "600", false));
		controller.pause().resume();
		// After a second reminder with isTip false, the next resume leaves the dot hidden.
		assertEquals(View.INVISIBLE, dot.getVisibility());
	}

	@Test
	public void editorAddsDeletesSavesAndTheTabRebuilds() {
		View tab = tab(R.id.home_change);
		ViewGroup rows = (ViewGroup) tab.findViewById(R.id.change_scroll_ll);
		tab.findViewById(R.id.title_bar_right).performClick();
		Intent started = AppDriver.next(main);
		assertEquals(EditRMBRateListActivity.class.getName(), started.getComponent().getClassName());
		// flag 1 is the extra the conversion tab passes when it opens the editor.
		assertEquals(1, started.getIntExtra("flag", 0));

		EditRMBRateListActivity edit = Robolectric.buildActivity(EditRMBRateListActivity.class, started).setup().get();
		ListView list = (ListView) edit.findViewById(R.id.edit_rmb_rate_dslv);
		AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		AppDriver.settle(100);
		TextView first = (TextView) item(list, 0).findViewById(R.id.edit_activity_listitem_currency);
		// Each editor row shows the Chinese name and the code on two lines.
		assertEquals("人民币\nCNY", first.getText().toString());

		edit.findViewById(R.id.title_bar_left).performClick();
		// This time the dialog closes with its right button and adds the first of the 47 rows,
		// BND, at the end as position 5.
		addThroughDialog(false, 0);
		AppDriver.waitFor(() -> list.getAdapter().getCount() == 6);
		AppDriver.settle(100);
		assertEquals("文莱元\nBND", ((TextView) item(list, 5).findViewById(R.id.edit_activity_listitem_currency)).getText().toString());

		// delete AED: open the row by its flag, tap the delete area
		item(list, 1).findViewById(R.id.edit_activity_listitem_del_flag).performClick();
		item(list, 1).findViewById(R.id.edit_activity_listitem_del).performClick();
		AppDriver.settle(100);
		assertEquals(5, list.getAdapter().getCount());

		edit.findViewById(R.id.title_bar_right).performClick();
		AppDriver.waitFor(edit::isFinishing);
		List<String> saved = Arrays.asList("CNY", "ARS", "AUD", "BHD", "BND");
		// The saved order is the editor's order with AED removed and BND appended.
		assertEquals(saved, ERApplication.getInstance().getShareUtil().getRateConversionList());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		// The editor ran as its own controller, so its result is handed to MainActivity here; the
		// tab then shows its progress bar until the rows are rebuilt.
		shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.change_wait_pro).getVisibility());
		AppDriver.waitFor(() -> tab.findViewById(R.id.change_wait_pro).getVisibility() == View.GONE);
		for (int i = 0; i < 5; i++) {
			assertEquals(saved.get(i), ((TextView) rows.getChildAt(i).findViewById(R.id.home_change_item_eng)).getText().toString());
		}
		// Five saved currencies plus the footer.
		assertEquals(6, rows.getChildCount());
	}

	@Test
	public void listTabShowsEveryCurrencyInTheBaseChangesBaseAndRefreshes() {
		View tab = tab(R.id.home_list);
		ListView list = (ListView) tab.findViewById(R.id.list_show);
		AppDriver.waitFor(() -> list.getAdapter() != null);
		TextView base = (TextView) tab.findViewById(R.id.list_select_country);
		assertEquals("人民币CNY", base.getText().toString());
		// The list tab shows all 52 currencies, the base itself included, each as the value of 100
		// units in the base.
		assertEquals(52, list.getAdapter().getCount());
		assertEquals("人民币CNY 100 = 100.00CNY", row(list, 0));
		// Row 49 is USD: 100 × 6.90 = 690.00 CNY.
		assertEquals("美元USD 100 = 690.00CNY", row(list, 49));

		base.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CheckCurrencyDialog);
		ListView choices = (ListView) dialog.findViewById(R.id.check_dialog_select_list);
		choices.performItemClick(item(choices, 49), 49, 49);
		AppDriver.waitFor(() -> !dialog.isShowing() && "美元USD".equals(base.getText().toString()));
		assertEquals(52, list.getAdapter().getCount());
		// With USD as the base, 100 CNY = 100 / 6.90 = 14.49 USD.
		assertEquals("人民币CNY 100 = 14.49USD", row(list, 0));
		assertEquals("美元USD 100 = 100.00USD", row(list, 49));

		// a new reference rate, then the broadcast twice at once: the list refreshes in the chosen
		// base, each row once
		HashMap<String, Double> cny = new HashMap<String, Double>();
		cny.put("CNY", 7.25);
		ArrayList<HashMap<String, Double>> rates = new ArrayList<HashMap<String, Double>>();
		rates.add(cny);
		ERApplication.getInstance().getCurrencyDB().updateRateRaferTable(rates);
		main.sendBroadcast(new Intent("com.solnevik.update_list"));
		main.sendBroadcast(new Intent("com.solnevik.update_list"));
		// With CNY at 7.25 per USD, 100 / 7.25 = 13.79 USD; the later count check shows the two
		// broadcasts did not add the rows twice.
		AppDriver.waitFor(() -> row(list, 0).equals("人民币CNY 100 = 13.79USD"));
		AppDriver.settle(300);
		assertEquals(52, list.getAdapter().getCount());
	}

	// Rules the tabs rest on.

	@Test
	public void converterFromAnotherRowKeepsTwoDecimalsAndStopsAtEightDigits() {
		ViewGroup rows = (ViewGroup) tab(R.id.home_change).findViewById(R.id.change_scroll_ll);
		// ARS (900 per USD) typed: every row is amount x rate(row) / rate(ARS)
		type(rows, 2, "12345678");
		List<String> eight = Arrays.asList("94650.20", "50377.22", "12345678.00", "20850.48", "5157.75");
		assertEquals(eight, prices(rows));
		assertFalse("不能输入更多！".equals(ShadowToast.getTextOfLatestToast()));
		// A ninth digit brings the toast and leaves every figure as it was.
		type(rows, 2, "123456789");
		assertEquals("不能输入更多！", ShadowToast.getTextOfLatestToast());
		assertEquals(eight, prices(rows));
		type(rows, 2, "");
		// An empty field counts as zero in every row.
		assertEquals(Arrays.asList("0.00", "0.00", "0.00", "0.00", "0.00"), prices(rows));
	}
}
