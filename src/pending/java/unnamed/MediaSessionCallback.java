/*
 * Turns media session transport callbacks into commands on a wrapped b instance. Play, pause and
 * the seek callbacks do nothing while its f field is null; seeks serialize a params object through
 * ParamsSerializer and pass it with the command name to d, play and pause go through the static e,
 * and skip next or previous call the static a or b with no null check.
 */
package unnamed;

import io.beyondwords.player.MediaSession$SeekToParams;

public final class MediaSessionCallback extends MediaSessionBase {
	public final io.beyondwords.player.b player;

	public MediaSessionCallback(io.beyondwords.player.b player) {
		super();
		this.player = player;
	}

	@Override
	public void onSeekForward() {
		if (player.f == null) {
			return;
		}
		player.d("seekforward", ParamsSerializer.serialize(new SeekForwardParams()));
	}

	@Override
	public void onPause() {
		if (player.f == null) {
			return;
		}
		io.beyondwords.player.b.e(player, "pause");
	}

	@Override
	public void onPlay() {
		if (player.f == null) {
			return;
		}
		io.beyondwords.player.b.e(player, "play");
	}

	@Override
	public void onSeekBackward() {
		if (player.f == null) {
			return;
		}
		player.d("seekbackward", ParamsSerializer.serialize(new SeekBackwardParams()));
	}

	@Override
	public void onSeekTo(long positionMs) {
		if (player.f == null) {
			return;
		}
		// Milliseconds become whole seconds by integer division, so 12,345 ms is sent as 12.
		player.d("seekto", ParamsSerializer.serialize(new MediaSession$SeekToParams(positionMs / 1000L)));
	}

	@Override
	public void onSkipToNext() {
		io.beyondwords.player.b.a(player);
	}

	@Override
	public void onSkipToPrevious() {
		io.beyondwords.player.b.b(player);
	}
}
