/*
 * Changes the speed and pitch of interleaved 16-bit PCM samples. Input collects in inputBuffer.
 * When tempo/pitch is 1, processFrames copies it straight to outputBuffer. Otherwise it repeatedly
 * finds a pitch period with findBestPeriod, sometimes on a coarse envelope from computeEnvelope,
 * and drops or repeats periods using crossFade. Unconsumed input is kept at the front of
 * inputBuffer. Frames produced in the call are then resampled by linear interpolation through
 * resampleBuffer when the resample rate is not 1. Buffers hold frames of channels samples and grow
 * through ensureCapacity.
 */
package unnamed;

import java.util.Arrays;

public final class TimeStretcher {
   public final int channels;
   /**
    * sampleRate / frameDivisor. Multiplied by pitch, it gives the resample rate.
    */
   public final float inputRatio;
   /**
    * Scratch array of averaged values that computeEnvelope fills for the period search.
    */
   public final short[] envelope;
   public final int maxPeriod;
   public final int minPeriod;
   public final int overlapLength;
   public final float pitch;
   public final float tempo;
   /**
    * Average absolute difference per sample at the best period (A) and the worst period (B) from
    * the latest findBestPeriod call.
    */
   public int periodEnergyA;
   public int periodEnergyB;
   /**
    * The previous raw period and the previous periodEnergyA. Together they decide whether the old
    * period is reused.
    */
   public int lastPeriod;
   public int prevCorr;
   /**
    * Each buffer pairs with a frame count. Samples are interleaved, so frame f starts at index f *
    * channels.
    */
   public short[] inputBuffer;
   public int inputFrames;
   public short[] outputBuffer;
   public int outputFrames;
   public short[] resampleBuffer;
   public int resampleOutFrames;
   /**
    * Resampler phase counters. resamplePos counts consumed frames and resampleSrcPos counts
    * emitted frames, and both reset together at the end of each cycle.
    */
   public int resamplePos;
   public int resampleSrcPos;
   /**
    * Rounding remainder carried between periods, so the target ratio holds on average.
    */
   public double fractionalCarry;
   /**
    * Frames still to be copied unchanged before the next period search.
    */
   public int skipFrames;
   public final int sampleRate;

   /**
    * At 44100 Hz, minPeriod is 110, maxPeriod is 678 and overlapLength is 1356 frames, which
    * covers pitches from 400 Hz down to 65 Hz.
    */
   public TimeStretcher(int sampleRate, int channels, float tempo, float pitch, int frameDivisor) {
      this.sampleRate = sampleRate;
      this.channels = channels;
      this.tempo = tempo;
      this.pitch = pitch;
      this.inputRatio = (float)sampleRate / (float)frameDivisor;
      this.minPeriod = sampleRate / 400;
      this.maxPeriod = sampleRate / 65;
      this.overlapLength = this.maxPeriod * 2;
      this.envelope = new short[this.overlapLength];
      this.inputBuffer = new short[this.overlapLength * channels];
      this.outputBuffer = new short[this.overlapLength * channels];
      this.resampleBuffer = new short[this.overlapLength * channels];
   }

   /**
    * Returns the same array when currentFrames + requiredFrameCount fits. Otherwise it returns a
    * copy sized to 1.5 times the frame capacity plus the request, and existing samples are kept.
    * Example: a capacity of 1356 frames with 100 more needed grows to 2034 + 100 = 2134. Callers
    * must keep the returned array.
    */
   public final short[] ensureCapacity(short[] buffer, int currentFrames, int requiredFrameCount) {
      int bufferCapacityFrames = buffer.length / this.channels;
      if (currentFrames + requiredFrameCount <= bufferCapacityFrames) {
         return buffer;
      } else {
         int newCapacityFrames = bufferCapacityFrames * 3 / 2 + requiredFrameCount;
         return Arrays.copyOf(buffer, newCapacityFrames * this.channels);
      }
   }

