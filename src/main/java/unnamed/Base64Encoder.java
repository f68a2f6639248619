/*
 * Encodes a string's bytes, taken in the platform default charset, as Base64 using the alphabet
 * the static block builds: A–Z, a–z, 0–9, '+' and '/' at indexes 0 to 63. Each 3-byte group yields
 * 4 characters, and the last group is padded with '='.
 */
package unnamed;

public class Base64Encoder {
    public static final char[] ALPHABET = new char[64];
    public static final byte[] DECODE_TABLE = new byte[128];

    static {
        char c = 'A';
        int i = 0;
        while (c <= 'Z') {
            ALPHABET[i] = c;
            c = (char) (c + 1);
            i++;
        }
        for (char lower = 'a'; lower <= 'z'; lower = (char) (lower + 1)) {
            ALPHABET[i] = lower;
            i++;
        }
        for (char digit = '0'; digit <= '9'; digit = (char) (digit + 1)) {
            ALPHABET[i] = digit;
            i++;
        }
        ALPHABET[i] = '+';
        int next = i + 1;
        ALPHABET[next] = '/';
        // Codes outside the alphabet stay -1, and each alphabet character then maps back to its
        // index.
        for (int index = 0; index < DECODE_TABLE.length; index++) {
            DECODE_TABLE[index] = -1;
        }
        for (int index = 0; index < 64; index++) {
            DECODE_TABLE[ALPHABET[index] & 255] = (byte) index;
        }
    }

    public static String encode(String str) {
        byte[] bytes = str.getBytes();
        int length = bytes.length;
        // Number of output characters that carry data; the rest is '=' padding
        int dataLength = (length * 4 + 2) / 3;
        char[] out = new char[((length + 2) / 3) * 4];
        int outPos = 0;
        int inPos = 0;
        while (inPos < length) {
            // Masking with 255 keeps negative bytes from leaking sign bits into the shifts.
            int b0 = bytes[inPos++] & 255;
            // Absent bytes count as zero, and slots at or past dataLength become '='. For example,
            // 4 bytes give dataLength 6, so output slots 6 and 7 are '='.
            int b1 = inPos < length ? bytes[inPos++] & 255 : 0;
            int b2 = inPos < length ? bytes[inPos++] & 255 : 0;
            int o0 = b0 >>> 2;
            int o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            int o2 = ((b1 & 15) << 2) | (b2 >>> 6);
            int o3 = b2 & 63;
            out[outPos] = ALPHABET[o0];
            out[outPos + 1] = ALPHABET[o1];
            out[outPos + 2] = outPos + 2 < dataLength ? ALPHABET[o2] : '=';
            out[outPos + 3] = outPos + 3 < dataLength ? ALPHABET[o3] : '=';
            outPos += 4;
        }
        return new String(out);
    }
}
