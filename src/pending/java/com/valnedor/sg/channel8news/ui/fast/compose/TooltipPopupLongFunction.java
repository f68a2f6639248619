/*
 * Adapts a Kotlin one-argument function: invoke casts its argument to Long and forwards it to
 * noOpLong.
 */
package com.valnedor.sg.channel8news.ui.fast.compose;

import kotlin.jvm.functions.Function1;

public final class TooltipPopupLongFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TooltipUiKt$TooltipPopupUi$3$1.noOpLong((Long) obj);
    }
}
