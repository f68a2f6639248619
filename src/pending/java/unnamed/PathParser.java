/*
 * Turns a path-data string into PathSegment commands and then into an android.graphics.Path.
 * parsePathData cuts the string at each command letter, reads the numbers after that letter, trims
 * the number buffer with truncateArray and keeps one PathSegment per chunk. createPath then hands
 * the array to PathSegment.appendToPath, and a RuntimeException there makes it log and return
 * null.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;

public final class PathParser {
    private PathParser() {

    }
    /**
     * Copies the first min(newLength, array.length) values and zero-fills the rest: [1,2,3] to 2
     * gives [1,2], to 5 gives [1,2,3,0,0]. A negative length calls AppendHelper.fail and yields
     * null.
     */
    public static float[] truncateArray(float[] array, int newLength) {
        if (newLength < 0) {
            AppendHelper.fail();
            return null;
        }
        if (array.length < 0) throw new ArrayIndexOutOfBoundsException();
        int bound = Math.min(newLength, array.length);
        float[] output = new float[newLength];
        System.arraycopy(array, 0, output, 0, bound);
        return output;
    }
    public static PathSegment[] parsePathData(String pathData) {
        int start;
        int end = 1;

        ArrayList<PathSegment> list = new ArrayList<>();
        // start sits on the current command letter and the inner loop moves end to the next one;
        // start = end++ then makes that letter the new start. For "M1,2L3 4" the chunks are "M1,2"
        // and "L3 4".
        for (start = 0; end < pathData.length(); start = end++) {

            for (; end < pathData.length(); end++) {
                char currentChar = pathData.charAt(end);
                // A letter starts the next command, except 'e'/'E' which belong to exponents
                if (((currentChar - 'Z') * (currentChar - 'A') <= 0 || (currentChar - 'z') * (currentChar - 'a') <= 0)
                        && currentChar != 'e' && currentChar != 'E') {
                    break;
                }
            }
            String substring = pathData.substring(start, end).trim();
            if (!substring.isEmpty()) {
                float[] paramAppendOutput;

                // Close commands take no numbers, so anything after z or Z in the chunk is
                // dropped.
                if (substring.charAt(0) == 'z' || substring.charAt(0) == 'Z') {
                    paramAppendOutput = new float[0];
                } else {
                    try {
                        // A chunk of n characters holds fewer than n numbers, so this length is
                        // enough; i starts at 1 to skip the command letter.
                        paramAppendOutput = new float[substring.length()];
                        ParseState parseState = new ParseState();
                        int paramAppendCount = 0;
                        int i = 1;
                        int paramLen = substring.length();
                        while (i < paramLen) {
                            parseState.separated = false;
                            int prevPointers = 0;
                            boolean eOrE = false;
                            boolean foundDot = false;
                            int j;
                            // prevPointers acts as a stop flag, set by any character that ends the
                            // current number.
                            for (j = i; j < substring.length(); j++) {
                                char currentChar = substring.charAt(j);
                                if (currentChar == 'E' || currentChar == 'e') {
                                    eOrE = true;
                                } else if (currentChar != ' ') {
                                    if (currentChar == ',') {
                                        eOrE = false;
                                        prevPointers = 1;
                                    } else if (currentChar == '-') {
                                        // A '-' not following an exponent starts the next number
                                        if (j != i && !eOrE) {
                                            parseState.separated = true;
                                            prevPointers = 1;
                                        }
                                        eOrE = false;
                                    } else if (currentChar == '.') {
                                        // A second '.' starts the next number
                                        if (!foundDot) {
                                            foundDot = true;
                                        } else {
                                            parseState.separated = true;
                                            prevPointers = 1;
                                        }
                                        eOrE = false;
                                    } else {
                                        eOrE = false;
                                    }
                                } else {
                                    eOrE = false;
                                    prevPointers = 1;
                                }
                                if (prevPointers != 0) {
                                    break;
                                }
                            }
                            // Skips empty tokens, as from ",," or a space after a comma.
                            if (i < j) {
                                paramAppendOutput[paramAppendCount] = Float.parseFloat(substring.substring(i, j));
                                paramAppendCount++;
                            }
                            // After a '-' or '.' split the next number starts at that character;
                            // after a space or comma it starts one past it. "L1-2" thus yields 1
                            // and -2.
                            if (parseState.separated) {
                                i = j;
                            } else {
                                i = j + 1;
                            }
                        }
                        // Cuts the buffer down to the numbers actually read.
                        paramAppendOutput = truncateArray(paramAppendOutput, paramAppendCount);
                    } catch (NumberFormatException e) {
                        AppendHelper.logError(ArgsStringHelper.concat("error in parsing \"", substring, "\""), e);
                        return null;
                    }
                }
                char instruction = substring.charAt(0);
                PathSegment pathSegment = new PathSegment(instruction, paramAppendOutput);
                list.add(pathSegment);
            }
        }
        // Handles a final single-letter command, which the loop never reaches: for "M1 2z" the
        // loop stops with start on z and end one past it, so z is added with no numbers. An empty
        // string adds nothing.
        if (end - start == 1 && start < pathData.length()) {

            char instruction = pathData.charAt(start);
            float[] output = new float[0];
            PathSegment pathSegment = new PathSegment(instruction, output);
            list.add(pathSegment);
        }
        return list.toArray(new PathSegment[0]);
    }

    /**
     * Tells the number loop whether the character that ended a number also opens the next one;
     * reset before each number.
     */
    public static class ParseState {
        public boolean separated;
    }

    public static Path createPath(String pathData) {
        Path path = new Path();
        PathSegment[] pathSegmentArray = parsePathData(pathData);
        try {
            PathSegment.appendToPath(pathSegmentArray, path);
            return path;
        } catch (RuntimeException e) {
            AppendHelper.logError("Error in parsing ".concat(pathData), e);
            return null;
        }
    }
}
