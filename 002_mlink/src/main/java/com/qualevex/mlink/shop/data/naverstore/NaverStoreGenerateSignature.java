/*
 * Authenticates to the Naver Commerce API. generateSignature bcrypt-hashes "clientId_timestamp",
 * with the application secret as a full bcrypt salt string, and base64-encodes the result.
 * accessToken posts that signature, with the same timestamp, to the OAuth2 token endpoint. The
 * nested BCrypt class is a self-contained bcrypt: Blowfish with expensive key setup, radix-64
 * encoding, and a start table derived from pi at class load.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Naver Commerce API authentication. generateSignature signs "clientId_timestamp" with bcrypt,
 * the application secret being the bcrypt salt, and base64-encodes the hash; accessToken
 * exchanges that signature for an access token (OAuth2 client credentials).
 */
public class NaverStoreGenerateSignature {

	static final String TOKEN_URL = "https://api.commerce.naver.com/external/v1/oauth2/token";

	private static final OkHttpClient client = new OkHttpClient();

	/** client_secret_sign of the token request. */
	public String generateSignature(String clientId, String clientSecret, Long timestamp) throws Exception {
		// The caller must pass the same timestamp to accessToken, since the server checks the
		// signature against the timestamp it receives. For example, clientId "id" and timestamp
		// 123 give "id_123".
		String password = clientId + "_" + timestamp;
		String hashed = BCrypt.hashpw(password, clientSecret);
		// The whole 60-character bcrypt string, prefix and salt included, is base64-encoded, not
		// just the hash part.
		return Base64.getEncoder().encodeToString(hashed.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The access token for the signed request; type "SELF" is the seller's own account. Throws with
	 * the API's message when no token comes back.
	 */
	public String accessToken(String signature, String clientId, Long timestamp, String grantType, String type) throws Exception {
		// All values go as form fields; grant_type and type come from the caller
		// (NaverPayOrderSearchCommand passes client_credentials and SELF).
		FormBody body = new FormBody.Builder().add("client_id", clientId).add("timestamp", String.valueOf(timestamp))
				.add("client_secret_sign", signature).add("grant_type", grantType).add("type", type).build();
		Request request = new Request.Builder().url(TOKEN_URL).post(body).addHeader("content-type", "application/x-www-form-urlencoded")
				.build();
		try (Response response = client.newCall(request).execute()) {
			String text = response.body() == null ? "" : response.body().string();
			JsonObject json = JsonParser.parseString(text).getAsJsonObject();
			// The status code is not checked: any response with an access_token is accepted. A
			// non-JSON body throws from the parser before this point.
			if (json.has("access_token") && !json.get("access_token").isJsonNull())
				return json.get("access_token").getAsString();
			throw new Exception("네이버 커머스 API 토큰 발급에 실패했습니다. " + (json.has("message") ? json.get("message").getAsString() : text));
		}
	}

	/**
	 * OpenBSD bcrypt ($2a$/$2b$ hashes). The Blowfish start values are the hexadecimal digits of pi,
	 * computed once with Machin's formula.
	 */
	static final class BCrypt {
		private static final int ROUNDS = 16;
		private static final int[] CIPHERTEXT = { 0x4f727068, 0x65616e42, 0x65686f6c, 0x64657253, 0x63727944, 0x6f756274 };
		private static final char[] CODE = "./ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
		private static final int[] INDEX = new int[128];
		private static final int[] P_ORIG = new int[18];
		private static final int[] S_ORIG = new int[1024];

		static {
			// INDEX maps each ASCII character to its position in CODE, and to -1 when it is not in
			// the alphabet; char64 relies on this for decode.
			java.util.Arrays.fill(INDEX, -1);
			for (int i = 0; i < CODE.length; i++)
				INDEX[CODE[i]] = i;
			// 18 words for the P-array and 1024 for the four 256-entry S-boxes, taken from
			// consecutive words of pi's fraction.
			int[] words = piWords(18 + 1024);
			System.arraycopy(words, 0, P_ORIG, 0, 18);
			System.arraycopy(words, 18, S_ORIG, 0, 1024);
		}

		/**
		 * Each BCrypt instance clones the start tables, so the key schedule of one hash never
		 * touches another. hashpw makes a new instance per call.
		 */
		private final int[] p = P_ORIG.clone();
		private final int[] s = S_ORIG.clone();

		/** The first n 32-bit words of the fraction of pi. */
		private static int[] piWords(int n) {
			// 64 guard bits beyond the 32·n needed absorb the rounding of the integer divisions.
			// For n = 1042 the work precision is 33408 bits.
			int bits = n * 32 + 64;
			BigInteger one = BigInteger.ONE.shiftLeft(bits);
			// Machin's formula: pi = 16·arctan(1/5) − 4·arctan(1/239). The shifts by 4 and 2 are
			// the multiplications by 16 and 4, and subtracting 3 leaves only the fraction.
			BigInteger pi = arctanInv(5, one).shiftLeft(4).subtract(arctanInv(239, one).shiftLeft(2));
			BigInteger frac = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits));
			int[] out = new int[n];
			BigInteger mask = BigInteger.valueOf(0xFFFFFFFFL);
			for (int i = 0; i < n; i++)
				out[i] = frac.shiftRight(bits - 32 * (i + 1)).and(mask).intValue();
			return out;
		}

		/** arctan(1/x) scaled by one. */
		private static BigInteger arctanInv(int x, BigInteger one) {
			BigInteger x2 = BigInteger.valueOf((long) x * x);
			// term holds one/x^(2k+1), and each step divides it by x². The alternating series ends
			// when integer division makes term zero.
			BigInteger term = one.divide(BigInteger.valueOf(x));
			BigInteger sum = term;
			int k = 1;
			while (term.signum() != 0) {
				term = term.divide(x2);
				BigInteger t = term.divide(BigInteger.valueOf(2L * k + 1));
				sum = (k % 2 == 1) ? sum.subtract(t) : sum.add(t);
				k++;
			}
			return sum;
		}

		private void encipher(int[] lr, int off) {
			int l = lr[off], r = lr[off + 1], n;
			l ^= p[0];
			// Two Feistel rounds per pass, so i runs 0, 2, …, 14 and the rounds use p[1] to p[16].
			// The S-boxes sit in one array at offsets 0x000, 0x100, 0x200 and 0x300.
			for (int i = 0; i <= ROUNDS - 2;) {
				n = s[(l >> 24) & 0xff];
				n += s[0x100 | ((l >> 16) & 0xff)];
				n ^= s[0x200 | ((l >> 8) & 0xff)];
				n += s[0x300 | (l & 0xff)];
				r ^= n ^ p[++i];
				n = s[(r >> 24) & 0xff];
				n += s[0x100 | ((r >> 16) & 0xff)];
				n ^= s[0x200 | ((r >> 8) & 0xff)];
				n += s[0x300 | (r & 0xff)];
				l ^= n ^ p[++i];
			}
			lr[off] = r ^ p[ROUNDS + 1];
			lr[off + 1] = l;
		}

		private static int streamToWord(byte[] data, int[] offp) {
			int word = 0, off = offp[0];
			for (int i = 0; i < 4; i++) {
				word = (word << 8) | (data[off] & 0xff);
				// The offset wraps to the start, so a short key or salt is cycled; the caller's
				// offp array keeps the position across calls. An empty array would fail on
				// data[off], but the password here always contains at least "_".
				off = (off + 1) % data.length;
			}
			offp[0] = off;
			return word;
		}

		private void key(byte[] key) {
			int[] koffp = { 0 };
			int[] lr = { 0, 0 };
			for (int i = 0; i < p.length; i++)
				p[i] ^= streamToWord(key, koffp);
			for (int i = 0; i < p.length; i += 2) {
				encipher(lr, 0);
				p[i] = lr[0];
				p[i + 1] = lr[1];
			}
			for (int i = 0; i < s.length; i += 2) {
				encipher(lr, 0);
				s[i] = lr[0];
				s[i + 1] = lr[1];
			}
		}

		/**
		 * Like key, but each block is also XORed with the cycling salt stream before encryption.
		 * This salted setup runs once, before the expensive loop.
		 */
		private void eksKey(byte[] data, byte[] key) {
			int[] koffp = { 0 }, doffp = { 0 };
			int[] lr = { 0, 0 };
			for (int i = 0; i < p.length; i++)
				p[i] ^= streamToWord(key, koffp);
			for (int i = 0; i < p.length; i += 2) {
				lr[0] ^= streamToWord(data, doffp);
				lr[1] ^= streamToWord(data, doffp);
				encipher(lr, 0);
				p[i] = lr[0];
				p[i + 1] = lr[1];
			}
			for (int i = 0; i < s.length; i += 2) {
				lr[0] ^= streamToWord(data, doffp);
				lr[1] ^= streamToWord(data, doffp);
				encipher(lr, 0);
				s[i] = lr[0];
				s[i + 1] = lr[1];
			}
		}

		private byte[] cryptRaw(byte[] password, byte[] salt, int logRounds) {
			int[] cdata = CIPHERTEXT.clone();
			// The cost is exponential. For example, the cost "10" means 1024 passes, each keying
			// with the password and then with the salt.
			long rounds = 1L << logRounds;
			eksKey(salt, password);
			for (long i = 0; i < rounds; i++) {
				key(password);
				key(salt);
			}
			// The 6-word constant is encrypted 64 times as three 64-bit blocks, then written out
			// big-endian as 24 bytes.
			for (int i = 0; i < 64; i++)
				for (int j = 0; j < (cdata.length >> 1); j++)
					encipher(cdata, j << 1);
			byte[] ret = new byte[cdata.length * 4];
			for (int i = 0, j = 0; i < cdata.length; i++) {
				ret[j++] = (byte) ((cdata[i] >> 24) & 0xff);
				ret[j++] = (byte) ((cdata[i] >> 16) & 0xff);
				ret[j++] = (byte) ((cdata[i] >> 8) & 0xff);
				ret[j++] = (byte) (cdata[i] & 0xff);
			}
			return ret;
		}

		private static String encode(byte[] d, int len) {
			StringBuilder rs = new StringBuilder();
			int off = 0, c1, c2;
			while (off < len) {
				c1 = d[off++] & 0xff;
				rs.append(CODE[(c1 >> 2) & 0x3f]);
				c1 = (c1 & 0x03) << 4;
				if (off >= len) {
					rs.append(CODE[c1 & 0x3f]);
					break;
				}
				c2 = d[off++] & 0xff;
				c1 |= (c2 >> 4) & 0x0f;
				rs.append(CODE[c1 & 0x3f]);
				c1 = (c2 & 0x0f) << 2;
				if (off >= len) {
					rs.append(CODE[c1 & 0x3f]);
					break;
				}
				c2 = d[off++] & 0xff;
				c1 |= (c2 >> 6) & 0x03;
				rs.append(CODE[c1 & 0x3f]);
				rs.append(CODE[c2 & 0x3f]);
			}
			return rs.toString();
		}

		private static int char64(char x) {
			return x < 128 ? INDEX[x] : -1;
		}

		private static byte[] decode(String s, int maxolen) {
			byte[] out = new byte[maxolen];
			int off = 0, slen = s.length(), olen = 0;
			while (off < slen - 1 && olen < maxolen) {
				int c1 = char64(s.charAt(off++)), c2 = char64(s.charAt(off++));
				if (c1 == -1 || c2 == -1)
					break;
				out[olen] = (byte) ((c1 << 2) | ((c2 & 0x30) >> 4));
				if (++olen >= maxolen || off >= slen)
					break;
				int c3 = char64(s.charAt(off++));
				if (c3 == -1)
					break;
				out[olen] = (byte) (((c2 & 0x0f) << 4) | ((c3 & 0x3c) >> 2));
				if (++olen >= maxolen || off >= slen)
					break;
				int c4 = char64(s.charAt(off++));
				out[olen] = (byte) (((c3 & 0x03) << 6) | c4);
				++olen;
			}
			return java.util.Arrays.copyOf(out, olen);
		}

		/** bcrypt hash of password with the salt string "$2a$NN$" + 22 salt characters. */
		static String hashpw(String password, String salt) throws Exception {
			// The length check of 29 covers "$2x$NN$" plus the 22 salt characters, so the
			// substrings below cannot run past the end.
			if (salt == null || salt.length() < 29 || salt.charAt(0) != '$' || salt.charAt(1) != '2')
				throw new Exception("잘못된 애플리케이션 시크릿(bcrypt salt)입니다.");
			char minor = salt.charAt(2);
			// For "$2a$10$" + salt: minor is 'a' and off is 4, so logRounds is parsed from
			// positions 4–5 ("10") and the salt is characters 7–28. For "$2$NN$", off is 3 and
			// minor becomes 0.
			int off = minor == '$' ? 3 : 4;
			if (minor == '$')
				minor = 0;
			int logRounds = Integer.parseInt(salt.substring(off, off + 2));
			String realSalt = salt.substring(off + 3, off + 25);
			// From minor 'a' on, a trailing NUL byte is appended to the password before hashing.
			byte[] passwordb = (password + (minor >= 'a' ? "\000" : "")).getBytes(StandardCharsets.UTF_8);
			// 22 radix-64 characters decode to 16 salt bytes, and encode turns those 16 bytes back
			// into 22 characters.
			byte[] saltb = decode(realSalt, 16);
			byte[] hashed = new BCrypt().cryptRaw(passwordb, saltb, logRounds);
			StringBuilder rs = new StringBuilder("$2");
			if (minor >= 'a')
				rs.append(minor);
			rs.append('$');
			if (logRounds < 10)
				rs.append('0');
			rs.append(logRounds).append('$');
			rs.append(encode(saltb, saltb.length));
			// Only 23 of the 24 hash bytes are encoded, giving 31 characters, so the result is 7 +
			// 22 + 31 = 60 characters.
			rs.append(encode(hashed, CIPHERTEXT.length * 4 - 1));
			return rs.toString();
		}
	}
}
