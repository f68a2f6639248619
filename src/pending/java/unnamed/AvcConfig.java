/*
 * Parses an AVC decoder configuration record into codec setup. The result holds the NAL
 * length-field size and the sequence and picture parameter sets, each rebuilt as a
 * start-code-prefixed NAL unit. When a sequence set exists, it also holds the width, height, pixel
 * aspect and codec string decoded from the first one. parse is the entry point that builds the
 * object, and reading past the end of the buffer is turned into a parser exception.
 */
package unnamed;

import java.util.ArrayList;

import tv.melsadex.android.exoplayer2.ParserException;

public final class AvcConfig {
    /**
     * Parameter sets in read order, sequence sets first and then picture sets, each beginning with
     * the 4-byte start code.
     */
    public final ArrayList initializationData;
    /**
     * Size in bytes of the length prefix on each NAL unit: 1, 2 or 4, since parse rejects 3.
     */
    public final int nalUnitLengthFieldLength;
    /**
     * Null when the record holds no sequence parameter set.
     */
    public final String codecs;
    /**
     * Width and height stay -1 when no sequence parameter set was present.
     */
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public AvcConfig(
            ArrayList initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthHeightRatio,
            String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Skips the configuration version, profile, profile compatibility and level bytes.
            data.skipBytes(4);
            // The low two bits hold the length size minus one; for example, a byte 0xFF gives 3 +
            // 1 = 4.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            // Only ArrayIndexOutOfBoundsException is caught below, so this exception leaves parse
            // unchanged.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList initializationData = new ArrayList();
            String str = null;
            // The low five bits give the sequence set count, from 0 to 31.
            int numSequenceParameterSets = data.readUnsignedByte() & 31;
            int width = -1;
            int height = -1;
            float pixelWidthHeightRatio = 1.0f;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                // Each parameter set is stored prefixed with the 4-byte NAL start code.
                int length = data.readUnsignedShort();
                // The offset is taken before skipping, so the payload can be copied straight from
                // the backing array afterwards.
                int offset = data.position;
                data.skipBytes(length);
                // For example, a 10-byte set becomes a 14-byte unit: 4 start-code bytes, then the
                // 10 payload bytes.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(StartCodes.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(data.data, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            // The picture set count uses the full byte, from 0 to 255, and each set is read
            // exactly like the sequence sets.
            int numPictureParameterSets = data.readUnsignedByte();
            for (int i2 = 0; i2 < numPictureParameterSets; i2++) {
                int length = data.readUnsignedShort();
                int offset = data.position;
                data.skipBytes(length);
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(StartCodes.NAL_START_CODE, 0, nalUnit, 0, 4);
                System.arraycopy(data.data, offset, nalUnit, 4, length);
                initializationData.add(nalUnit);
            }
            // Only the first sequence set is decoded. With none, width and height stay -1, the
            // ratio stays 1.0 and codecs stays null.
            if (numSequenceParameterSets > 0) {
                byte[] sps = (byte[]) initializationData.get(0);
                SpsData spsData =
                        NalUnitUtil.parseSpsNalUnit(nalUnitLengthFieldLength, sps, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                // Profile, constraint flags and level each become two uppercase hex digits; for
                // example, 100, 0 and 31 give avc1.64001F.
                str = String.format(
                        "avc1.%02X%02X%02X",
                        spsData.profileIdc,
                        spsData.constraintsFlags,
                        spsData.levelIdc);
            }
            return new AvcConfig(
                    initializationData,
                    nalUnitLengthFieldLength,
                    width,
                    height,
                    pixelWidthHeightRatio,
                    str);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Running past the end of the data shows up as an index exception and is rethrown as a
            // parser error with this message.
            throw ParserException.a(e, "Error parsing AVC config");
        }
    }
}
