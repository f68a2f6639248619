/*
 * Two unrelated helpers. getNotVisibleReason returns a short tag for the first reason a view
 * cannot be seen, or null when none of its checks applies. decodeUtf8 walks a byte range by UTF-8
 * lead byte into a char array, replacing truncated, overlong, surrogate and out-of-range sequences
 * with one U+FFFD each, and turning four-byte sequences into surrogate pairs.
 */
package unnamed;

import android.view.View;

public abstract class ViewUtils2 {
    public static String getNotVisibleReason(View view) {
        // Checks run in a fixed order and the first match wins, so a detached view reports
        // notAttached even if it is also gone; only the view's own state is read, not its
        // parents'.
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        // Any visibility value other than GONE (8), INVISIBLE (4) and VISIBLE (0) ends here.
        if (visibility != 0) {
            return "viewNotVisible";
        }
        if (view.getAlpha() == 0.0f) {
            return "viewAlphaZero";
        }
        return null;
    }

    // Decodes the bytes in [i, i2) as UTF-8, writing U+FFFD for each malformed sequence.
    public static final String decodeUtf8(int i, byte[] bArr, int i2) {
        bArr.getClass();
        // The range must satisfy 0 <= i <= i2 <= length; otherwise a message with size, beginIndex
        // and endIndex goes to AppendHelper.appendAndThrow.
        if (i < 0 || i2 > bArr.length || i > i2) {
            StringBuilder sb = new StringBuilder("size=");
            TextUtils2.appendIntStringInt(sb, bArr.length, " beginIndex=", i, " endIndex=");
            AppendHelper.appendAndThrow(sb, i2);
            return null;
        }
        // One char per input byte is always enough: one- to three-byte sequences give at most one
        // char, a four-byte sequence gives two, and each replacement consumes at least one byte.
        char[] cArr = new char[i2 - i];
        int i3 = 0;
        while (i < i2) {
            byte b = bArr[i];
            if (b >= 0) {
                int i4 = i3 + 1;
                cArr[i3] = (char) b;
                i++;
                // Fast path: a run of ASCII bytes is copied without going back through the
                // lead-byte tests.
                while (i < i2 && bArr[i] >= 0) {
                    int i5 = i + 1;
                    cArr[i4] = (char) bArr[i];
                    i = i5;
                    i4++;
                }
                i3 = i4;
            } else if (b >> 5 == -2) {
                int i6 = i + 1;
                int i7 = 1;
                if (i2 <= i6) {
                    int i8 = i3 + 1;
                    cArr[i3] = (char) 65533;
                    Unit unit = Unit.INSTANCE;
                    i3 = i8;
                } else {
                    byte b2 = bArr[i6];
                    if ((b2 & 192) == 128) {
                        // XOR with b << 6 merges the payload bits and 3968 (0xF80) clears the
                        // leftover marker and sign bits: C3 A9 gives 0xE9, and results under 128
                        // are overlong and replaced.
                        int i9 = (b2 ^ (b << 6)) ^ 3968;
                        if (i9 < 128) {
                            int i10 = i3 + 1;
                            cArr[i3] = (char) 65533;
                            Unit unit2 = Unit.INSTANCE;
                            i3 = i10;
                        } else {
                            cArr[i3] = (char) i9;
                            Unit unit3 = Unit.INSTANCE;
                            i3++;
                        }
                        i7 = 2;
                    } else {
                        // The second byte is not a continuation, so only the lead is consumed and
                        // that byte is decoded afresh on the next pass.
                        int i11 = i3 + 1;
                        cArr[i3] = (char) 65533;
                        Unit unit4 = Unit.INSTANCE;
                        i3 = i11;
                    }
                }
                i += i7;
            } else if (b >> 4 == -2) {
                int i12 = i + 2;
                // With fewer than three bytes left, one U+FFFD covers the lead plus a following
                // continuation byte if one is there.
                if (i2 <= i12) {
                    int i13 = i3 + 1;
                    cArr[i3] = (char) 65533;
                    Unit unit5 = Unit.INSTANCE;
                    if (i2 <= i + 1 || (bArr[i + 1] & 192) != 128) {
                        i += 1;
                        i3 = i13;
                    } else {
                        i3 = i13;
                        i += 2;
                    }
                } else {
                    byte b3 = bArr[i + 1];
                    if ((b3 & 192) != 128) {
                        int i14 = i3 + 1;
                        cArr[i3] = (char) 65533;
                        Unit unit6 = Unit.INSTANCE;
                        i3 = i14;
                        i += 1;
                    } else {
                        byte b4 = bArr[i12];
                        if ((b4 & 192) != 128) {
                            int i15 = i3 + 1;
                            cArr[i3] = (char) 65533;
                            Unit unit7 = Unit.INSTANCE;
                            i3 = i15;
                            i += 2;
                        } else {
                            // Same XOR approach for three bytes, masked to 16 bits: E2 82 AC gives
                            // 0x20AC, and values below 2048 are overlong.
                            int i16 = ((b4 ^ ((b << 12) ^ (-123008))) ^ (b3 << 6)) & 65535;
                            if (i16 < 2048) {
                                int i17 = i3 + 1;
                                cArr[i3] = (char) 65533;
                                Unit unit8 = Unit.INSTANCE;
                                i3 = i17;
                            } else if (55296 <= i16 && i16 < 57344) {
                                int i18 = i3 + 1;
                                cArr[i3] = (char) 65533;
                                Unit unit9 = Unit.INSTANCE;
                                i3 = i18;
                            } else {
                                int i19 = i3 + 1;
                                cArr[i3] = (char) i16;
                                Unit unit10 = Unit.INSTANCE;
                                i3 = i19;
                            }
                            i += 3;
                        }
                    }
                }
            } else if (b >> 3 != -2) {
                // Stray continuation bytes 0x80 to 0xBF and leads 0xF8 to 0xFF are each replaced
                // on their own.
                int i20 = i3 + 1;
                cArr[i3] = (char) 65533;
                i += 1;
                i3 = i20;
            } else {
                int i21 = i + 3;
                // A truncated four-byte sequence yields one U+FFFD and consumes the lead plus the
                // continuation bytes that follow it in range, at most three bytes in all.
                if (i2 <= i21) {
                    int i22 = i3 + 1;
                    cArr[i3] = (char) 65533;
                    Unit unit11 = Unit.INSTANCE;
                    if (i2 <= i + 1 || (bArr[i + 1] & 192) != 128) {
                        i3 = i22;
                        i21 = i + 1;
                    } else {
                        int i23 = i + 2;
                        if (i2 <= i23 || (bArr[i23] & 192) != 128) {
                            i3 = i22;
                            i21 = i + 2;
                        } else {
                            i3 = i22;
                            i21 = i + 3;
                        }
                    }
                } else {
                    byte b5 = bArr[i + 1];
                    if ((b5 & 192) != 128) {
                        int i24 = i3 + 1;
                        cArr[i3] = (char) 65533;
                        Unit unit12 = Unit.INSTANCE;
                        i3 = i24;
                        i21 = i + 1;
                    } else {
                        int i25 = i + 2;
                        byte b6 = bArr[i25];
                        if ((b6 & 192) != 128) {
                            int i26 = i3 + 1;
                            cArr[i3] = (char) 65533;
                            Unit unit13 = Unit.INSTANCE;
                            i3 = i26;
                            i21 = i + 2;
                        } else {
                            byte b7 = bArr[i21];
                            if ((b7 & 192) != 128) {
                                int i27 = i3 + 1;
                                cArr[i3] = (char) 65533;
                                Unit unit14 = Unit.INSTANCE;
                                i3 = i27;
                            } else {
                                // F0 9F 98 80 gives 0x1F600; values above 0x10FFFF, in the
                                // surrogate range or below 0x10000 are replaced after all four
                                // bytes are consumed.
                                int i28 = (b7 ^ (((b << 18) ^ (3678080 ^ (b6 << 6))) ^ (b5 << 12)));
                                if (i28 > 1114111) {
                                    int i29 = i3 + 1;
                                    cArr[i3] = (char) 65533;
                                    Unit unit15 = Unit.INSTANCE;
                                    i3 = i29;
                                } else if (55296 <= i28 && i28 < 57344) {
                                    int i30 = i3 + 1;
                                    cArr[i3] = (char) 65533;
                                    Unit unit16 = Unit.INSTANCE;
                                    i3 = i30;
                                } else if (i28 < 65536) {
                                    int i31 = i3 + 1;
                                    cArr[i3] = (char) 65533;
                                    Unit unit17 = Unit.INSTANCE;
                                    i3 = i31;
                                } else if (i28 != 65533) {
                                    int i32 = i3 + 1;
                                    // The code point becomes a surrogate pair: 0x1F600 >>> 10 is
                                    // 0x7D, plus 55232 (0xD7C0) gives 0xD83D, and the low ten bits
                                    // 0x200 plus 56320 (0xDC00) give 0xDE00.
                                    cArr[i3] = (char) ((i28 >>> 10) + 55232);
                                    cArr[i32] = (char) ((i28 & 1023) + 56320);
                                    i3 = i32 + 1;
                                } else {
                                    cArr[i3] = (char) 65533;
                                    i3++;
                                }
                                i21 = i + 4;
                            }
                        }
                    }
                }
                i = i21;
            }
        }
        // Only the first i3 chars are used, since replacements and multi-byte sequences leave the
        // end of the array unfilled.
        return StringCompare.charsToString(cArr, 0, i3);
    }
}
