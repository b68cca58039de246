/*
 * Fetches data over HTTP and turns the downloaded rate file into reference rates. Get and
 * downLoadFile both go through getBytes, which returns null when there is no connected network,
 * when the status is not 200 or when any step throws. downLoadFile saves the body to rates.txt and
 * parses it. It then passes the rates, in the order of country_list_english, through getRateList
 * to CurrencyDB.
 */
package com.solnevik.exchangerate.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.db.CurrencyDB;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络工具：GET 请求、下载最新汇率表
 */
public class HttpUtil {

	/** 失败时返回的结果 */
	public static final String FAILED = "-1";
	/** 最新汇率表：每行 "代码 汇率"，汇率为每 1 美元可兑换的该货币数 */
	private static final String RATE_FILE_URL = "http://rates.example/exchangerate/rates.txt";
	private static final String RATE_FILE = "rates.txt";
	private static final int TIMEOUT = 10 * 1000;

	/**
	 * GET 请求，返回内容；没有网络或请求失败返回 "-1"
	 */
	public static String Get(Context context, String url) {
		byte[] body = getBytes(context, url);
		if (body == null) {
			return FAILED;
		}
		try {
			return new String(body, "UTF-8");
		} catch (Exception e) {
			return FAILED;
		}
	}

	private static byte[] getBytes(Context context, String url) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Checked before any connection is opened, so with no active network the call returns at
		// once instead of waiting out the ten-second timeouts.
		if (info == null || !info.isConnected()) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// getResponseCode connects and sends the request; any status other than 200 yields
			// null, so an error page is treated as a failure.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 第 i 项为 keys[i] -> values[i]
	 */
	public ArrayList<HashMap<String, Double>> getRateList(String[] keys, ArrayList<Double> values) {
		ArrayList<HashMap<String, Double>> rates = new ArrayList<HashMap<String, Double>>();
		// The loop runs over values, so keys must have at least as many entries; each pair becomes
		// its own single-entry map.
		int len = values.size();
		for (int i = 0; i < len; i++) {
			HashMap<String, Double> map = new HashMap<String, Double>();
			map.put(keys[i], values.get(i));
			rates.add(map);
		}
		return rates;
	}

	/**
	 * 下载最新汇率表，存入 files 目录，并更新参考表。下载失败或表中缺少某个货币时参考表不变。
	 */
	public void downLoadFile(Context context, CurrencyDB db) {
		byte[] body = getBytes(context, RATE_FILE_URL);
		if (body == null) {
			return;
		}
		HashMap<String, Double> read = new HashMap<String, Double>();
		try {
			// The raw body is written before parsing, so the file is replaced even when parsing
			// later fails or a currency is missing.
			FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), RATE_FILE));
			out.write(body);
			out.close();
			for (String line : new String(body, "UTF-8").split("\n")) {
				// Lines are trimmed, which also drops a trailing \r, and split on one space. A
				// line with other than two parts is skipped, but a second part that is not a
				// number throws and aborts the whole update. Example: "CNY 6.9" stores CNY -> 6.9.
				String[] pair = line.trim().split(" ");
				if (pair.length == 2) {
					read.put(pair[0], Double.parseDouble(pair[1]));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		String[] keys = context.getResources().getStringArray(R.array.country_list_english);
		ArrayList<Double> values = new ArrayList<Double>();
		for (String key : keys) {
			if (!read.containsKey(key)) {
				return;
			}
			values.add(read.get(key));
		}
		db.updateRateRaferTable(getRateList(keys, values));
	}
}
