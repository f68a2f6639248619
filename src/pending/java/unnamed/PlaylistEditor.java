/*
 * Holds a pair of playlist indices with the owner that interprets them. Removal and replacement
 * both pass each index through owner.resolveIndex against the current player and state, then apply
 * the operation to the resolved range on the player. The stored indices never change, so one
 * editor can be applied again to later states.
 */
package unnamed;

import java.util.List;

public final class PlaylistEditor implements RemoveOperation, ReplaceOperation {
    public final int fromIndex;
    public final int toIndex;
    public final PlaylistOwner owner;

    public PlaylistEditor(PlaylistOwner owner, int fromIndex, int toIndex) {
        this.owner = owner;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public void removeRange(PlayerWrapper player, PlaybackState resolved) {
        int fromIndex = this.fromIndex;
        PlaylistOwner owner = this.owner;
        // Each end is resolved on its own, so the player receives whatever resolveIndex returns
        // for fromIndex and for toIndex.
        int first = owner.resolveIndex(resolved, player, fromIndex);
        int second = owner.resolveIndex(resolved, player, toIndex);
        player.removeMediaItems(first, second);
    }

    @Override
    public void replaceRange(PlayerWrapper player, PlaybackState resolved, List items) {
        int fromIndex = this.fromIndex;
        PlaylistOwner owner = this.owner;
        int first = owner.resolveIndex(resolved, player, fromIndex);
        int second = owner.resolveIndex(resolved, player, toIndex);
        // The replacement items are passed to the player exactly as given.
        player.replaceMediaItems(first, second, items);
    }
}