   public final void appendFrames(short[] srcBuffer, int srcOffsetFrames, int frameCount) {
      this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, frameCount);
      System.arraycopy(srcBuffer, srcOffsetFrames * this.channels, this.outputBuffer, this.outputFrames * this.channels, this.channels * frameCount);
      this.outputFrames += frameCount;
   }

   /**
    * Averages each run of blockFrames frames, across all channels, into one envelope point, giving
    * overlapLength / blockFrames points. For example, 1356 / 11 gives 123 points. The integer
    * division truncates toward zero.
    */
   public final void computeEnvelope(short[] buffer, int offsetFrames, int blockFrames) {
      int numEnvelopePoints = this.overlapLength / blockFrames;
      int blockSamples = blockFrames * this.channels;

      for(int i = 0; i < numEnvelopePoints; ++i) {
         int sum = 0;

         for(int j = 0; j < blockSamples; ++j) {
            sum += buffer[offsetFrames * this.channels + i * blockSamples + j];
         }

         this.envelope[i] = (short)(sum / blockSamples);
      }
   }

   /**
    * For each candidate period, sums the absolute differences between the period at the offset and
    * the next one, so it reads up to 2 * maxPeriod values. Ratios diff/period are compared by
    * cross-multiplication. Because bestPeriod starts at 0, the first candidate always wins. If
    * every diff is 0, the worst period stays 255 and periodEnergyB is 0.
    */
   public final int findBestPeriod(short[] samples, int offsetFrames, int minPeriod, int maxPeriod) {
      int bestPeriod = 0;
      int bestCorrelation = 1;
      int maxPeriodPlaceholder = 255;
      int worstCorrelation = 0;
      int baseOffset = offsetFrames * this.channels;

      for(int period = minPeriod; period <= maxPeriod; ++period) {
         int diff = 0;

         for(int i = 0; i < period; ++i) {
            diff += Math.abs(samples[baseOffset + i] - samples[baseOffset + period + i]);
         }

         if (diff * bestPeriod < bestCorrelation * period) {
            bestPeriod = period;
            bestCorrelation = diff;
         }

         if (diff * maxPeriodPlaceholder > worstCorrelation * period) {
            maxPeriodPlaceholder = period;
            worstCorrelation = diff;
         }
      }

      this.periodEnergyA = bestCorrelation / bestPeriod;
      this.periodEnergyB = worstCorrelation / maxPeriodPlaceholder;
      return bestPeriod;
   }

   /**
    * Linear blend: frame i is ((numFrames - i) * fadeOut + i * fadeIn) / numFrames. Example with
    * numFrames 4, fadeOut 100 and fadeIn 200: 100, 125, 150, 175. Offsets are in frames, and each
    * channel advances in its own lane.
    */
   public static void crossFade(int numFrames, int channels, short[] outBuffer, int outFrameOffset, short[] fadeOutSrc, int fadeOutFrameOffset, short[] fadeInSrc, int fadeInFrameOffset) {
      for(int c = 0; c < channels; ++c) {
         int n = outFrameOffset * channels + c;
         int m = fadeInFrameOffset * channels + c;
         int p = fadeOutFrameOffset * channels + c;

         for(int i = 0; i < numFrames; ++i) {
            int fadeOut = (numFrames - i) * fadeOutSrc[p];
            int fadeIn = i * fadeInSrc[m];
            outBuffer[n] = (short)((fadeIn + fadeOut) / numFrames);
            n += channels;
            p += channels;
            m += channels;
         }
      }
   }

   public final void processFrames() {
      // Only frames from this index on are resampled, so output produced by earlier calls is left
      // alone.
      int outputFramesOld = this.outputFrames;
      double playbackRate = (double)(this.tempo / this.pitch);
      float resampleRate = this.inputRatio * this.pitch;
      int inputFramesUsed = 0;
      // A ratio within about 1e-5 of 1 needs no stretching.
      if (!(playbackRate > 1.0000100135803223) && !(playbackRate < 0.9999899864196777)) {
         this.appendFrames(this.inputBuffer, 0, this.inputFrames);
         this.inputFrames = 0;
      } else {
         // The period search reads overlapLength frames from the current position, so it waits
         // until that many are buffered.
         if (this.inputFrames < this.overlapLength) {
            return;
         }

         // Coarse-search step: 44100 Hz gives 11, and any rate up to 4000 Hz gives 1.
         int skipTimeDomain = this.sampleRate > 4000 ? this.sampleRate / 4000 : 1;

         do {
            if (this.skipFrames > 0) {
               int framesToCopy = Math.min(this.overlapLength, this.skipFrames);
               this.appendFrames(this.inputBuffer, inputFramesUsed, framesToCopy);
               this.skipFrames -= framesToCopy;
               inputFramesUsed += framesToCopy;
            } else {
               int inputPeriodFrames = 0;
               short[] samples = this.inputBuffer;
               // Mono input with step 1 searches raw samples directly. Otherwise a coarse envelope
               // search runs first, followed by a fine search within four steps either side of the
               // scaled result, clamped to the period range. Example at 44100 Hz: the coarse range
               // is 10 to 61, and a coarse hit of 20 refines over 176 to 264.
               if (this.channels == 1 && skipTimeDomain == 1) {
                  inputPeriodFrames = this.findBestPeriod(samples, inputFramesUsed, this.minPeriod, this.maxPeriod);
               } else {
                  this.computeEnvelope(samples, inputFramesUsed, skipTimeDomain);
                  int minPeriodSkip = this.minPeriod / skipTimeDomain;
                  int maxPeriodSkip = this.maxPeriod / skipTimeDomain;
                  inputPeriodFrames = this.findBestPeriod(this.envelope, 0, minPeriodSkip, maxPeriodSkip);
                  if (skipTimeDomain != 1) {
                     int center = inputPeriodFrames * skipTimeDomain;
                     int search = skipTimeDomain * 4;
                     int minSearchPeriod = center - search;
                     int maxSearchPeriod = center + search;
                     if (minSearchPeriod < this.minPeriod) {
                        minSearchPeriod = this.minPeriod;
                     }

                     if (maxSearchPeriod > this.maxPeriod) {
                        maxSearchPeriod = this.maxPeriod;
                     }

                     if (this.channels == 1) {
                        inputPeriodFrames = this.findBestPeriod(samples, inputFramesUsed, minSearchPeriod, maxSearchPeriod);
                     } else {
                        this.computeEnvelope(samples, inputFramesUsed, 1);
                        inputPeriodFrames = this.findBestPeriod(this.envelope, 0, minSearchPeriod, maxSearchPeriod);
                     }
                  }
               }

               int newPeriod;
               // Keeps the previous period when the new best average exceeds 1.5 times the
               // previous best and the worst average is within 3 times the best. The raw new
               // period is still recorded below.
               if (this.periodEnergyA != 0 && this.lastPeriod != 0 && this.periodEnergyB <= this.periodEnergyA * 3 && this.periodEnergyA * 2 > this.prevCorr * 3) {
                  newPeriod = this.lastPeriod;
               } else {
                  newPeriod = inputPeriodFrames;
               }

               this.prevCorr = this.periodEnergyA;
               this.lastPeriod = inputPeriodFrames;
               samples = this.inputBuffer;
               int outputPeriodFrames;
               double exact;
               // Speed-up merges two periods into one crossfade. At rate 2 or more the fade is
               // newPeriod / (rate - 1) frames; rate 3 with period 100 gives 50 frames out for 150
               // in. Below rate 2 the fade is one period and skipFrames follows; rate 1.5 sets
               // skipFrames to 100, giving 200 out for 300 in.
               if (playbackRate > 1.0) {
                  if (playbackRate >= 2.0) {
                     exact = (double)newPeriod / (playbackRate - 1.0) + this.fractionalCarry;
                     outputPeriodFrames = (int)Math.round(exact);
                     this.fractionalCarry = exact - (double)outputPeriodFrames;
                  } else {
                     exact = (2.0 - playbackRate) * (double)newPeriod / (playbackRate - 1.0) + this.fractionalCarry;
                     this.skipFrames = (int)Math.round(exact);
                     this.fractionalCarry = exact - (double)this.skipFrames;
                     outputPeriodFrames = newPeriod;
                  }

                  this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, outputPeriodFrames);
                  crossFade(outputPeriodFrames, this.channels, this.outputBuffer, this.outputFrames, samples, inputFramesUsed, samples, inputFramesUsed + newPeriod);
                  this.outputFrames += outputPeriodFrames;
                  outputPeriodFrames = inputFramesUsed + newPeriod + outputPeriodFrames;
               } else {
                  // Slow-down copies one period, then crossfades the next period back into its
                  // start. Below rate 0.5 the fade is newPeriod * rate / (1 - rate) frames; rate
                  // 0.25 with period 100 gives 133 out for 33 in. Otherwise skipFrames follows;
                  // rate 0.75 sets it to 200, giving 400 out for 300 in.
                  if (playbackRate < 0.5) {
                     exact = (double)newPeriod * playbackRate / (1.0 - playbackRate) + this.fractionalCarry;
                     outputPeriodFrames = (int)Math.round(exact);
                     this.fractionalCarry = exact - (double)outputPeriodFrames;
                  } else {
                     exact = (2.0 * playbackRate - 1.0) * (double)newPeriod / (1.0 - playbackRate) + this.fractionalCarry;
                     this.skipFrames = (int)Math.round(exact);
                     this.fractionalCarry = exact - (double)this.skipFrames;
                     outputPeriodFrames = newPeriod;
                  }

                  this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, outputPeriodFrames + newPeriod);
                  System.arraycopy(samples, inputFramesUsed * this.channels, this.outputBuffer, this.outputFrames * this.channels, newPeriod * this.channels);
                  crossFade(outputPeriodFrames, this.channels, this.outputBuffer, this.outputFrames + newPeriod, samples, inputFramesUsed + newPeriod, samples, inputFramesUsed);
                  this.outputFrames += newPeriod + outputPeriodFrames;
                  outputPeriodFrames = inputFramesUsed + outputPeriodFrames;
               }

               // Both branches left the new read position in outputPeriodFrames.
               inputFramesUsed = outputPeriodFrames;
            }
         } while(inputFramesUsed + this.overlapLength <= this.inputFrames);

         // Unconsumed frames move to the front so the next call resumes at the right place.
         this.inputFrames -= inputFramesUsed;
         System.arraycopy(this.inputBuffer, inputFramesUsed * this.channels, this.inputBuffer, 0, this.inputFrames * this.channels);
      }

      if (resampleRate != 1.0F && this.outputFrames != outputFramesOld) {
         // Output-to-input frame ratio, reduced by common factors of 2 to keep the long products
         // small. Example: 44100 with resampleRate 2 gives 22050/44100, which reduces to
         // 11025/22050.
         long outputFrames = (long)(this.sampleRate / resampleRate);
         long inputFrames = this.sampleRate;

         while(outputFrames != 0L && inputFrames != 0L && outputFrames % 2L == 0L && inputFrames % 2L == 0L) {
            outputFrames /= 2L;
            inputFrames /= 2L;
         }

         int framesToResample = this.outputFrames - outputFramesOld;
         this.resampleBuffer = this.ensureCapacity(this.resampleBuffer, this.resampleOutFrames, framesToResample);
         System.arraycopy(this.outputBuffer, outputFramesOld * this.channels, this.resampleBuffer, this.resampleOutFrames * this.channels, framesToResample * this.channels);
         // Rewinding lets the resampled frames overwrite the stretched ones they replace.
         this.outputFrames = outputFramesOld;
         this.resampleOutFrames += framesToResample;

         int lastFrame = this.resampleOutFrames - 1;
         for(int position = 0; position < lastFrame; ++position) {
            // Emits output frames while their time falls before the next input frame. Each output
            // frame weights the current frame by remaining/span and the next frame by the rest.
            while((long)(this.resamplePos + 1) * outputFrames > (long)this.resampleSrcPos * inputFrames) {
               this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputFrames, 1);

               for(int ch = 0; ch < this.channels; ++ch) {
                  short out = this.resampleBuffer[position * this.channels + ch];
                  short in = this.resampleBuffer[position * this.channels + ch + this.channels];
                  long newRateTime = (long)this.resampleSrcPos * inputFrames;
                  long nextOldRateTime = (long)(this.resamplePos + 1) * outputFrames;
                  long remaining = nextOldRateTime - newRateTime;
                  long span = nextOldRateTime - (long)this.resamplePos * outputFrames;
                  this.outputBuffer[this.outputFrames * this.channels + ch] = (short)(int)(((span - remaining) * (long)in + (long)out * remaining) / span);
               }

               ++this.resampleSrcPos;
               ++this.outputFrames;
            }

            ++this.resamplePos;
            if ((long)this.resamplePos == inputFrames) {
               this.resamplePos = 0;
               // After inputFrames consumed frames, exactly outputFrames must have been emitted,
               // and then both counters restart.
               Checks.checkState((long)this.resampleSrcPos == outputFrames);
               this.resampleSrcPos = 0;
            }
         }

         // The last frame had no successor yet, so it alone is kept as the start of the next pass.
         if (this.resampleOutFrames != 1) {
            System.arraycopy(this.resampleBuffer, (this.resampleOutFrames - 1) * this.channels, this.resampleBuffer, 0, (this.resampleOutFrames - (this.resampleOutFrames - 1)) * this.channels);
            this.resampleOutFrames -= this.resampleOutFrames - 1;
         }
      }

   }
}
