/*
 * Carries one PlaybackSettings value to players and listeners. accept applies the settings to a
 * PlayerWrapper, and invoke reports them to a PlayerListener through onPlaybackParametersChanged.
 * Both branches of invoke make the same call, so the kind does not change the outcome.
 */
package unnamed;

public final class PlaybackParamsListener
implements ListenerSetEvent,
ObjectConsumer {
    public final int kind;
    public final PlaybackSettings playbackParameters;

    public PlaybackParamsListener(PlaybackSettings settings, int n) {
        this.kind = n;
        this.playbackParameters = settings;
    }

    @Override
    public void accept(Object object) {
        PlaybackSettings settings = this.playbackParameters;
        ((PlayerWrapper)object).setPlaybackParameters(settings);
    }

    @Override
    public void invoke(Object object) {
        switch (this.kind) {
            default: {
                PlaybackSettings settings = this.playbackParameters;
                ((PlayerListener)object).onPlaybackParametersChanged(settings);
                return;
            }
            case 0: 
        }
        PlaybackSettings settings = this.playbackParameters;
        PlayerListener playerListener = (PlayerListener)object;
        playerListener.onPlaybackParametersChanged(settings);
    }
}
