/*
 * Runs as an unbound background service that keeps the local currency table and reminder flags
 * current. On creation it registers a connectivity receiver, starts a loop thread, and downloads
 * the currency list once on its own thread, broadcasting com.solnevik.update_list when that ends.
 * Each connected network event, through the main-thread handler, and each five-minute loop cycle
 * call updatePrice. That method upserts rates, recomputes every reminder's tip flag and broadcasts
 * com.solnevik.update_data. After each loop cycle, reminders from getAllTipsRemind become a system
 * notification when the app is not live.
 */
package com.solnevik.exchangerate.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.solnevik.exchangerate.ERApplication;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.activity.RemindDetailActivity;
import com.solnevik.exchangerate.bean.Currency;
import com.solnevik.exchangerate.bean.Remind;
import com.solnevik.exchangerate.db.CurrencyDB;
import com.solnevik.exchangerate.db.RemindDB;
import com.solnevik.exchangerate.tools.HttpUtil;
import com.solnevik.exchangerate.tools.ShareUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供后台服务<br>
 * <p>
 * 网络变化下载相关文件（网络货币及多国其币种汇率）<br>
 * 实时对现汇卖出和买入现钞和买入汇率进行提醒 <br>
 * 定时检测 app 是否再前台存活，是-提醒前台更新数据（不修改UI）；否-app 后台提醒
 * </p>
 * 
 */
public class UpdateExchangeRateService extends Service {

	/** 设备上货币数据库 */
	private CurrencyDB mDB;
	/** 设备提醒数据库 */
	private RemindDB mRemindDB;
	/** 货币更新相关线程 */
	private UpdateThread mThreand;
	/** app 刷新的时间间隔 */
	private static final long REFRESH_INTERVAL = 5 * 60 * 1000;
	
	/**
	 * Loop flag for UpdateThread. Each instance of this service has its own, so a service created
	 * again after onDestroy runs its loop. Volatile, so the thread sees stopUpdate's write.
	 */
	private volatile boolean isRun=true;
	
	/**
	 * Its getAppIsLive flag decides whether remindNotification posts anything.
	 */
	private ShareUtil mShare;
	/** 网络变化的监听事件 */
	private NetworkListener mNetworkListener;

	private NotificationManager mNotifyManager;

	private ERApplication mApp;

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = ERApplication.getInstance();
		mDB = mApp.getCurrencyDB();
		mRemindDB=mApp.getRemindDB();
		mShare=mApp.getShareUtil();
		mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		mNetworkListener = new NetworkListener();// 网络变换相关事件
		mThreand = new UpdateThread();// 子线程刷新数据以及提醒消息

		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(mNetworkListener, filter);

		mThreand.start();

