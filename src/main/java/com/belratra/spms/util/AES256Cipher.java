/*
 * Encrypts and decrypts strings with AES-256 in CBC mode under one process-wide key. getInstance
 * lazily builds the single instance and derives the key only once. AES_Encode draws a fresh random
 * IV on every call, prepends it to the ciphertext and Base64-encodes the whole without line
 * breaks. AES_Decode splits that IV off again and decrypts the rest. Because the IV is random,
 * encoding the same text twice gives different strings, yet both decode to it.
 */
package com.belratra.spms.util;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 (CBC, PKCS5Padding) 암복호화.
 * 결과 문자열은 Base64(IV 16바이트 + 암호문) 형식이다.
 */
public class AES256Cipher
{
	private static final String KEY_SEED	= "com.belratra.spms";
	private static final int IV_SIZE		= 16;

	/**
	 * volatile is what makes the double-checked locking below publish a fully built instance to
	 * other threads.
	 */
	private static volatile AES256Cipher instance = null;

	private final SecretKeySpec keySpec;
	private final SecureRandom random = new SecureRandom();

	private AES256Cipher() throws GeneralSecurityException
	{
		// 256비트 키: 고정 문자열의 SHA-256
		byte[] key = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(StandardCharsets.UTF_8));
		keySpec = new SecretKeySpec(key, "AES");
	}

	/**
	 * 싱글톤 인스턴스 (처음 호출할 때 키를 준비한다)
	 */
	public static AES256Cipher getInstance()
	{
		if (instance == null)
		{
			synchronized (AES256Cipher.class)
			{
				// The second check, inside the lock, stops two threads that both saw null from
				// each constructing an instance.
				if (instance == null)
				{
					try
					{
						instance = new AES256Cipher();
					}
					catch (GeneralSecurityException e)
					{
						// The checked exception is wrapped so that getInstance needs no throws
						// clause.
						throw new IllegalStateException("AES-256 unavailable", e);
					}
				}
			}
		}
		return instance;
	}

	/**
	 * 평문 -> Base64(IV + 암호문)
	 */
	public String AES_Encode(String str) throws GeneralSecurityException
	{
		byte[] iv = new byte[IV_SIZE];
		random.nextBytes(iv);

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));

		byte[] out = new byte[IV_SIZE + encrypted.length];
		System.arraycopy(iv, 0, out, 0, IV_SIZE);
		System.arraycopy(encrypted, 0, out, IV_SIZE, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	/**
	 * Base64(IV + 암호문) -> 평문.
	 * 이 형식이 아니면 IllegalArgumentException 또는 GeneralSecurityException.
	 */
	public String AES_Decode(String str) throws GeneralSecurityException
	{
		byte[] data = Base64.decode(str, Base64.NO_WRAP);
		// Padding always adds at least one block, so even an empty string encrypts to 16 bytes,
		// and a valid input is at least IV plus one block (32 bytes) and a multiple of 16.
		if (data.length < IV_SIZE * 2 || data.length % IV_SIZE != 0)
			throw new IllegalArgumentException("not an AES256Cipher text");

		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_SIZE)));
		byte[] decrypted = cipher.doFinal(data, IV_SIZE, data.length - IV_SIZE);

		// 복호화 결과가 올바른 UTF-8 이 아니면 우리 형식이 아닌 것으로 본다
		try
		{
			// A strict decoder reports malformed bytes instead of replacing them, which lets a
			// wrong key or foreign input surface as an exception.
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(decrypted)).toString();
		}
		catch (CharacterCodingException e)
		{
			throw new IllegalArgumentException("not an AES256Cipher text");
		}
	}
}
