/*
 * Computes MD5 digests as lowercase hex strings, either for a file's contents or for a string with
 * an optional suffix appended before hashing. The file variant streams through one digest instance
 * shared by the class, which is why it is synchronized; the string variant builds its own digest
 * on every call.
 */
package net.ralrivel.aeduui.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

/**
 * MD5 工具类
 *
 */
public class MD5Util {
	public static final String MD5_SLAT = "YOUR_MD5_SALT";

	/**
	 * Shared by every call of md5(File); a completed digest() resets it, so the next file starts
	 * from a clean state.
	 */
	static MessageDigest messageDigest = null;
	static {
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException nsaex) {
		}
	}

	/**
	 * 计算文件的 MD5 值
	 * @param file
	 */
	public static synchronized String md5(File file) {
		
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			// Reads in 8 KB chunks and feeds only the bytes actually read, so a short final chunk
			// does not hash leftover buffer contents.
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				messageDigest.update(buffer, 0, length);
			}
			// The 16-byte digest becomes 32 lowercase hex characters.
			return new String(Hex.encodeHex(messageDigest.digest()));
			
		} catch (FileNotFoundException e) {
			
			// Missing or unreadable files yield null rather than an exception, so callers must
			// check for it.
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		}
	}

	public static String md5(String str) {
		return md5(str, "");
	}

	/**
	 * 计算字符串的 MD5 值
	 * @param str
	 * @param encodeRules
	 */
	public static String md5(String str, String encodeRules) {
		// Null or empty input returns an empty string without hashing, even when encodeRules is
		// not empty.
		if (TextUtils.isEmpty(str)) {
			return "";
		}

		try {
			// 拿到一个MD5转换器,如果想使用SHA-1或SHA-256，则传入SHA-1,SHA-256
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// 输入的字符串转换成字节数组
			byte[] inputByteArray = (str+encodeRules).getBytes();
			// inputByteArray是输入字符串转换得到的字节数组
			messageDigest.update(inputByteArray);
			// 转换并返回结果，也是字节数组，包含16个元素
			byte[] resultByteArray = messageDigest.digest();
			// 字符数组转换成字符串返回
			StringBuffer buffer = new StringBuffer("");

			for (byte b : resultByteArray) {
				// Masking with 0xff turns a signed byte into 0 to 255, e.g. byte -1 becomes 255
				// and prints "ff"; a one-digit result such as 0x0a prints "a" and is padded to
				// "0a", so every byte takes two characters.
				String temp = Integer.toHexString(b & 0xff);
				if (temp.length() == 1)
					temp = "0" + temp;
				buffer.append(temp);
			}
			return buffer.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}
}
