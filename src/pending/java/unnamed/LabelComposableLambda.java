/*
 * Carries one of two Compose lambdas, chosen by $r8$classId, with its captured values held in the
 * f$ fields. Id 0 renders a label: it reads the text from a provider, checks that it is not blank,
 * then hands it to the component's renderer unless the composer lets the group be skipped. Any
 * other id forwards all its values to GameBodyContent and returns that result.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.model.Game;
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig;
import com.valnedor.sg.channel8news.ui.main.compose.AppColors;
import com.valnedor.sg.channel8news.ui.main.games.compose.GameScreenKt;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class LabelComposableLambda implements TriFunction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ LambdaValue f$4;

    public /* synthetic */ LabelComposableLambda(Object obj, Object obj2, Object obj3, Object obj4, LambdaValue obj5, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
        this.f$3 = obj4;
        this.f$4 = obj5;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                g54 labelProvider = (g54) this.f$0;
                LabelComponent labelComponent = (LabelComponent) this.f$1;
                Case case_ = (Case) this.f$2;
                TriFunction content = (TriFunction) this.f$3;
                LabelAction labelAction = (LabelAction) this.f$4;
                bv1 scope = (bv1) obj;
                ComposerState composerState = (ComposerState) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When bits 2 and 4 are both clear, the scope's change state is unknown, so the
                // composer is asked: 4 if it changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerStateImpl) composerState).changed(scope) ? 4 : 2;
                }
                // Skipping requires mask 19 to give exactly 18, meaning bits 2 and 16 set and bit
                // 1 clear; intValue 18 can skip, while 19 or 20 cannot.
                boolean notSkippable = (intValue & 19) != 18;
                int executeFlag = intValue & 1;
                ComposerStateImpl composer = (ComposerStateImpl) composerState;
                if (composer.shouldExecute(executeFlag, notSkippable)) {
                    CompositionLocalKey compositionLocalKey = CompositionLocals.localKey;
                    String str = (String) labelProvider.invoke(composer, 0);
                    if (StringIsBlankUtils.isBlank(str)) {
                        Preconditions4.check("Label must not be blank");
                    }
                    // Shifting left by 9 and masking with 7168 moves bits 2, 4 and 8 up to bits
                    // 1024, 2048 and 4096, so a flag of 4 becomes 2048.
                    labelComponent.renderer.render(case_, str, Boolean.TRUE, scope, content, labelAction, composer, (intValue << 9) & 7168);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                return GameScreenKt.GameBodyContent((AppColors) this.f$0, (Game) this.f$1, (AdBannerConfig) this.f$2, (StateCell) this.f$3, (Function1) this.f$4, (ScopeState) obj, (ComposerState) obj2, (Integer) obj3);
        }
        // Reached only by id 0, after either rendering or skipping.
        return oab.INSTANCE;
    }
}
