package com.belratra.spms.util;

/**
 * DB 비밀번호 암호화/복호화 (AES256Cipher 사용)
 * DefineEx.PASSWORD 에는 encode 한 값을 보관하고, 접속할 때 decode 해서 쓴다.
 */
public class Encryption
{
	/**
	 * 평문 -> 암호문. null 은 null, 실패하면 입력을 그대로 돌려준다.
	 */
	public static String encode(String str)
	{
		if (str == null)
			return null;

		try
		{
			return AES256Cipher.getInstance().AES_Encode(str);
		}
		catch (Exception e)
		{
			Log.e("Encryption", "encode : " + e.getMessage());
			return str;
		}
	}

	/**
	 * 암호문 -> 평문. encode 로 만든 값이 아니면 (빈 문자열, 평문, 자리표시 문자열 등)
	 * 입력을 그대로 돌려준다.
	 */
	public static String decode(String str)
	{
		if (str == null || str.isEmpty())
			return str;

		try
		{
			return AES256Cipher.getInstance().AES_Decode(str);
		}
		catch (Exception e)
		{
			return str;
		}
	}
}
