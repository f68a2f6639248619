/*
 * Packs many two-argument functions into one Function2 class. The selector, fixed at construction,
 * picks the case, and invoke casts both arguments to that case's types and returns its result.
 * Cases 0 to 2 are small string helpers, cases 5 and 6 run inline composer checks, and the rest
 * delegate to static lambdas. Any selector outside 0 to 28, including a negative one, falls to the
 * default branch. Passing arguments of the wrong types for the chosen selector throws
 * ClassCastException at the cast.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.GameDifficulty;
import com.valnedor.sg.channel8news.content.model.GameLevel;
import com.valnedor.sg.channel8news.ui.ads.compose.ComposableSingletons$AdBannerViewKt;
import com.valnedor.sg.channel8news.ui.fast.compose.ComposableSingletons$FastExplainerModalKt;
import com.valnedor.sg.channel8news.ui.main.compose.fast.ComposableSingletons$FullscreenYoutubeScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameArchiveScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameCardKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameLevelsScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GameScreenKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GamesDescriptionKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GamesErrorStateKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GamesLoadingStateKt;
import com.valnedor.sg.channel8news.ui.main.games.compose.ComposableSingletons$GamesOverviewScreenKt;

public final class SingletonLambdaDispatcher implements Function2 {
    /**
     * Chooses the branch taken in invoke. Because it is final, one instance always runs the same
     * function.
     */
    public final int selector;

    public SingletonLambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        // Used only by cases 5 and 6. Every other case ignores it.
        boolean z = false;
        switch (selector) {
            case 0:
                CharSequence $this$get = (CharSequence) arg1;
                int index = ((Integer) arg2).intValue();
                // Calling getClass() on a null receiver throws NullPointerException before charAt
                // runs. An index outside 0 to length minus 1 makes charAt throw.
                $this$get.getClass();
                return Character.valueOf($this$get.charAt(index));
            case 1:
                HttpMethod3 $this$get2 = (HttpMethod3) arg1;
                int index2 = ((Integer) arg2).intValue();
                $this$get2.getClass();
                // Same as case 0, except that the character comes from the value string of the
                // HttpMethod3 argument.
                return Character.valueOf($this$get2.value.charAt(index2));
            case 2:
                String acc = (String) arg1;
                suffixType element = (suffixType) arg2;
                acc.getClass();
                element.getClass();
                // Joins elements into a comma-separated string. An acc of "" with element A gives
                // A's string, and an acc of "A" with element B then gives "A, B".
                return (acc.length() == 0 ? element.toString() : acc + ", " + element);
            case 3:
                // Cases 3 and 4 pass the composer and the change flags unchanged to static
                // lambdas.
                return ComposableSingletons$AdBannerViewKt.lambda1$lambda0((ComposerState) arg1, (Integer) arg2);
            case 4:
                return ComposableSingletons$AdBannerViewKt.lambda2$lambda0((ComposerState) arg1, (Integer) arg2);
            case 5:
                ComposerState $composer = (ComposerState) arg1;
                int changed = ((Integer) arg2).intValue();
                ComposerCompanion this_$iv = ComposerCompanion.INSTANCE;
                // The low two bits of changed decide whether the body must run, and only the value
                // 2 there lets the composer skip. For example, changed 2 gives z false, while 0, 1
                // or 3 give z true.
                if ((changed & 3) != 2) {
                    z = true;
                }
                // Bit 0 of changed goes to shouldExecute together with z. When it returns false
                // the group is skipped. The case returns Unit either way.
                int $dirty = changed & 1;
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                if ($composer2.shouldExecute($dirty, z)) {
                    CompositionLocal $this$getValue$iv = CompositionLocals.localValue;
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ComposerState $composer3 = (ComposerState) arg1;
                int changed2 = ((Integer) arg2).intValue();
                ComposerCompanion this_$iv2 = ComposerCompanion.INSTANCE;
                // Same skip logic as case 5.
                if ((changed2 & 3) != 2) {
                    z = true;
                }
                int $dirty2 = changed2 & 1;
                ComposerImpl $composer4 = (ComposerImpl) $composer3;
                if ($composer4.shouldExecute($dirty2, z)) {
                    CompositionLocal $this$getValue$iv2 = CompositionLocals.localValue;
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                // Cases 7 to 13 pass the composer and flags to static lambdas of several screens.
                return ComposableSingletons$FastExplainerModalKt.lambda2$lambda1((ComposerState) arg1, (Integer) arg2);
            case 8:
                return ComposableSingletons$FullscreenYoutubeScreenKt.lambda2$lambda1((ComposerState) arg1, (Integer) arg2);
            case 9:
                return ComposableSingletons$GameArchiveScreenKt.lambda2$lambda0((ComposerState) arg1, (Integer) arg2);
            case 10:
                return ComposableSingletons$GameArchiveScreenKt.lambda2$lambda1((ComposerState) arg1, (Integer) arg2);
            case 11:
                return ComposableSingletons$GameArchiveScreenKt.lambda2$lambda2((ComposerState) arg1, (Integer) arg2);
            case 12:
                return ComposableSingletons$GameArchiveScreenKt.lambda2$lambda4((ComposerState) arg1, (Integer) arg2);
            case 13:
                return ComposableSingletons$GameCardKt.lambda2$lambda4((ComposerState) arg1, (Integer) arg2);
            case 14:
                // Cases 14, 15 and 19 take a GameDifficulty and a GameLevel instead of a composer
                // and flags.
                return ComposableSingletons$GameLevelsScreenKt.lambda1$lambda0((GameDifficulty) arg1, (GameLevel) arg2);
            case 15:
                return ComposableSingletons$GameLevelsScreenKt.lambda5$lambda0((GameDifficulty) arg1, (GameLevel) arg2);
            case 16:
                return ComposableSingletons$GameLevelsScreenKt.lambda5$lambda1((ComposerState) arg1, (Integer) arg2);
            case 17:
                return ComposableSingletons$GameLevelsScreenKt.lambda8$lambda1((ComposerState) arg1, (Integer) arg2);
            case 18:
                return ComposableSingletons$GameLevelsScreenKt.lambda9$lambda1((ComposerState) arg1, (Integer) arg2);
            case 19:
                return ComposableSingletons$GameLevelsScreenKt.lambda9$lambda2((GameDifficulty) arg1, (GameLevel) arg2);
            case 20:
                return ComposableSingletons$GameScreenKt.lambda10$lambda1((ComposerState) arg1, (Integer) arg2);
            case 21:
                return ComposableSingletons$GameScreenKt.lambda11$lambda1((ComposerState) arg1, (Integer) arg2);
            case 22:
                return ComposableSingletons$GameScreenKt.lambda12$lambda1((ComposerState) arg1, (Integer) arg2);
            case 23:
                return ComposableSingletons$GamesDescriptionKt.lambda1$lambda2((ComposerState) arg1, (Integer) arg2);
            case 24:
                return ComposableSingletons$GamesDescriptionKt.lambda3$lambda2((ComposerState) arg1, (Integer) arg2);
            case 25:
                return ComposableSingletons$GamesErrorStateKt.lambda1$lambda2((ComposerState) arg1, (Integer) arg2);
            case 26:
                return ComposableSingletons$GamesErrorStateKt.lambda5$lambda4((ComposerState) arg1, (Integer) arg2);
            case 27:
                return ComposableSingletons$GamesLoadingStateKt.lambda1$lambda0((ComposerState) arg1, (Integer) arg2);
            case 28:
                return ComposableSingletons$GamesLoadingStateKt.lambda2$lambda0((ComposerState) arg1, (Integer) arg2);
            default:
                // Any selector not matched above, such as 29 or a negative value, ends up here.
                return ComposableSingletons$GamesOverviewScreenKt.lambda1$lambda0((ComposerState) arg1, (Integer) arg2);
        }
    }
}
