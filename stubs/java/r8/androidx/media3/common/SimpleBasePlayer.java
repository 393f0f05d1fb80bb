// Compile stand-in for library-internal code: the R8-renamed internals of androidx.media3.common.SimpleBasePlayer
// that merged branches call (its private lambda bodies for pending operations and listener events).
package r8.androidx.media3.common;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;

/** Lambda bodies of the simple base player, under their R8 names. */
public final class SimpleBasePlayer {
    private SimpleBasePlayer() {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void D(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, Player.Listener listener) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void d(SimpleBasePlayer player, Object pendingOperation) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    public static void y(SimpleBasePlayer player, Player.Listener listener, FlagSet flags) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
