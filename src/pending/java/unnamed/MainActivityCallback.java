/*
 * Single callback object that routes its one argument to one of six static MainActivity handlers
 * chosen by the mode fixed at construction. The argument is cast to the type that handler expects,
 * so passing the wrong type throws ClassCastException.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.AuthState;
import com.valnedor.sg.channel8news.ui.MainActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {

    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: return MainActivity.countLoginArticleForReview(activity, (Pair) obj);
            case 1: return MainActivity.onAuthStateChanged(activity, (AuthState) obj);
            case 2: return MainActivity.onPushTokenChanged(activity, (String) obj);
            case 3: return MainActivity.applySecuredScreenState(activity, (Boolean) obj);
            case 4: return MainActivity.applyTtsPlayerState(activity, (Pair) obj);
            // Every mode outside 0 to 4, negatives included, ends up in updatePlayerButtonEnabled.
            default: return MainActivity.updatePlayerButtonEnabled(activity, (Boolean) obj);
        }
    }
}
