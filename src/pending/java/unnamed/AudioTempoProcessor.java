/*
 * Changes the duration of interleaved 16-bit audio by whole pitch periods and then optionally
 * resamples it. The inputCount frames waiting in inputBuffer are consumed by processInput in
 * windows of bufferSize frames: findPeriod locates the local period (on averaged samples first,
 * then refined), and a period is either crossfaded away or repeated, with results appended to
 * outputBuffer. Unconsumed frames move to the front of inputBuffer for the next call. When
 * rateRatio times pitch is not 1, resampleOutput re-times the new output by linear interpolation,
 * carrying one frame and its phase counters between calls.
 */
package unnamed;

import java.util.Arrays;

public final class AudioTempoProcessor {
    /**
     * Integer mean per-sample difference at the best lag of the last findPeriod call; worstDiff is
     * the same for the worst lag.
     */
    public int bestDiff;
    /**
     * Scratch output of computeAverages: one averaged value per group, at most bufferSize entries.
     */
    public final short[] pitchSamples;
    /**
     * Counts are in frames (one sample per channel), not array elements; array offsets multiply
     * them by channels.
     */
    public int inputCount;
    public final int sampleRate;
    public int outputCount;
    public int inputPosition;
    public final float rateRatio;
    /**
     * Lag detected on the previous pass, used as a fallback when the new match looks weak; 0 means
     * none yet.
     */
    public int lastPeriod;
    public final float tempo;
    public final int bufferSize;
    public int outputPosition;
    public final float pitch;
    public short[] inputBuffer;
    public final int channels;
    /**
     * Frames held in tempOutput waiting to be resampled; after each resampleOutput call exactly
     * one frame remains.
     */
    public int pendingCount;
    /**
     * Frames still to be copied unchanged from input to output before the next period search.
     */
    public int skipCount;
    /**
     * Holds the bestDiff of the previous pass, compared with the current bestDiff in processInput.
     */
    public int previousPeriod;
    public short[] outputBuffer;
    public final int minPeriod;
    public final int maxPeriod;
    public short[] tempOutput;
    public int worstDiff;

    public AudioTempoProcessor(int sampleRate, int channels, float tempo, float pitch, int rateChange) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.tempo = tempo;
        this.pitch = pitch;
        // rateChange is the target rate; for example 44100 / 48000 gives about 0.919.
        this.rateRatio = ((float) sampleRate) / rateChange;

        // Lag search range: at 44100 Hz periods run from 110 to 678 frames, and bufferSize is 1356
        // frames, enough for two of the longest periods.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;

        this.bufferSize = 2 * maxPeriod;
        this.pitchSamples = new short[bufferSize];