		// Runs in parallel with the loop thread, whose first update waits a full interval.
		updateRate();
	}
	
	
	@Override
	public void onDestroy() {
		// Clears the loop flag and interrupts the sleep, then unregisters the receiver registered
		// in onCreate.
		mThreand.stopUpdate();
		unregisterReceiver(mNetworkListener);
		super.onDestroy();
	}

	/**
	 * Created with no looper argument during service construction, so it runs on the main thread;
	 * message 0 therefore moves the network fetch in updatePrice to a new thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				new Thread(new Runnable() {
					@Override
					public void run() {
						updatePrice();
					}
				}).start();

				break;

			default:
				break;
			}
		}
	};

	/**
	 *  更新数据库里的数据以及提醒设置
	 */
	private void updatePrice() {
		
		String result = HttpUtil.Get(this, "http://rates.example/exchangerate/table.json");
		// A failed or null response leaves the database unchanged and sends no broadcast.
		if (!HttpUtil.FAILED.equals(result) && result!=null) {
			try {
				JSONArray ja = new JSONArray(result);
				int len = ja.length();
				for (int i = 0; i < len; i++) {
					JSONObject res = ja.optJSONObject(i);
					String countryCode = res.optString("countryCode");
					Currency c = new Currency(res.optString("country"), countryCode, res.optString("date"), res.optString("time"), res.optString("ratemiddle"), res.optString("xcmc"), res.optString("xcmr"), res.optString("xhmc"), res.optString("xhmr"));
					// Upsert keyed by countryCode: an existing row is updated, otherwise a new one
					// is inserted.
					if (mDB.checkTableHaveData(countryCode)) {
						mDB.updateData(c);
					} else {
						mDB.insertData(c);
					}
				}
				ArrayList<Remind> reminds = mRemindDB.getAllRemind();
				if (reminds!=null && reminds.size()>0) {
					for (int i = 0; i < reminds.size(); i++) {
						boolean newTip=false;
						Remind remind = reminds.get(i);
						String code = remind.getCountryCode();
						String type=remind.getType();
						Currency currency = mDB.getCurrency(code);
						// A currency missing from the table, or a quota or rate that is not a
						// number, such as an empty rate, leaves newTip false.
						if (currency != null) {
							try {
								double quota=Double.parseDouble(remind.getQuotaPrice());
								// Types 1 and 2 compare getmXhmr, while 3 and any other value
								// compare getmXhmc. Types 1 and 3 test rate >= quota; 2 and any
								// other value test rate <= quota. For example, type "1" with quota
								// "6.5" and rate "6.6" sets newTip, while rate "6.4" leaves it
								// false.
								if ("1".equals(type)) {
									double rate=Double.parseDouble(currency.getmXhmr());
									if (rate>=quota) {
										newTip=true;
									}
								}else if ("2".equals(type)) {
									double rate=Double.parseDouble(currency.getmXhmr());
									if (rate<=quota) {
										newTip=true;
									}
								}else if ("3".equals(type)) {
									double rate=Double.parseDouble(currency.getmXhmc());
									if (rate>=quota) {
										newTip=true;
									}
								}else {
									double rate=Double.parseDouble(currency.getmXhmc());
									if (rate<=quota) {
										newTip=true;
									}
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						// Every reminder is rewritten on each run, so a tip set earlier is cleared
						// once its condition no longer holds.
						mRemindDB.updateRemind(new Remind(type, remind.getCountryName(), remind.getCountryCode(), remind.getQuotaPrice(), newTip));
					}
				}
				// Sent after any successful parse, even with no reminders, so listeners refresh
				// after each fetch.
				Intent intent=new Intent("com.solnevik.update_data");
				sendBroadcast(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 *  更新国家货币名单 及各国币种汇率(下载最新汇率表)
	 */
	private void updateRate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The list broadcast is sent after downLoadFile returns, whatever its outcome.
				new HttpUtil().downLoadFile(UpdateExchangeRateService.this, mDB);
				Intent intent = new Intent("com.solnevik.update_list");
				sendBroadcast(intent);
			}
		}).start();
	}

	/** 
	 *   app 外的提醒
	 */
	private void remindNotification(Remind remind) {
		if (!mShare.getAppIsLive()) {
			// Notification id 1 is cancelled and reused, so within one loop cycle each reminder
			// replaces the last and only the final one stays visible.
			mNotifyManager.cancel(1);
			String type = null;
			if ("1".equals(remind.getType())) {
				type = "现汇买入"+"  大于  ";
			}else if ("2".equals(remind.getType())) {
				type = "现汇买入"+"  小于  ";
			}else if ("3".equals(remind.getType())) {
				type = "现汇卖出"+"  大于  ";
			}else {
				type = "现汇卖出"+"  小于  ";
			}
			String text = remind.getCountryName()+remind.getCountryCode()+type+remind.getQuotaPrice();
			Notification notification=new Notification(R.drawable.notify_icon,text,System.currentTimeMillis());
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.flags|=Notification.FLAG_AUTO_CANCEL;
			notification.icon = R.drawable.ic_launcher;
			
			Intent resultIntent = new Intent(this, RemindDetailActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			resultIntent.putExtra("remind", remind);
			resultIntent.putExtra("notify", 0);
			// Request code 0 with FLAG_UPDATE_CURRENT means one pending intent is reused, with its
			// extras replaced by the newest reminder.
			PendingIntent pIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			notification.setLatestEventInfo(mApp, "即时汇率", text, pIntent);
			mNotifyManager.notify(1, notification);
		}
	}

	/**
	 * 网络变化的广播接收处理
	 */
	private class NetworkListener extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// 设备可能没有对应的网络类型，此时为 null
			boolean wifiOn = wifi != null && wifi.isConnectedOrConnecting();
			boolean mobileOn = mobile != null && mobile.isConnectedOrConnecting();
			if (wifiOn || mobileOn) {// 网络已连接
				Intent in = new Intent("com.solnevik.network_success");
				sendBroadcast(in);
				handler.sendEmptyMessage(0);
			}else {
				if (!(wifiOn || mobileOn)) {
					Intent in = new Intent("com.solnevik.network_down");
					sendBroadcast(in);
				}
			}
		}
	}

	/**
	 *  定时刷新数据并发送提醒
	 */
	private class UpdateThread extends Thread {
		@Override
		public void run() {
			super.run();
			while (isRun) {
				try {
					// Sleeps before working, so the first periodic update comes 300000 ms (5 × 60
					// × 1000) after start.
					Thread.sleep(REFRESH_INTERVAL);
					updatePrice();
					ArrayList<Remind> reminds = mRemindDB.getAllTipsRemind();
					if (reminds!=null && reminds.size()>0) {
						for (int i = 0; i < reminds.size(); i++) {
							remindNotification(reminds.get(i));
						}
					}
				} catch (InterruptedException e) {
					// After stopUpdate's interrupt the flag is false, so the loop exits here
					// instead of running another update.
					e.printStackTrace();
				}
			}
		}
		
		/**
		 * 停止子线程
		 */
		public void stopUpdate(){
			// The interrupt ends the current sleep, so the loop stops without another update cycle.
			isRun=false;
			interrupt();
		}
	}
}
