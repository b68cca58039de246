/*
 * Shows a progress dialog with the given message and gives up after 21 seconds. A background
 * thread started in onCreate polls the clock every 10 ms, and once the limit has passed it posts
 * message 0. The handler for that message dismisses the dialog and shows the timeOut text as a
 * toast. dismiss stops the polling thread, whether the user or the timeout closed the dialog.
 */
package com.solnevik.exchangerate.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class OverrunDialog extends ProgressDialog{

	private LoginOutTimeProcess p;
	private Context context;
	private String timeOut;
	private String message;
	
	public OverrunDialog(Context context,String message,String timeOut) {
		super(context);
		this.context = context;
		this.message = message;
		this.timeOut = timeOut;
	}
	
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case 0:
				// The poller keeps posting every 10 ms until dismiss clears running, so this check
				// keeps later messages from showing the toast again.
				if(OverrunDialog.this.isShowing()){
					OverrunDialog.this.dismiss();
					Toast.makeText(context,timeOut, Toast.LENGTH_SHORT).show();
				}
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setMessage(message);
		p = new LoginOutTimeProcess();
		p.start();
	}
	
	@Override
	public void dismiss() {
		// p is null if dismiss runs before onCreate.
		if(p != null)
			if(p.running)
				p.stop();
		super.dismiss();
	}
	
	class LoginOutTimeProcess implements Runnable {
		public volatile boolean running = false;
		private long startTime = 0l;
		private Thread thread = null;
		
		public void run() {
			while (running) {
				if (System.currentTimeMillis() - startTime > 21000l) {
					handler.sendEmptyMessage(0);
				}
				try {
					Thread.sleep(10);
				} catch (Exception e) {

				}
			}
		}
		
		public void start(){
			thread = new Thread(this);
			running = true;
			startTime = System.currentTimeMillis();
			thread.start();
		}
		
		public void stop(){
			// Clearing the volatile flag lets run leave its loop at its next check, within about
			// 10 ms; the thread is not interrupted.
			running = false;
			thread = null;
			startTime = 0l;
		}
	}
}
