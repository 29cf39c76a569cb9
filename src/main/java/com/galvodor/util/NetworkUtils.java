/*
 * Reports whether the system has an active network.
 */
package com.galvodor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关功能的工具类
 *
 */
public class NetworkUtils {

	/**
	 * 网络可用判断,注意功能清单中添加权限
	 *
	 * @return 是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo activeInfo = cm.getActiveNetworkInfo();
		if (activeInfo != null) {
			// A network that is still connecting counts as available. A missing service or no
			// active network gives false.
			return activeInfo.isConnectedOrConnecting();
		}
		return false;
	}


}
