/*
 * Multiplexes unrelated roles over one delegate and one long, chosen by wrappedKind. Kinds 2 and 3
 * wrap a byte input and report positions and length shifted back by offset, while reads, skips and
 * peeks pass through unchanged. Seek methods read a ChunkTable delegate and treat their time
 * argument as an index. Output methods forward to a sink and wrap seek maps with this object. With
 * an Orientation delegate, offset is a packed float pair that scrollBy accumulates; with an
 * Exception delegate, rethrowLater uses offset as a deadline.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.foundation.gestures.Orientation;

public final class OffsetExtractorInput implements SeekTimeline, Buffer2, ExtractorInputSource, OutputSink, TrackOutputSink {

	/** Selects which kind of object {@link #delegate} holds. */
	public int wrappedKind;
	/**
	 * Position shift, packed scroll accumulator or throw deadline, depending on what delegate
	 * holds.
	 */
	public long offset;
	/**
	 * Multipurpose delegate field, where its use is parametrized by
	 * the kind of delegate type.
	 */
	public Object delegate;

	/**
	 * Kind 1 with no delegate and a zero offset.
	 */
	public OffsetExtractorInput() {
		wrappedKind = 1;
	}

	public OffsetExtractorInput(Buffer2 delegate, long targetOffset) {
		wrappedKind = 2;
		this.delegate = delegate;

		// The delegate must already be at or past targetOffset, so getPosition never starts
		// negative; a delegate at 1000 with target 400 reports 600.
		Checks.checkArgument(delegate.getPosition() >= targetOffset);
		this.offset = targetOffset;
	}

	public OffsetExtractorInput(ExtractorInputSource delegate, long targetOffset) {
		wrappedKind = 3;
		this.delegate = delegate;

		Preconditions5.checkArgument(delegate.getPosition() >= targetOffset);
		this.offset = targetOffset;
	}

	@Override
	public long adjustSeekOffset(long timeUs, long seekOffset) {
		// timeUs is used as an index into the table's durations array.
		return ((ChunkTable) delegate).durations[(int) timeUs];
	}

	@Override
	public long clampTimeUs(long timeUs, long totalDurationUs) {
		return -9223372036854775807L;
	}

	@Override
	public long seekToTimeUs(long timeUs, long startTimeUs) {
		return 0L;
	}

	@Override
	public long getDurationUs(long timeUs, long totalDurationUs) {
		ChunkTable table = (ChunkTable) delegate;
		// The time is shifted forward by offset before the lookup, the reverse of getTimeUs.
		long endTimeUs = timeUs + offset;
		return MediaUtil.floorIndex(table.times, endTimeUs, true);
	}

	@Override
	public RangedUri getRangedUri(long timeUs) {
		// timeUs is a chunk index; the range is that chunk's byte offset and size, with no URI
		// string.
		int index = (int) timeUs;
		return new RangedUri(null,
				((ChunkTable) delegate).offsets[index],
				((ChunkTable) delegate).sizes[index]);
	}

	@Override
	public long getStartTimeUs(long timeUs) {
		// Both getStartTimeUs and getOffsetUs return the table's chunk count, whatever the
		// arguments.
		return ((ChunkTable) delegate).count;
	}

	@Override
	public long getOffsetUs(long timeUs, long totalDurationUs) {
		return ((ChunkTable) delegate).count;
	}

	@Override
	public long getTimeUs(long position) {
		// position is a chunk index and offset is subtracted, so times[2] of 5000 with offset 1000
		// gives 4000.
		return ((ChunkTable) delegate).times[(int) position] - offset;
	}

	@Override
	public long getLastSampleTimeUs() {
		return 0L;
	}

	@Override
	public boolean isSeekable() {
		return true;
	}

	@Override
	public int read(byte[] target, int offset, int length) {
		// Only kind 2 goes to a Buffer2; every other kind is cast to ExtractorInputSource, the
		// pattern shared by the read, skip and peek forwarders below.
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).read(target, offset, length);
			default -> ((ExtractorInputSource) delegate).read(target, offset, length);
		};
	}

	@Override
	public void readFully(byte[] target, int offset, int length) {
		switch (wrappedKind) {
			case 2: {
				((Buffer2) delegate).readFully(target, offset, length);
				break;
			}
			default:
				((ExtractorInputSource) delegate).readFully(target, offset, length);
		}
	}

	@Override
	public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).readFully(target, offset, length, allowEndOfInput);
			default -> ((ExtractorInputSource) delegate).readFully(target, offset, length, allowEndOfInput);
		};
	}

	@Override
	public int skip() {
		// skip() always uses the Buffer2 view and skip(int) always the ExtractorInputSource view,
		// regardless of wrappedKind.
		return ((Buffer2) delegate).skip();
	}

	@Override
	public int skip(int target) {
		return ((ExtractorInputSource) delegate).skip(target);
	}

	@Override
	public void skipFully(int target) {
		switch (wrappedKind) {
			case 2: {
				((Buffer2) delegate).skipFully(target);
				break;
			}
			default:
				((ExtractorInputSource) delegate).skipFully(target);
		}
	}

	@Override
	public int peek(byte[] target, int offset, int length) {
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).peek(target, offset, length);
			default -> ((ExtractorInputSource) delegate).peek(target, offset, length);
		};
	}

	@Override
	public void peekFully(byte[] target, int offset, int length) {
		switch (wrappedKind) {
			case 2: {
				((Buffer2) delegate).peekFully(target, offset, length);
				break;
			}
			default:
				((ExtractorInputSource) delegate).peekFully(target, offset, length);
		}
	}

	@Override
	public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).peekFully(target, offset, length, allowEndOfInput);
			default -> ((ExtractorInputSource) delegate).peekFully(target, offset, length, allowEndOfInput);
		};
	}

	@Override
	public void advancePeekPosition(int length) {
		switch (wrappedKind) {
			case 2: {
				((Buffer2) delegate).advancePeekPosition(length);
				break;
			}
			default:
				((ExtractorInputSource) delegate).advancePeekPosition(length);
		}

	}

	@Override
	public void resetPeekPosition() {
		switch (wrappedKind) {
			case 2: {
				((Buffer2) delegate).resetPeekPosition();
				break;
			}
			default:
				((ExtractorInputSource) delegate).resetPeekPosition();
		}

	}

	@Override
	public long getPosition() {
		return switch (wrappedKind) {
			// A delegate at 1500 with offset 400 reports 1100; getPeekPosition and getLength apply
			// the same shift.
			case 2 -> ((Buffer2) delegate).getPosition() - offset;
			default -> ((ExtractorInputSource) delegate).getPosition() - offset;
		};
	}

	@Override
	public long getPeekPosition() {
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).getPeekPosition() - offset;
			default -> ((ExtractorInputSource) delegate).getPeekPosition() - offset;
		};
	}

	@Override
	public long getLength() {
		return switch (wrappedKind) {
			case 2 -> ((Buffer2) delegate).getLength() - offset;
			default -> ((ExtractorInputSource) delegate).getLength() - offset;
		};
	}

	@Override
	public ExtractorOutput track_2(int id, int type) {
		return ((OutputSink) delegate).track_2(id, type);
	}

	@Override
	public void endTracks() {
		// Only kind 4 treats the delegate as an OutputSink; other kinds use TrackOutputSink.
		switch (wrappedKind) {
			case 4:
				((OutputSink) delegate).endTracks();
				break;
			default:
				((TrackOutputSink) delegate).endTracks();
		}
	}

	/**
	 * The given map reaches the sink wrapped in a TimeOffsetSeekMap built with this object.
	 */
	@Override
	public void setSeekMapping(SeekMapping seekMap) {
		((OutputSink) delegate).setSeekMapping(new TimeOffsetSeekMap(this, seekMap));
	}

	@Override
	public SampleWriter track(int id, int type) {
		return ((TrackOutputSink) delegate).track(id, type);
	}

	/**
	 * Same wrapping for TrackOutputSink, passing the index twice to OffsetSeekIndex.
	 */
	@Override
	public void setSeekIndex(SeekIndex seekMap) {
		((TrackOutputSink) delegate).setSeekIndex(new OffsetSeekIndex(this, seekMap, seekMap));
	}

	/**
	 * Zero as a long is the packed pair (0f, 0f), since both floats have all-zero bits.
	 */
	public static void clearOffset(OffsetExtractorInput input) {
		PackedOffset.Companion.getClass();
		input.offset = 0L;
	}

	/**
	 * Kind 6 with the orientation as delegate and a zero offset.
	 */
	public OffsetExtractorInput(Orientation orientation) {
		this(orientation, 0L, 6);
		PackedOffset.Companion.getClass();
	}

	/**
	 * Both three-argument constructors set the same fields and differ only in parameter order.
	 */
	public OffsetExtractorInput(long initialOffset, Object orientation, int i) {
		this.wrappedKind = i;
		this.offset = initialOffset;
		this.delegate = orientation;
	}

	public OffsetExtractorInput(Object orientation, long initialOffset, int i) {
		this.wrappedKind = i;
		this.delegate = orientation;
		this.offset = initialOffset;
	}

	/**
	 * Horizontal reads the float in the high 32 bits, any other orientation the low 32 bits.
	 */
	public float toAxisFloat(long value) {
		return Float.intBitsToFloat(
				(int) (((Orientation) this.delegate == Orientation.Horizontal)
						? value >> 32 : value & 0xFFFFFFFF));
	}

	/**
	 * Adds {@code velocity} to the accumulated offset (stored only when {@code action} is set).
	 * Once the result reaches {@code delta}, returns the accumulated offset minus {@code delta}
	 * along its direction or axis; otherwise returns zero.
	 */
	public long scrollBy(float delta, long velocity, boolean action) {
		// Only when action is true is the sum stored. The threshold branch below reads the sum
		// either way.
		long current = this.offset;
		long accumulated;
		if (action) {
			accumulated = PackedOffset.plus(current, velocity);
			this.offset = accumulated;
		} else {
			accumulated = PackedOffset.plus(current, velocity);
		}

		// Without an orientation the threshold uses the full vector length; otherwise it uses the
		// magnitude on the orientation's axis.
		float axisVelocity = ((Orientation) this.delegate) == null
				? PackedOffset.distance(accumulated)
				: Math.abs(toAxisFloat(accumulated));

		if (axisVelocity >= delta) {
			Orientation orientation = (Orientation) this.delegate;
			long normalized = accumulated;
			if (orientation == null) {
				float length = PackedOffset.distance(normalized);
				// The accumulated offset is scaled to a unit vector, multiplied by delta and
				// subtracted, which keeps the direction and shortens the length by delta. For
				// example, (30,40) with delta 10 gives (24,32).
				float x = Float.intBitsToFloat((int) (normalized >> 32)) / length;
				float y = Float.intBitsToFloat((int) (normalized & 0xffffffffL)) / length;
				long packedX = Float.floatToRawIntBits(x);
				long mutated = PackedOffset.times(delta, Float.floatToRawIntBits(y) & 0xffffffffL | packedX << 32);
				return PackedOffset.minus(accumulated, mutated);
			}
			// On one axis the value moves delta toward zero and the other half is kept: horizontal
			// (15, 3) with delta 10 gives (5, 3), and (-15, 3) gives (-5, 3).
			float targetScroll = toAxisFloat(normalized) - Math.signum(toAxisFloat(accumulated)) * delta;
			long latest = accumulated;
			Orientation horizontal = Orientation.Horizontal;
			float consumedAxis = Float.intBitsToFloat((int) ((Orientation) this.delegate ==
					horizontal ? latest & 0xffffffffL : latest >> 32));
			if ((Orientation) this.delegate == horizontal) {
				long packedTarget = Float.floatToRawIntBits(targetScroll);
				return Float.floatToRawIntBits(consumedAxis) & 0xffffffffL | packedTarget << 32;
			}
			return (long) Float.floatToRawIntBits(consumedAxis) << 32 | Float.floatToRawIntBits(targetScroll) & 0xffffffffL;
		}

		// Below the threshold the result is the zero offset, whether or not the sum was stored.
		PackedOffset.Companion.getClass();
		return PackedOffset.ZERO;
	}

	/**
	 * Keeps the first exception and throws it, with later ones suppressed into it, once 100 ms
	 * have passed since it was first seen.
	 */
	public void rethrowLater(Exception e) {
		// Before the deadline, calls return quietly: a first call at 1000 stores the exception
		// with deadline 1100, a call at 1050 returns, and a call at 1120 throws the first
		// exception with the newer one suppressed.
		try {
			long now = SystemClock.elapsedRealtime();

			if ((Exception) this.delegate == null) {
				this.delegate = e;
				this.offset = now + 100L;
			}

			if (now >= this.offset) {
				Exception t = (Exception) this.delegate;
				// The same exception is not added to itself, which addSuppressed would reject.
				if (t != e) {
					t.addSuppressed(e);
				}

				// Clearing before the throw lets the next call start a new window.
				this.delegate = null;
				throw t;
			}
		} catch (Throwable thrown) {
			// The catch also sees the throw above and passes it on unwrapped, so checked
			// exceptions leave without being declared.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The RuntimeException return type lets callers write throw sneakyThrow(...), ending the
		// path; the method never returns normally.
		throw (T) thrown;
	}

}
