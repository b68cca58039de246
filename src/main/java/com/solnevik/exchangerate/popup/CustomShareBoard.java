/*
 * Shows a full-width popup with a grid of six share targets, each cell drawn by the inner adapter
 * from two parallel arrays. A click logs an analytics event for that target. It then either posts
 * fixed text through the shared Umeng controller or, for the SMS cell, opens the invitation screen
 * when a SIM is present. A finished post shows a toast and dismisses the popup. The caller shows
 * the popup after construction.
 */
package com.solnevik.exchangerate.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.activity.InvitationActivity;

/**
 *	分享工具类
 * 
 */
public class CustomShareBoard extends PopupWindow {
	
	/* 定义分享控制中心 */
	public final static String SHARE_DESCRIPTOR="即时汇率-SolneVik";
	/**
	 * Static, so every board and any other reader of this field share one controller and the share
	 * content last set on it.
	 */
	public static UMSocialService mController = UMServiceFactory.getUMSocialService(SHARE_DESCRIPTOR);
	
	private GridView mGridView;
	private Activity mActivity;
	
	/**
	 * Indexed by grid position together with texts; getCount uses this length, so texts needs at
	 * least as many entries and both must keep the order the click switch expects.
	 */
	private final int[] images = new int[] { R.drawable.umeng_socialize_wechat,
			R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_sina_on,
			R.drawable.umeng_socialize_qzone_on, R.drawable.umeng_socialize_sms_on,
			R.drawable.umeng_socialize_qq_on};
	private final String[] texts=new String[]{"微信","微信朋友圈","新浪微博",
			"QQ空间","短信","QQ好友"};
	private TelephonyManager tm;
	
	public CustomShareBoard(Activity activity){
		super(activity);
		
		this.mActivity=activity;
		
		initView(activity);
		
		tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private void initView(Context context) {
		
		View view=LayoutInflater.from(context).inflate(R.layout.popup_share, null);
		
		mGridView=(GridView)view.findViewById(R.id.share_items);
		mGridView.setAdapter(new MyAdapter());
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Position follows the array order: 0 maps to SHARE_MEDIA.WEIXIN, 4 is the SMS
				// cell and 5 is SHARE_MEDIA.QQ. The event is logged before the share starts,
				// whether or not it succeeds.
				switch (position) {
				case 0:
					MobclickAgent.onEvent(mActivity, "WXFriend");
					performShare(SHARE_MEDIA.WEIXIN);
					break;
				case 1:
					MobclickAgent.onEvent(mActivity, "WXCircle");
					performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
					break;
				case 2:
					MobclickAgent.onEvent(mActivity, "SinaWeibo");
					performShare(SHARE_MEDIA.SINA);
					break;
				case 3:
					MobclickAgent.onEvent(mActivity, "QQZone");
					performShare(SHARE_MEDIA.QZONE);
					break;
				case 4:
					MobclickAgent.onEvent(mActivity, "SMSMessage");
					
					// SMS bypasses the SDK and, unlike the other cells, leaves the popup open.
					performSMSShare();
					
					break;
				case 5:
					MobclickAgent.onEvent(mActivity, "QQFriend");
					performShare(SHARE_MEDIA.QQ);
					break;
				default:
					break;
				}
			}
		});
		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// A non-null background, even an empty bitmap, lets a focusable PopupWindow close on an
		// outside touch or the back key.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}

	
	private void performShare(SHARE_MEDIA platform) {
		
		// Set on the shared controller before every post, so each post carries this text whatever
		// was set on the static controller before.
		mController.setShareContent("即时汇率，最好用最简单的汇率工具；示例软件-ExampleSoft（http://www.examplesoft.example）。");
		
		mController.postShare(mActivity, platform, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				// For example a code of 200 from SHARE_MEDIA.SINA gives the platform name followed
				// by the success text; any other code gives the failure text, and the popup is
				// dismissed either way.
				String showText = platform.toString();
				// 200 表示分享成功
				if (eCode == 200) {
					showText += "平台分享成功";
				} else {
					showText += "平台分享失败";
				}
				Toast.makeText(mActivity, showText, Toast.LENGTH_SHORT).show();
				CustomShareBoard.this.dismiss();
			}
		});
		
	}
	
	private void performSMSShare(){
		// Only an absent SIM shows the toast; any other SIM state, including unknown or locked,
		// opens the invitation screen.
		if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			Toast.makeText(mActivity, "无卡", Toast.LENGTH_SHORT).show();
		} else{
			mActivity.startActivity(new Intent(mActivity,InvitationActivity.class));
		}
	}
	
	
	private class MyAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object getItem(int position) {
			return images[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ViewHoler holder;
			// A recycled cell carries its holder in its tag, so lookups run once per inflated
			// view; icon and label are reset each call because a recycled view may hold another
			// position's values.
			if (convertView == null) {
				holder = new ViewHoler();
				convertView = View.inflate(mActivity, R.layout.share_item, null);
				holder.icon = (TextView) convertView.findViewById(R.id.share_item_id);
				holder.text= (TextView) convertView.findViewById(R.id.share_item_text);
				
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHoler) convertView.getTag();
			}
			
			
			holder.icon.setBackgroundResource(images[position]);
			holder.text.setText(texts[position]);
			
			return convertView;
		}

		class ViewHoler {
			TextView icon;
			TextView text;

		}
	}
	
}
