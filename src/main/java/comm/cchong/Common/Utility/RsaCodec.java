/*
 * Provides an MD5 hex digest and a reversible text transform built on modular exponentiation.
 * encrypt Base64-encodes the input, packs each pair of Base64 characters into a base-100 number,
 * raises it with getMod and stores the result as two bytes before Base64-encoding again. decrypt
 * reads each byte pair as a 16-bit number and applies getMod with the other exponent. It then
 * splits the result into two base-100 digits and maps them back to Base64 characters before
 * decoding.
 */
package comm.cchong.Common.Utility;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.apache.commons.codec.binary.Base64;

public final class RsaCodec {
	private static final int[] PUB_KEY = { 0, 0 }; // 公钥
	private static final int[] PRI_KEY = { 0, 0, 0 }; // 密钥

	public static String decrypt(String base64Txt) {
		System.out.println(String.format("decrypting %s", base64Txt));
		byte[] input = new Base64().decode(base64Txt.getBytes());
		byte[] output = new byte[input.length];
		int asciiInt, outInt100;
		int tmp;
		for (int i = 0; i < input.length / 2; i++) {
			asciiInt = (int) input[2 * i];
			if (asciiInt < 0)
				asciiInt += 256;
			tmp = asciiInt;
			tmp <<= 8;
			asciiInt = (int) input[2 * i + 1];
			if (asciiInt < 0)
				asciiInt += 256;
			tmp += asciiInt;
			tmp = RsaCodec.getMod(tmp, RsaCodec.PRI_KEY[2], RsaCodec.PUB_KEY[0]);
			outInt100 = tmp / 100;
			output[2 * i] = mapIntToB64(outInt100);
			output[2 * i + 1] = mapIntToB64(tmp % 100);
		}
		byte[] base64Output = new Base64().decode(output);
		return new String(base64Output);
	}

	private static String encode(String str, String algorithm) {
		String resultString = null;

		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(str.getBytes());
			byte[] digest = md.digest();
			// Formats the digest as zero-padded hex of twice its byte length, so a 16-byte MD5
			// gives 32 characters; any failure returns null.
			resultString = String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return resultString;
	}

	public static String encodeMD5String(String str) {
		return encode(str, "MD5");
	}

	public static String encrypt(String input) {
		int outInt, output;
		int tmp;
		Base64 b64 = new Base64();
		byte[] b64oBA = b64.encode(input.getBytes());
		// The length is rounded down to even so that each pair of Base64 characters becomes one
		// packed value.
		byte[] aoOut = new byte[(b64oBA.length / 2) * 2];
		for (int i = 0; i < b64oBA.length / 2; i++) {
			output = mapB64ToInt(b64oBA[2 * i]);
			tmp = output;
			tmp *= 100;
			output = mapB64ToInt(b64oBA[2 * i + 1]);
			tmp += output;
			tmp = RsaCodec.getMod(tmp, RsaCodec.PUB_KEY[1], RsaCodec.PUB_KEY[0]);
			outInt = tmp / 256;
			output = tmp % 256;
			aoOut[2 * i] = (byte) outInt;
			aoOut[2 * i + 1] = (byte) output;
		}
		return new String(b64.encode(aoOut));
	}

	// modular exponentiation: n^k mod nRight
	private static int getMod(int n, int k, int nRight) {
		int anPow[] = new int[32];
		int tNum = 0;
		// Stores k's bits least significant first, then squares and multiplies starting from the
		// most significant bit. With n=3, k=5 (bits 101) and nRight=7, aNum runs 1, 3, 2, 4, 5,
		// matching 243 mod 7 = 5. A k of 0 or less returns 1.
		while (k > 0) {
			anPow[tNum] = k % 2;
			k /= 2;
			tNum++;
		}
		int aNum = 1;
		for (int i = 0; i < tNum; i++) {
			aNum = (aNum * aNum) % nRight;
			if (anPow[tNum - i - 1] == 1)
				aNum = (aNum * n) % nRight;
		}
		return aNum;
	}

	private static int mapB64ToInt(byte B64_Code) {
		int temp = B64_Code;
		// Maps standard Base64 characters to their 0–63 index, such as 'A'→0, 'a'→26 and '0'→52;
		// anything else, '=' included, becomes 64.
		if ((B64_Code <= 90) && (B64_Code >= 65))
			temp = B64_Code - 65;
		else if ((B64_Code <= 122) && (B64_Code >= 97))
			temp = B64_Code + 26 - 97;
		else if ((B64_Code <= 57) && (B64_Code >= 48))
			temp = B64_Code + 52 - 48;
		else if (B64_Code == '+')
			temp = 62;
		else if (B64_Code == '/')
			temp = 63;
		else
			temp = 64;
		return temp;
	}

	private static byte mapIntToB64(int uTemp) {
		int temp = uTemp;
		// Inverts mapB64ToInt for 0–63. Negative values are shifted up by 256, and values from 64
		// upward map to '='.
		if (temp < 0)
			temp = uTemp + 256;
		if (temp < 26)
			return (byte) (temp + 65);
		if (temp < 52)
			return (byte) (temp + 97 - 26);
		if (temp < 62)
			return (byte) (temp + 48 - 52);
		if (temp == 62)
			return '+';
		if (temp == 63)
			return '/';
		return '=';
	}
}
