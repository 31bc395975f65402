package com.belratra.spms.util;

/**
 * 텍스트 방식 환경설정의 편집 세션.
 * 편집 중인 내용은 버퍼에 모아 두며, 저장에 실패했을 때 EndReady() 로 세션을 끝내고
 * 버퍼를 버린다 (MainActivity 가 환경설정 저장 실패 시 호출).
 */
public class TextPref
{
	private StringBuilder buffer = null;	// 편집 중일 때만 null 이 아님

	/**
	 * 편집 세션을 끝내고 저장하지 않은 내용을 버린다.
	 */
	public void EndReady()
	{
		buffer = null;
	}
}
