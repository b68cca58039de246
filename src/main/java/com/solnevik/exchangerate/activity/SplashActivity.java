/*
 * Plays a fade-in splash and then moves on to MainActivity. When the animation ends, a worker
 * thread checks the "first" preferences for the "have" key. If the key is absent, it parses the
 * bundled initial rates, passes them with the English country list to HttpUtil.getRateList, and
 * stores the result in CurrencyDB. It then sets the key so later launches skip this step. Finally
 * the thread messages the handler, which starts MainActivity and finishes the splash on the main
 * thread.
 */
package com.solnevik.exchangerate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.tools.HttpUtil;

import java.util.ArrayList;

public class SplashActivity extends Activity implements AnimationListener {

	private SharedPreferences share;

	private ArrayList<Double> values;
	private String[] keys;
	private CurrencyDB db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		share = getSharedPreferences("first", Context.MODE_PRIVATE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible. setAnim sets show, so the fade and
		// the follow-up thread start only the first time.
		if (show == null)
			setAnim();
	}

	private void setAnim() {
		 show = findViewById(R.id.splash_view);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.xml_fade_in_anim);
		anim.setAnimationListener(this);
		show.startAnimation(anim);
	}

	private void initFistData() {
		db = ERApplication.getInstance().getCurrencyDB();
		values = new ArrayList<Double>();
		keys = getResources().getStringArray(R.array.country_list_english);
		String[] temp = getResources().getStringArray(R.array.init_change_rate);

		int len = temp.length;
		for (int i = 0; i < len; i++) {
			values.add(Double.parseDouble(temp[i]));
		}

		HttpUtil u = new HttpUtil();
		// The keys and the parsed values are passed to getRateList side by side.
		db.insertRateRaferTable(u.getRateList(keys, values));

		// The marker is written only after the insert call returns.
		SharedPreferences.Editor edit = share.edit();
		edit.putString("have", "yes");
		edit.commit();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This runs off the main thread because the first-run seeding does database work
				// and HttpUtil calls.
				if (!share.contains("have")) {
					initFistData();
				}
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	private View show;
	/**
	 * The handler is created on the main thread as the activity is constructed, so handleMessage
	 * runs there and can start activities.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				startActivity(new Intent(SplashActivity.this,MainActivity.class));
				finish();
				break;
			}
		};
	};
}
