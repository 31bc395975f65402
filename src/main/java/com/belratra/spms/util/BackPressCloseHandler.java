package com.belratra.spms.util;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 뒤로가기 두 번으로 종료
 * 첫 번째 누름에는 안내 토스트를 보여주고, 2초 안에 한 번 더 누르면 액티비티를 종료한다.
 */
public class BackPressCloseHandler
{
	private static final long CLOSE_INTERVAL = 2000;

	private long backKeyPressedTime = -1;
	private Toast toast;
	private Activity activity;

	public BackPressCloseHandler(Activity context)
	{
		this.activity = context;
	}

	public void onBackPressed()
	{
		long now = SystemClock.elapsedRealtime();

		if (backKeyPressedTime < 0 || now - backKeyPressedTime > CLOSE_INTERVAL)
		{
			backKeyPressedTime = now;
			showGuide();
			return;
		}

		backKeyPressedTime = -1;
		if (toast != null)
			toast.cancel();
		activity.finish();
	}

	private void showGuide()
	{
		toast = Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
		toast.show();
	}
}
