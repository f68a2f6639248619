/*
 * Little-endian byte readers and 64-bit mixing steps built from xor, multiply, unsigned shift and
 * rotate. weakHashLen32WithSeeds reads four words through fetch64 and combines them with the two
 * seeds into a two-slot output array.
 */
package unnamed;

public final class HashUtils {
    public static long hashLen16(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        b *= mul;
        return b;
    }

    public static long fetch32(int length, byte[] bytes) {
        long result = 0;
        for (int i = 0; i < 4; i++) {
            // Masking with 0xffL stops sign extension, since byte 0x80 would otherwise set every
            // high bit. Bytes 01, 02, 03, 04 starting at index length give 0x04030201.
            result |= (bytes[length + i] & 0xffL) << (i * 8);
        }
        return result;
    }

    public static long fetch64(byte[] p, int offset) {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (p[offset + i] & 0xffL) << (i * 8);
        }
        return result;
    }

    public static void weakHashLen32WithSeeds(byte[] s, int offset, long a, long b, long[] output) {
        // s must hold 32 bytes from offset and output at least two slots, or
        // ArrayIndexOutOfBoundsException is thrown.
        long w = fetch64(s, offset);
        long x = fetch64(s, offset + 8);
        long y = fetch64(s, offset + 16);
        long z = fetch64(s, offset + 24);

        a += w;
        b = Long.rotateRight(b + a + z, 21);
        long c = a;
        a += x;
        a += y;
        b += Long.rotateRight(a, 44);
        output[0] = a + z;
        output[1] = b + c;
    }
}
