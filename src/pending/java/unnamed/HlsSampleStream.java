/*
 * Exposes one track group of an HLS PlaylistLoader as a sample stream. It reads, skips and reports
 * readiness through one sample queue of that loader. bindSampleQueue must run first: it turns
 * queueState from -1 into a queue index, or into -3 when an optional group has no queue, or -2
 * when no queue can be bound. The other methods branch on that state and on the loader's pending
 * reset, media chunks and loadingFinished flag, all of which are shared with the loader's other
 * streams.
 */
package unnamed;

import androidx.media3.exoplayer.hls.SampleQueueMappingException;

import com.google.common.collect.Iterables;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Objects;

public final class HlsSampleStream implements SampleStream
{
  /**
   * Index into the loader's track groups and its track-to-queue mapping.
   */
  public final int index;
  public final PlaylistLoader wrapper;
  /**
   * -1 means not yet bound, -2 means binding failed, -3 means an optional group with no queue; any
   * other value is a sample queue index.
   */
  public int queueState;

  public HlsSampleStream(PlaylistLoader wrapper, int sampleQueueIndex)
  {
    this.wrapper = wrapper;
    this.index = sampleQueueIndex;
    this.queueState = -1;
  }

  /**
   * May run only once per stream, because the check rejects any state other than -1.
   */
  public final void bindSampleQueue()
  {
    Assertions.checkState(queueState == -1);
    PlaylistLoader wrapper = this.wrapper;
    wrapper.checkPrepared();
    int[] sampleStreamMapping = wrapper.trackGroupToSampleQueueIndex;
    Objects.requireNonNull(sampleStreamMapping);
    // For example, with a mapping of [2, -1], index 0 looks at queue 2 and index 1 takes the
    // optional/failed branch.
    int queueIndex = sampleStreamMapping[this.index];
    if (queueIndex == -1)
    {
      // An unmapped group is tolerated only when it is optional. Otherwise the stream is marked
      // failed, and maybeThrowError will raise that failure.
      if (wrapper.optionalTrackGroups.contains(
              wrapper.trackGroups.get(this.index)))
      {
        queueIndex = -3;
      }
      else
      {
        queueIndex = -2;
      }
    }
    else
    {
      // The enabled flags are shared across the loader's streams, so a second stream for the same
      // queue gets -2 instead of sharing it.
      boolean[] sampleStreamWrapperEnabledState = wrapper.sampleQueuesEnabledStates;
      if (!sampleStreamWrapperEnabledState[queueIndex])
      {
        sampleStreamWrapperEnabledState[queueIndex] = true;
      }
      else
      {
        queueIndex = -2;
      }
    }
    queueState = queueIndex;
  }

  /**
   * True only when queueState holds a real queue index.
   */
  public final boolean isBound()
  {
    int state = queueState;
    return state != -1 && state != -3 && state != -2;
  }

