/*
 * Consumer whose kind, fixed at construction, chooses what accept does with its argument. Kind 0
 * only checks the argument is non-null, kinds 1 and 2 pass it as a File to LogReporter.c or
 * LogReporter.h, and every other kind casts it to the parser type b and calls f with a constant. A
 * wrong argument type for the kind fails with ClassCastException before any call is made.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.logging.LogReporter;

import java.io.File;
import java.util.function.Consumer;

public final class ConsumerDispatcher2 implements Consumer {
    public final int kind;

    public ConsumerDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                {
                    // Throws NullPointerException for a null argument and otherwise does nothing.
                    Preconditions.checkNotNull(arg);
                    break;
                }
            case 1:
                // Kind 1 uses c and kind 2 uses h; both cast arg to File first.
                LogReporter.c((File) arg);
                break;
            case 2:
                LogReporter.h((File) arg);
                break;
            case 3:
                {
                    // From kind 3 on, every case casts to b and differs only in the int passed to
                    // f.
                    org.jsoup.parser.b decodeOptions = ((org.jsoup.parser.b) arg);
                    ParserOptions holder = ParserOptions.DEFAULT;
                    // Kind 3 passes 0x80, that is 128; kinds 4, 5 and 6 double it in turn to
                    // 0x100, 0x200 and 0x400.
                    decodeOptions.f(0x80);
                    break;
                }
            case 4:
                {
                    org.jsoup.parser.b decodeOptions2 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder2 = ParserOptions.DEFAULT;
                    decodeOptions2.f(0x100);
                    break;
                }
            case 5:
                {
                    org.jsoup.parser.b decodeOptions3 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder3 = ParserOptions.DEFAULT;
                    decodeOptions3.f(0x200);
                    break;
                }
            case 6:
                {
                    org.jsoup.parser.b decodeOptions4 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder4 = ParserOptions.DEFAULT;
                    decodeOptions4.f(0x400);
                    break;
                }
            case 7:
                {
                    org.jsoup.parser.b decodeOptions5 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder5 = ParserOptions.DEFAULT;
                    // Kinds 7, 8 and 10 all pass 4.
                    decodeOptions5.f(4);
                    break;
                }
            case 8:
                {
                    org.jsoup.parser.b decodeOptions6 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder6 = ParserOptions.DEFAULT;
                    decodeOptions6.f(4);
                    break;
                }
            case 9:
                {
                    org.jsoup.parser.b decodeOptions7 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder7 = ParserOptions.DEFAULT;
                    // Kinds 9, 11 and 13 all pass 0.
                    decodeOptions7.f(0);
                    break;
                }
            case 10:
                {
                    org.jsoup.parser.b decodeOptions8 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder8 = ParserOptions.DEFAULT;
                    decodeOptions8.f(4);
                    break;
                }
            case 11:
                {
                    org.jsoup.parser.b decodeOptions9 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder9 = ParserOptions.DEFAULT;
                    decodeOptions9.f(0);
                    break;
                }
            case 12:
                {
                    org.jsoup.parser.b decodeOptions10 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder10 = ParserOptions.DEFAULT;
                    // Kind 12 passes 0x100, the same value as kind 4.
                    decodeOptions10.f(0x100);
                    break;
                }
            case 13:
                {
                    org.jsoup.parser.b decodeOptions11 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder11 = ParserOptions.DEFAULT;
                    decodeOptions11.f(0);
                    break;
                }
            case 14:
                {
                    org.jsoup.parser.b decodeOptions12 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder12 = ParserOptions.DEFAULT;
                    // Kind 14 passes 8 and kind 15 passes 2.
                    decodeOptions12.f(8);
                    break;
                }
            case 15:
                {
                    org.jsoup.parser.b decodeOptions13 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder13 = ParserOptions.DEFAULT;
                    decodeOptions13.f(2);
                    break;
                }
            default:
                {
                    org.jsoup.parser.b decodeOptions14 = ((org.jsoup.parser.b) arg);
                    ParserOptions holder14 = ParserOptions.DEFAULT;
                    // Any kind above 15, or a negative kind, lands here and passes 0x40, that is
                    // 64.
                    decodeOptions14.f(0x40);
                    break;
                }
        }
    }
}
