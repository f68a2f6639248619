/*
 * Exposes the shared Compose UI node companion instance as an interface constant.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode$Companion;

public interface ComposeNodeConstants {
    public static final ComposeUiNode$Companion companion = ComposeUiNode$Companion.a;
}