  @Override
  public final int readData(ClearableHolder formatHolder, DecoderBuffer buffer, int readFlags)
  {
    // An optional group with no queue ends at once: every call sets flag 4 and returns -4 without
    // touching the loader.
    if (queueState == -3)
    {
      buffer.addFlag(4);
      return -4;
    }
    if (!isBound())
    {
      return -3;
    }
    int i = queueState;
    PlaylistLoader wrapper = this.wrapper;
    ArrayList chunks = wrapper.mediaChunks;
    if (wrapper.isPendingReset())
    {
      return -3;
    }
    if (!chunks.isEmpty())
    {
      // Drop leading chunks until one whose uid is still read by an enabled sample queue; the last chunk is always kept.
      int discardEndIndex = 0;
      search:
      while (discardEndIndex < chunks.size() - 1)
      {
        int chunkUid = ((HlsMediaChunk) chunks.get(discardEndIndex)).uid;
        int sampleQueueLength = wrapper.sampleQueues.length;
        for (int sampleQueueIndex = 0; sampleQueueIndex < sampleQueueLength; sampleQueueIndex++)
        {
          if (wrapper.sampleQueuesEnabledStates[sampleQueueIndex] && wrapper.sampleQueues[sampleQueueIndex].peekSourceId() == chunkUid)
          {
            break search;
          }
        }
        discardEndIndex++;
      }
      MediaUtil.removeRange(chunks, 0, discardEndIndex);
      MediaChunk currentChunk = (HlsMediaChunk) chunks.get(0);
      androidx.media3.common.a trackFormat = currentChunk.trackFormat;
      // A format event is dispatched only when the first chunk's format differs from the last one
      // sent downstream.
      if (!trackFormat.equals(wrapper.downstreamTrackFormat))
      {
        wrapper.eventDispatcher.downstreamFormatChanged(wrapper.trackType, trackFormat,
                currentChunk.trackSelectionReason, currentChunk.trackSelectionData,
                currentChunk.startTimeUs);
      }
      // Stored after the comparison so the same format is not reported again on the next read.
      wrapper.downstreamTrackFormat = trackFormat;
    }
    // Samples are read only when no chunk is tracked or the first chunk is published; otherwise
    // nothing is read yet and -3 is returned.
    if ((chunks.isEmpty()) || (((HlsMediaChunk) chunks.get(0)).isPublished))
    {
      int readResult = wrapper.sampleQueues[i].read(formatHolder, buffer, readFlags, wrapper.loadingFinished);
      // On a -5 result, the format read from the queue is kept; only the primary queue's format is
      // merged, via d, with a manifest format.
      if (readResult == -5)
      {
        androidx.media3.common.a readFormat = formatHolder.mediaSource;
        Objects.requireNonNull(readFormat);
        if (i == wrapper.primarySampleQueueIndex)
        {
          int j = Ints.checkedCast(wrapper.sampleQueues[i].peekSourceId());
          int i2 = 0;
          // Finds the chunk whose uid matches the queue's next source id. If no chunk matches,
          // upstreamTrackFormat is used, and it must not be null.
          while (i2 < chunks.size() && ((HlsMediaChunk) chunks.get(i2)).uid != j)
          {
            i2++;
          }
          androidx.media3.common.a manifestFormat;
          if (i2 < chunks.size())
          {
            manifestFormat = ((HlsMediaChunk) chunks.get(i2)).trackFormat;
          }
          else
          {
            manifestFormat = wrapper.upstreamTrackFormat;
            Objects.requireNonNull(manifestFormat);
          }
          readFormat = readFormat.d(manifestFormat);
        }
        formatHolder.mediaSource = readFormat;
      }
      return readResult;
    }
    return -3;
  }

  @Override
  public final boolean isReady()
  {
    // An optional group with no queue is always ready, so the player reads its immediate end of
    // stream.
    if (queueState != -3)
    {
      if (isBound())
      {
        int i = queueState;
        PlaylistLoader wrapper = this.wrapper;
        // A bound stream is not ready during a pending reset, whatever its queue holds.
        return (!wrapper.isPendingReset()) && (wrapper.sampleQueues[i].isReady(wrapper.loadingFinished));
      }
      return false;
    }
    return true;
  }

  @Override
  public final void maybeThrowError() throws SampleQueueMappingException
  {
    int i = queueState;
    PlaylistLoader wrapper = this.wrapper;
    // A failed binding throws with the MIME type of the group's first format.
    if (i == -2)
    {
      wrapper.checkPrepared();
      androidx.media3.common.a trackFormat = wrapper.trackGroups.get(this.index).formats[0];
      throw new SampleQueueMappingException(
              "Unable to bind a sample queue to TrackGroup with MIME type " + trackFormat.n + "."
      );
    }
    // Before binding, only the loader's own errors are raised.
    if (i == -1)
    {
      wrapper.maybeThrowError();
      return;
    }
    // An optional group with no queue never raises errors; a bound stream raises the loader's
    // errors, then its queue's.
    if (i != -3)
    {
      wrapper.maybeThrowError();
      wrapper.sampleQueues[i].maybeThrowError();
    }
  }

  @Override
  public final int skipData(long positionUs)
  {
    // Unbound, failed and optional-group streams skip nothing.
    if (!isBound())
    {
      return 0;
    }
    int i = queueState;
    PlaylistLoader wrapper = this.wrapper;
    if (wrapper.isPendingReset())
    {
      return 0;
    }
    SampleQueue trackQueue = wrapper.sampleQueues[i];
    int skipCount = trackQueue.getSkipCount(positionUs, wrapper.loadingFinished);
    HlsMediaChunk lastMediaChunk = Iterables.getLast(wrapper.mediaChunks, null);
    // The skip is capped so reading does not run into a chunk that is not yet published. For
    // example, if the queue could skip 10, the read index is 5 and that chunk starts at sample 12,
    // only min(10, 7) = 7 samples are skipped.
    if (lastMediaChunk != null && !lastMediaChunk.isPublished)
    {
      int sampleReadIndex = trackQueue.getReadIndex();
      skipCount = Math.min(skipCount, lastMediaChunk.getFirstSampleIndex(i) - sampleReadIndex);
    }
    trackQueue.skip(skipCount);
    return skipCount;
  }
}