        // Sized in elements, so each starts with room for bufferSize frames of all channels;
        // ensureCapacity grows them as needed.
        this.inputBuffer = new short[bufferSize * channels];
        this.outputBuffer = new short[bufferSize * channels];
        this.tempOutput = new short[bufferSize * channels];
    }

    /**
     * Linear crossfade over sampleCount frames per channel: srcLeft's weight falls from
     * sampleCount to 1 while srcRight's rises from 0 to sampleCount - 1, and the sum is divided by
     * sampleCount. With sampleCount 4, frame r = 1 becomes (3·L + 1·R) / 4. Start positions are
     * frames; indices step by channelCount to stay in one channel.
     */
    public static void overlapAdd(int sampleCount, int channelCount, short[] dstWindow, int startDst, short[] srcLeft, int startLeft, short[] srcRight, int startRight) {
        for (int c = 0; c < channelCount; c++) {
            int dstPos = c + (startDst * channelCount);
            int posLeft = startLeft * channelCount + c;
            int posRight = startRight * channelCount + c;

            for (int r = 0; r < sampleCount; r++) {
                int weightLeft = (sampleCount - r) * srcLeft[posLeft];
                int weightRight = r * srcRight[posRight];

                dstWindow[dstPos] = (short) ((weightLeft + weightRight) / sampleCount);
                dstPos += channelCount;
                posLeft += channelCount;
                posRight += channelCount;
            }
        }
    }

    /**
     * Appends count frames starting at frame pos of samples, growing outputBuffer first.
     */
    public final void writeOutput(short[] samples, int pos, int count) {
        outputBuffer = ensureCapacity(outputBuffer, outputCount, count);
        System.arraycopy(samples, pos * channels, outputBuffer, outputCount * channels, count * channels);
        outputCount += count;
    }

    /**
     * Averages each run of groupSize frames over all channels into one pitchSamples entry, giving
     * bufferSize / groupSize entries. In stereo with groupSize 11, each entry is the mean of 22
     * samples and a 1356-frame buffer yields 123 entries.
     */
    public final void computeAverages(short[] window, int startPos, int groupSize) {
        int groupCount = bufferSize / groupSize;
        int groupStride = groupSize * channels;

        int readStart = startPos * channels;

        for (int g = 0; g < groupCount; g++) {
            int sum = 0;
            int groupStart = g * groupStride + readStart;
            for (int i = 0; i < groupStride; i++) {
                sum += (window[groupStart + i]);
            }

            int avg = sum / groupStride;
            pitchSamples[g] = (short) avg;
        }
    }

    /**
     * Returns out unchanged when usedFrames + extraFrames fits; otherwise a copy with 1.5 times
     * the frame capacity plus extraFrames. Example: stereo, 1356-frame capacity, 1300 used and 100
     * extra gives 2134 frames (4268 elements), with existing content kept.
     */
    public final short[] ensureCapacity(short[] out, int usedFrames, int extraFrames) {
        int capFrames = out.length / channels;
        int needed = usedFrames + extraFrames;

        if (needed <= capFrames) {
            return out;
        }

        int newCapFrames = (capFrames * 3 / 2) + extraFrames;
        return Arrays.copyOf(out, newCapFrames * channels);
    }

    /**
     * Scores each lag by the sum of absolute differences between the period samples at startIndex
     * and the period samples right after them, and keeps the lags with the smallest and largest
     * score per sample. Indices advance by one element, so buffer must hold one channel;
     * processInput passes either mono input or pitchSamples from index 0.
     */
    public final int findPeriod(short[] buffer, int startPos, int minPeriod, int maxPeriod) {
        int startIndex = startPos * channels;

        int minDiff = 1;
        int bestPeriod = 0;
        int maxDiff = 0;
        int worstPeriod = 255;

        for (int period = minPeriod; period <= maxPeriod; period++) {
            int difference = 0;
            int indexA = startIndex;
            int indexB = startIndex + period;

            for (int i = 0; i < period; i++) {
                difference += Math.abs(buffer[indexA + i] - buffer[indexB + i]);
            }

            // Compares difference/period with minDiff/bestPeriod by cross-multiplying to avoid
            // division; because bestPeriod starts at 0 the left side is 0, so the first positive
            // lag is always taken.
            if (difference * bestPeriod < minDiff * period) {
                minDiff = difference;
                bestPeriod = period;
            }
            // Same test for the worst lag; starting from maxDiff 0, any lag with a nonzero
            // difference replaces the initial 255.
            if (difference * worstPeriod > maxDiff * period) {
                maxDiff = difference;
                worstPeriod = period;
            }
        }

        this.bestDiff = minDiff / bestPeriod;

        this.worstDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    /**
     * inputPos is a frame index into inputBuffer, and startOutputCount marks where this call's
     * output begins so that only that part is resampled.
     */
    public final void processInput() {
        int fromIndex;
        int segmentLength;

        int inputPos = 0;

        int startOutputCount = this.outputCount;
        float speedRatio = tempo / pitch;
        float rateTimesPitch = rateRatio * pitch;
        // A speed ratio within 0.00001 of 1 needs no period work, so all pending input is copied
        // straight to output.
        if (!(speedRatio > 1.00001D) && !(speedRatio < 0.99999D)) {
            writeOutput(inputBuffer, 0, this.inputCount);
            this.inputCount = 0;
        } else {
            // Searching needs bufferSize frames (two of the longest periods); with fewer, nothing
            // is consumed and the call waits for more input.
            if (this.inputCount < bufferSize) {
                if (rateTimesPitch != 1.0F && outputCount != startOutputCount) {
                    resampleOutput(startOutputCount, rateTimesPitch);
                    return;
                }
                return;
            }

            do {
                // Frames owed from the previous pass's skip are copied unchanged, at most
                // bufferSize per iteration.
                if (skipCount > 0) {
                    segmentLength = Math.min(bufferSize, skipCount);
                    writeOutput(inputBuffer, inputPos, segmentLength);
                    skipCount -= segmentLength;
                    inputPos += segmentLength;
                    continue;
                }
                short[] source = inputBuffer;
                int downsampleFactor = 1;
                // The coarse search runs near 4 kHz; at 44100 Hz the factor is 11.
                if (this.sampleRate > 4000) {
                    downsampleFactor = this.sampleRate / 4000;
                }
                int currentMaxPeriod = maxPeriod;
                int currentMinPeriod = minPeriod;
                int detectedLag;

                if (channels == 1 && downsampleFactor == 1) {
                    // no averaging
                    detectedLag = findPeriod(source, inputPos, currentMinPeriod, currentMaxPeriod);
                } else {
                    // The lag range shrinks by the same factor, so 110..678 becomes 10..61 at
                    // 44100 Hz.
                    computeAverages(source, inputPos, downsampleFactor);
                    int downscaledMin = currentMinPeriod / downsampleFactor;
                    int downscaledMax = currentMaxPeriod / downsampleFactor;
                    detectedLag = findPeriod(pitchSamples, 0, downscaledMin, downscaledMax);
                    if (downsampleFactor != 1) {
                        // Refines around the coarse lag at full rate, four coarse steps either
                        // side, clamped to the normal range; coarse lag 20 at factor 11 searches
                        // 176..264.
                        int refinedMin = detectedLag * downsampleFactor - downsampleFactor * 4;
                        int refinedMax = detectedLag * downsampleFactor + downsampleFactor * 4;
                        int rangeMin = Math.max(currentMinPeriod, refinedMin);
                        int rangeMax = Math.min(currentMaxPeriod, refinedMax);
                        if (channels == 1) {
                            detectedLag = findPeriod(source, inputPos, rangeMin, rangeMax);
                        } else {
                            // Group size 1 averages just the channels of each frame, so the
                            // refined search still runs on one channel.
                            computeAverages(source, inputPos, 1);
                            detectedLag = findPeriod(pitchSamples, 0, rangeMin, rangeMax);
                        }
                    }
                }
                int chosenLag = detectedLag;
                // Falls back to the previous lag when the best and worst matches differ by at most
                // 3 times and the best difference has grown past 1.5 times the previous pass's;
                // lastPeriod is still set to the new detection.
                if (bestDiff != 0 && lastPeriod != 0 && worstDiff <= 3 * bestDiff && 2 * bestDiff > 3 * previousPeriod) {
                    chosenLag = lastPeriod;
                }
                previousPeriod = bestDiff;
                lastPeriod = detectedLag;
                short[] src = inputBuffer;
                if (speedRatio > 1.0D) {
                    // compress
                    if (speedRatio >= 2.0F) {
                        // Above double speed, lag/(speed-1) blended frames replace lag + segment
                        // input frames: lag 200 at speed 3 gives 100 frames out for 300 in.
                        segmentLength = (int) ((float) chosenLag / (speedRatio - 1.0F));
                    } else {
                        // Between 1 and 2, one full lag is blended and skipCount frames are copied
                        // afterwards: lag 200 at speed 1.5 sets skip 200, giving 400 frames out
                        // for 600 in.
                        skipCount = (int) ((2.0F - speedRatio) * (float) chosenLag / (speedRatio - 1.0F));
                        segmentLength = chosenLag;
                    }
                    outputBuffer = ensureCapacity(outputBuffer, outputCount, segmentLength);
                    overlapAdd(segmentLength, channels, outputBuffer, outputCount, src, inputPos, src, inputPos + chosenLag);
                    outputCount += segmentLength;
                    inputPos += chosenLag + segmentLength;
                } else {
                    // expand
                    if (speedRatio < 0.5F) {
                        // Below half speed, a full lag is copied and a shorter crossfaded segment
                        // added while input advances only by the segment: lag 200 at 0.25 gives
                        // 66, so 266 frames out for 66 in.
                        segmentLength = (int) ((float) chosenLag * speedRatio / (1.0F - speedRatio));
                    } else {
                        // From 0.5 to 1, a whole lag is repeated and skipCount frames follow
                        // unchanged: lag 200 at 0.75 sets skip 400, so 800 frames out for 600 in.
                        skipCount = (int) ((2.0F * speedRatio - 1.0F) * (float) chosenLag / (1.0F - speedRatio));
                        segmentLength = chosenLag;
                    }
                    outputBuffer = ensureCapacity(outputBuffer, outputCount, chosenLag + segmentLength);
                    System.arraycopy(src, inputPos * channels, outputBuffer, outputCount * channels, chosenLag * channels);
                    // The crossfade runs from the period after inputPos back into the period at
                    // inputPos, so the copied lag is followed by a blend that repeats it.
                    overlapAdd(segmentLength, channels, outputBuffer, outputCount + chosenLag, src, inputPos + chosenLag, src, inputPos);
                    outputCount += segmentLength + chosenLag;
                    inputPos += segmentLength;
                }

            } while (inputPos + bufferSize <= this.inputCount);

            // Shifts the leftover frames to the front so the next call's frames follow them.
            fromIndex = this.inputCount - inputPos;
            short[] reuse = inputBuffer;
            System.arraycopy(reuse, inputPos * channels, reuse, 0, fromIndex * channels);
            this.inputCount = fromIndex;
        }

        // Resample the newly written output when the combined rate is not 1
        if (rateTimesPitch != 1.0F && outputCount != startOutputCount) {
            resampleOutput(startOutputCount, rateTimesPitch);
        }

    }

    /**
     * Moves the frames written since startOut into tempOutput, rewinds outputCount to startOut,
     * then writes interpolated frames back at a ratio of newRate to oldRate. With sampleRate 44100
     * and product 1.5, newRate starts at 29400 and both rates halve twice to 7350 and 11025, so 2
     * frames come out for every 3 pending frames.
     */
    private void resampleOutput(int startOut, float product) {
        int newRate = (int) ((float) sampleRate / product);
        int oldRate = sampleRate;

        // Halve both rates together so the interpolation products stay small
        while (newRate > 16384 || oldRate > 16384) {
            newRate /= 2;
            oldRate /= 2;
        }


        int frameCount = outputCount - startOut;
        tempOutput = ensureCapacity(tempOutput, pendingCount, frameCount);
        System.arraycopy(outputBuffer, startOut * channels, tempOutput, pendingCount * channels, frameCount * channels);
        outputCount = startOut;
        pendingCount += frameCount;


        // Each step interpolates between pending frames position and position + 1, so the last
        // frame waits for its successor in a later call. Here outputPosition counts pending frames
        // stepped over and inputPosition counts frames emitted.
        for (int position = 0; position < pendingCount - 1; ++position) {
            while ((outputPosition + 1) * newRate > inputPosition * oldRate) {
                outputBuffer = ensureCapacity(outputBuffer, outputCount, 1);

                for (int channel = 0; channel < channels; channel++) {
                    short left = tempOutput[channel + position * channels];
                    short right = tempOutput[channel + (position + 1) * channels];
                    int target = inputPosition * oldRate;
                    int end = (outputPosition + 1) * newRate;

                    // span equals newRate; the left weight is the distance from the emitted
                    // frame's time to the next step, and the right weight is the remainder.
                    int leftWeight = end - target;

                    int span = end - outputPosition * newRate;
                    int rightWeight = span - leftWeight;
                    outputBuffer[channel + outputCount * channels] = (short) ((leftWeight * left + rightWeight * right) / span);
                }

                ++inputPosition;
                ++outputCount;
            }

            ++outputPosition;
            // After oldRate steps exactly newRate frames must have been emitted, a condition
            // passed to Preconditions5.checkState, and both counters restart so their products
            // stay small.
            if (outputPosition == oldRate) {
                outputPosition = 0;
                Preconditions5.checkState(inputPosition == newRate);
                inputPosition = 0;
            }
        }

        // pendingCount is at least 1 here because callers only resample after writing frames; all
        // but the last pending frame are dropped.
        int consumed = pendingCount - 1;
        if (consumed == 0) {
            return;
        }
        else {
            System.arraycopy(tempOutput, consumed * channels, tempOutput, 0, (pendingCount - consumed) * channels);
            pendingCount -= consumed;
        }
    }
}
