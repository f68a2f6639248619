/*
 * A Comparator whose kind picks the comparison and whose target supplies what that comparison
 * needs. That can be key functions, a comparator, a button group, a codec score provider, a
 * two-argument function, a thread or a z1$a value. target and both arguments must have the runtime
 * types the chosen branch casts to, or compare throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.common.collect.ImmutableSortedMap;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import p.haeg.w.z1$a;

public final class CompositeComparator implements Comparator {
    public final Object target;
    /**
     * Kinds 0 to 6 have their own branch; any other value goes to the z1 branch.
     */
    public final int kind;

    public CompositeComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        int score1 = 0;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Keys are compared in array order and the loop stops at the first non-zero
                // result; an empty array leaves score1 at 0, so all items compare equal.
                for (Function1 function1 : (Function1[]) target) {
                    score1 = Requirements.b((Comparable) function1.invoke(arg1), (Comparable) function1.invoke(arg2));
                    if (score1 != 0) {
                        break;
                    }
                }
                return score1;
            case 1:
                return ImmutableSortedMap.a((Comparator) target, (Map.Entry) arg1, (Map.Entry) arg2);
            case 2:
                return MaterialButtonGroup.b((MaterialButtonGroup) target, (MaterialButton) arg1, (MaterialButton) arg2);
            case 3:
                CodecScoreProvider scoreProvider = (CodecScoreProvider) target;
                // Reading this static field makes sure MediaCodecUtil is initialized before
                // scoring.
                HashMap hashMap = MediaCodecUtil.a_3;
                // Subtracting arg1's score from arg2's puts higher scores first: scores 5 and 9
                // give 9 - 5 = 4, so arg2 sorts ahead of arg1.
                score1 = scoreProvider.getScore(arg2);
                score1 -= scoreProvider.getScore(arg1);
                return score1;
            case 4:
                MelsadexCodecScoreProvider scoreProvider2 = (MelsadexCodecScoreProvider) target;
                Pattern pattern = tv.melsadex.android.exoplayer2.mediacodec.MediaCodecUtil.a_3;
                score1 = scoreProvider2.getScore(arg2);
                score1 -= scoreProvider2.getScore(arg1);
                return score1;
            case 5:
                // The function's boxed result is turned into the comparison value through
                // Number.intValue.
                return ((Number) ((BinaryFunction) target).invoke(arg1, arg2)).intValue();
            case 6:
                return p.haeg.w.x.a((Thread) target, (Thread) arg1, (Thread) arg2);
            default:
                return p.haeg.w.z1.a((z1$a) target, arg1, arg2);
        }
    }
}
