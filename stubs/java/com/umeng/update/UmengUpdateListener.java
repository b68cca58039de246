/* Stand-in for the Umeng update SDK (its service cannot be reached here): answer to an update check. */
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
