/*
 * Same structure as the about-app screen, but with a different layout, title and remote page. It
 * shows a screen without a title bar with its own title row, where the left label finishes the
 * activity. A WebView loads the page while a progress bar shows. The URL has today's yyyy-MM-dd
 * date appended, formatted with the China locale.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnevik.exchangerate.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AboutUsActivity extends Activity{
	private TextView mLeft;
	private TextView mMiddle;
	private WebView mSiteWeb;
	private ProgressBar mPro;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, or the feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about_us);
		init();
	}

	private void init() {
		mLeft = (TextView) findViewById(R.id.title_bar_left);
		mMiddle = (TextView) findViewById(R.id.title_bar_middle);
		mSiteWeb = (WebView) findViewById(R.id.about_us_web);
		mPro = (ProgressBar) findViewById(R.id.about_us_progress);
		
		mLeft.setText(R.string.returned);
		mMiddle.setText(R.string.about_us_title);
		mLeft.setVisibility(View.VISIBLE);
		mMiddle.setVisibility(View.VISIBLE);
		
		mLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutUsActivity.this.finish();
			}
		});
		setLoadWeb();
	}
	private void setLoadWeb() {
		mSiteWeb.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL ourselves keeps navigation in this view
				// rather than in an external browser.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Hidden after the first page and after any later one; it is never made visible
				// again here.
				mPro.setVisibility(View.GONE);
			}
		});
		// The query date is computed once, when this method runs, not on later link loads.
		mSiteWeb.loadUrl("http://www.vendor.example/about/normal/ipindex-b.html?date="
				+ new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
		mSiteWeb.reload();
	}
}
