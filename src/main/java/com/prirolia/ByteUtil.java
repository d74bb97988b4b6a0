/*
 * Static byte-array helpers for slicing, joining and hex conversion, plus write, which sends a
 * payload behind a big-endian length header of up to 4 bytes. write builds the header, joins it to
 * the data with union, prints the hex form and flushes the stream.
 */
package com.prirolia;

import java.io.IOException;
import java.io.OutputStream;

public class ByteUtil {

	/**
	 * Indexed by a nibble value from 0 to 15, so toHexString renders 0x3F as "3F" in uppercase.
	 */
	private static char[] HEXCHAR = { '0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * 获取字节数组的一部分
	 * 
	 * @param bs
	 * @param first
	 * @param length
	 * @return
	 */
	public static byte[] sub(byte[] bs, int first, int length) {
		// A slice running past the end throws; for example, a 10-byte array with first 8 and
		// length 4 fails.
		if (bs.length - first < length) {
			throw new RuntimeException("|> Out of byte[], bs.length="
					+ bs.length + ", first=" + first + ", length=" + length);
		}
		if ((first + length) > bs.length) {
			length = bs.length - first;
		}
		byte[] nb = new byte[length];
		System.arraycopy(bs, first, nb, 0, length);
		return nb;
	}

	/**
	 * 合并多个字节数组
	 * 
	 * @param bss
	 * @return
	 */
	public static byte[] union(byte[]... bss) {

		// Lengths are summed first so the result is allocated once. Null arrays count as zero and
		// are skipped in the copy pass, and no arguments gives an empty array.
		int nx = 0;
		for (byte[] bs : bss) {
			if (bs != null)
				nx += bs.length;
		}
		byte[] res = new byte[nx];
		nx = 0;
		for (byte[] bs : bss) {
			if (bs == null || bs.length < 1)
				continue;
			System.arraycopy(bs, 0, res, nx, bs.length);
			nx += bs.length;
		}
		return res;
	}

	/**
	 * 写入带数据长度标志的数据
	 * 
	 * @param data
	 * @param outs
	 * @param lengthBytes
	 * @throws IOException
	 */
	public static void write(byte[] data, OutputStream outs, int lengthBytes)
			throws IOException {
		if (lengthBytes > 4) {
			throw new IllegalArgumentException(
					"|> The length header can have at most 4 bytes.");
		}

		byte[] buf = null;

		// The header is big-endian: with lengthBytes 2 and 300 data bytes (0x012C), buf is {0x01,
		// 0x2C}, and higher bytes are dropped. Zero or negative lengthBytes leaves buf null, which
		// union skips, so only the data is written.
		if (lengthBytes > 0) {
			int l = data.length;
			buf = new byte[lengthBytes];

			int pos = 0;

			if (lengthBytes == 4) {
				buf[pos] = (byte) ((l & 0xFF000000) >> 24);
				pos++;
			}

			if (lengthBytes > 2) {
				buf[pos] = (byte) ((l & 0x00FF0000) >> 16);
				pos++;
			}

			if (lengthBytes > 1) {
				buf[pos] = (byte) ((l & 0x0000FF00) >> 8);
				pos++;
			}

			buf[pos] = (byte) (l & 0x000000FF);
		}

		byte[] bs = ByteUtil.union(buf, data);
		System.out.println("|> " + BcdUtil.bytesToHexString(bs));
		outs.write(bs);
		outs.flush();
	}

	/**
	 * 从HEX编码值转换到字节流(16进制转成2进制)
	 * 
	 * @param hex
	 * @return
	 */
	public static byte[] hex2Bin(String hex) {
		int b;

		// Each character is one nibble, with even indexes high and odd indexes low: "1A" gives
		// 0x10 and then ORs in 0x0A. An odd count rounds up, so "ABC" gives {0xAB, 0xC0}.
		// Characters other than hex digits count as 0.
		byte[] hexbin = hex.getBytes();
		byte[] data = new byte[(hexbin.length + 1) / 2];
		for (int i = 0; i < hexbin.length; i++) {
			b = Math.abs(hexbin[i]);
			if ((b >= 48) && (b <= 57)) {
				b -= 48;
			} else if ((b >= 65) && (b <= 70)) {
				b -= 65;
				b += 10;
			} else if ((b >= 97) && (b <= 102)) {
				b -= 97;
				b += 10;
			} else {
				b = 0;
			}
			b &= 0x0F;

			if (i % 2 == 0)
				b <<= 4;

			data[(i / 2)] = (byte) (data[(i / 2)] | b);
		}
		return data;
	}

	/**
	 * 从Byte数组到HEX编码值
	 * 
	 * @param b
	 * @return
	 */
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		// Masking before the unsigned shift keeps the index within 0 to 15 even for negative
		// bytes.
		for (int i = 0; i < b.length; i++) {
			// 高4位
			sb.append(HEXCHAR[(b[i] & 0xf0) >>> 4]);
			// 低4位
			sb.append(HEXCHAR[b[i] & 0x0f]);
		}
		return sb.toString();
	}
}
