/*
 * Gates android.util.Log calls behind one static flag, off by default, so the app's logging can be
 * switched on or off at runtime with setEnable, enable or disable. The int and long overloads turn
 * the value into decimal text and forward it to the String versions, and only those check the flag
 * before writing to logcat.
 */
package com.belratra.spms.util;

/**
 * enabled 값에 따라 출력 여부가 정해지는 android.util.Log 래퍼 클래스
 */
public class Log
{
	/**
	 * Starts false, so nothing reaches logcat until enable or setEnable(true) runs.
	 */
	static boolean enabled = false;

	public static void setEnable(boolean enable)
	{
		enabled = enable;
	}

	public static void enable()
	{
		enabled = true;
	}

	public static void disable()
	{
		enabled = false;
	}

	public static void i(String head, int value)
	{
		i(head, Integer.toString(value));
	}

	public static void i(String head, String value)
	{
		if (enabled)
			android.util.Log.i(head, value);
	}

	public static void d(String head, int value)
	{
		d(head, Integer.toString(value));
	}

	public static void d(String head, String value)
	{
		if (enabled)
			android.util.Log.d(head, value);
	}

	public static void w(String head, int value)
	{
		w(head, Integer.toString(value));
	}

	public static void w(String head, String value)
	{
		if (enabled)
			android.util.Log.w(head, value);
	}

	public static void e(String head, int value)
	{
		e(head, Integer.toString(value));
	}

	public static void e(String head, String value)
	{
		if (enabled)
			android.util.Log.e(head, value);
	}

	/**
	 * The exception is passed on so its stack trace is logged along with the message.
	 */
	public static void e(String head, int value, Exception ex)
	{
		e(head, Integer.toString(value), ex);
	}

	public static void e(String head, String value, Exception ex)
	{
		if (enabled)
			android.util.Log.e(head, value, ex);
	}

	public static void e(String head, long value)
	{
		e(head, Long.toString(value));
	}
}
