/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, keyed by a 16-character
 * string taken as its UTF-8 bytes. encryptToBase64 runs encryptBytes with encryptKey and
 * Base64-encodes the result without line breaks, and decryptFromBase64 reverses this with
 * decryptKey. The keys are public static fields read at each call, so they must hold 16-character
 * values before the Base64 methods can produce real output.
 */
package com.elrira.library.network;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	public static String encryptKey = "";
	public static String decryptKey = "";
	public static String SECRET_KEY = "";

	/**
	 * Returns null instead of throwing when pwd is null or not 16 characters, or when any cipher
	 * step fails. The length test counts chars, so a non-ASCII key encodes to more bytes. AES
	 * accepts only 16, 24 or 32 key bytes; other sizes end in a caught InvalidKeyException. PKCS5
	 * padding always adds 1 to 16 bytes, so 5 bytes of UTF-8 give 16 bytes of output and 16 give
	 * 32.
	 */
	public static byte[] encryptBytes(String content, String pwd) {
		byte[] result = null;
		try {
			if (pwd == null || pwd.length() != 16) {
				System.out.print("");
				return result;
			}
			byte[] raw = pwd.getBytes("utf-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			result = cipher.doFinal(content.getBytes("utf-8"));
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] decryptBytes(byte[] content, String pwd) {
		byte[] result = null;
		try {
			if (pwd == null || pwd.length() != 16) {
				System.out.print("");
				return result;
			}
			byte[] raw = pwd.getBytes("utf-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			try {
				// Padding or block-size errors from a wrong key or damaged data are caught here,
				// leaving result null.
				result = cipher.doFinal(content);
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String encryptToBase64(String content) {
		byte[] encByte = encryptBytes(content, encryptKey);
		String encBase64Str = Base64.encodeToString(encByte, Base64.NO_WRAP);// base64编码
		return encBase64Str;
	}

	public static String decryptFromBase64(String base64Str) {
		byte[] result = null;
		try {
			byte[] encByte = Base64.decode(base64Str, Base64.NO_WRAP);// base64解码
			result = decryptBytes(encByte, decryptKey);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// What is not Base64 ciphertext under this key (a plain error answer, wrong key, bad
		// padding, key not 16 chars) is handed back as it came.
		if (result == null) {
			return base64Str;
		}
		// Decodes with the platform default charset, which is UTF-8 on Android, matching the UTF-8
		// encoding used when encrypting.
		String str = new String(result);
		return str;
	}

}
