package com.prirolia;

/**
 * BCD 编码工具
 */
public class BcdUtil {

	/**
	 * 字节数组转成16进制字符串，每字节两位（同 ByteUtil.toHexString）
	 */
	public static String bytesToHexString(byte[] bs) {
		return ByteUtil.toHexString(bs);
	}
}
