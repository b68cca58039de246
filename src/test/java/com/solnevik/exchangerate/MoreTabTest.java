/*
 * Robolectric tests that drive the self tab of MainActivity and the screens its rows open. setUp
 * calls AppDriver.server(), launches MainActivity, clicks the home_self radio button and keeps
 * that tab's ListView in mList. tapRow clicks a row and returns the next started Intent, which a
 * test can check and then use to build the target activity. The first test covers the restore
 * row's dialog and toast, the update row, and leaving during a restore. The other two cover the
 * feedback form, whose replies outlive the activity, and the loaded address and back button of the
 * two about pages.
 */
package com.solnevik.exchangerate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnevik.exchangerate.activity.AboutAppActivity;
import com.solnevik.exchangerate.activity.AboutUsActivity;
import com.solnevik.exchangerate.activity.FeedbackActivity;
import com.solnevik.exchangerate.activity.MainActivity;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The more tab, feedback, the about pages. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

	/**
	 * Kept so the first test can pause, stop and destroy the activity while a restore is still
	 * pending.
	 */
	private ActivityController<MainActivity> mController;
	private MainActivity mMain;
	private ListView mList;

	@Before
	public void setUp() {
		AppDriver.server();
		mController = AppDriver.launch();
		mMain = mController.get();
		((RadioButton) mMain.findViewById(R.id.home_self)).performClick();
		// Lets the tab switch finish before the list is read, so getChildAt returns the laid-out
		// rows.
		AppDriver.settle(100);
		mList = (ListView) mMain.findViewById(R.id.self_list_item);
	}

	/**
	 * Uses the row index as both position and id, then returns what AppDriver.next reports for
	 * mMain; callers treat that as the Intent the row started.
	 */
	private Intent tapRow(int position) {
		mList.performItemClick(mList.getChildAt(position), position, position);
		return AppDriver.next(mMain);
	}

	@Test
	public void moreTabRowsRestoreFeedbackAboutAndUpdate() {
		// Only the first five texts under home_container are compared: the heading, then the four
		// row labels in order.
		assertEquals(Arrays.asList("更多", "恢复采购", "帮助反馈", "关于该App", "检查更新"),
				AppDriver.texts(mMain.findViewById(R.id.home_container)).subList(0, 5));

		mList.performItemClick(mList.getChildAt(0), 0, 0);
		// Row 0 shows a ProgressDialog at once; once the wait sees the completion toast, that
		// dialog must already be dismissed.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		AppDriver.waitFor(() -> "恢复完成！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());

		// Rows 1 and 2 are checked only by the class name of the component they start.
		assertEquals(FeedbackActivity.class.getName(), tapRow(1).getComponent().getClassName());
		assertEquals(AboutAppActivity.class.getName(), tapRow(2).getComponent().getClassName());

		// the update service answers "no update": the tip stays hidden and the next tap says so
		View update = mMain.findViewById(R.id.self_check_update_ll);
		update.performClick();
		assertEquals(View.INVISIBLE, mMain.findViewById(R.id.self_update_tip).getVisibility());
		update.performClick();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

		// the screen left within the two seconds of a restore: no toast and no crash
		mList.performItemClick(mList.getChildAt(0), 0, 0);
		// Clears earlier toasts so the null check below sees only a toast raised after this
		// restore tap.
		ShadowToast.reset();
		// The activity is torn down right after the tap, and the 2500 ms settle outlasts the
		// two-second restore delay named above.
		mController.pause().stop().destroy();
		AppDriver.settle(2500);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsSentAndKeptForTheNextVisit() {
		Intent intent = tapRow(1);
		// Built from the Intent the row started, so the activity gets whatever extras MainActivity
		// put on it.
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
		feedback.findViewById(R.id.fb_send_btn).performClick();
		// An empty content field is refused with a toast, and nothing appears in the reply list.
		assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.fb_send_content)).setText("希望增加更多货币");
		feedback.findViewById(R.id.fb_send_btn).performClick();
		AppDriver.settle(100);
		// After a send, the reply list holds exactly the sent text and the input field is emptied.
		assertEquals(Arrays.asList("希望增加更多货币"), AppDriver.texts(feedback.findViewById(R.id.fb_reply_list)));
		assertEquals("", ((EditText) feedback.findViewById(R.id.fb_send_content)).getText().toString());

		// A second instance built from the same Intent must list the earlier message, so the
		// feedback outlives the first activity.
		FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
		AppDriver.settle(100);
		assertEquals(Arrays.asList("希望增加更多货币"), AppDriver.texts(again.findViewById(R.id.fb_reply_list)));
	}

	@Test
	public void aboutPagesLoadTheirSiteAndGoBack() {
		// Both pages add today's date as a query parameter, so the expected addresses are built
		// from LocalDate.now().
		String date = "?date=" + LocalDate.now();
		AboutAppActivity app = Robolectric.buildActivity(AboutAppActivity.class, tapRow(2)).setup().get();
		assertEquals("http://www.vendor.example/about/jishihuilv/ipindex-b.html" + date,
				shadowOf((WebView) app.findViewById(R.id.about_app_web)).getLastLoadedUrl());
		assertEquals(app.getString(R.string.about_app_title), ((TextView) app.findViewById(R.id.title_bar_middle)).getText().toString());
		app.findViewById(R.id.title_bar_left).performClick();
		// The left title-bar button finishes the page rather than starting another activity.
		assertTrue(app.isFinishing());

		// Built without an Intent because no row of this tab is used to reach it here.
		AboutUsActivity us = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("http://www.vendor.example/about/normal/ipindex-b.html" + date,
				shadowOf((WebView) us.findViewById(R.id.about_us_web)).getLastLoadedUrl());
		us.findViewById(R.id.title_bar_left).performClick();
		assertTrue(us.isFinishing());
	}
}
