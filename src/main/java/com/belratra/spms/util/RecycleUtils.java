package com.belratra.spms.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * 화면에서 빠진 뷰의 메모리 정리
 */
public class RecycleUtils
{
	/**
	 * root 아래 뷰 트리를 돌며 배경/이미지 Drawable 을 떼어 내고 자식 뷰를 제거한다.
	 * AdapterView 는 removeAllViews 를 지원하지 않으므로 자식만 정리한다. null 은 무시한다.
	 */
	public static void recursiveRecycle(View root)
	{
		if (root == null)
			return;

		Drawable background = root.getBackground();
		if (background != null)
		{
			background.setCallback(null);
			root.setBackground(null);
		}

		if (root instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) root;
			int count = group.getChildCount();
			for (int i = 0; i < count; i++)
			{
				recursiveRecycle(group.getChildAt(i));
			}

			if (!(root instanceof AdapterView))
			{
				group.removeAllViews();
			}
		}

		if (root instanceof ImageView)
		{
			ImageView imageView = (ImageView) root;
			Drawable drawable = imageView.getDrawable();
			if (drawable != null)
			{
				drawable.setCallback(null);
			}
			imageView.setImageDrawable(null);
		}
	}
}
