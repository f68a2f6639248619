/*
 * Bundles many unrelated one-argument functions behind a single Function1: the id picks a branch
 * in invoke, which casts the argument to the type that branch expects and returns a value or Unit.
 * The id is final, so an instance runs the same branch on every call, and an argument of the wrong
 * type throws ClassCastException. Branches include dialog dismissal, single-character tests,
 * database helper calls, JavaScript string escaping, registration of five named JSON descriptors,
 * JSON option presets, map-entry formatting and list-to-object construction. Any id without its
 * own case falls to the default database query.
 */
package unnamed;

import android.content.DialogInterface;

import com.valnedor.sg.channel8news.content.database.dao.ItemCIADao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.LandingPageComponentJunctionDao_Impl;
import com.valnedor.sg.channel8news.content.database.dao.LiveStreamDao_Impl;
import com.valnedor.sg.channel8news.inbox.ui.InboxView;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

import tv.melsadex.sdk.engine.JsEscape;

public final class FunctionSwitch implements Function1 {
    /**
     * Branch selector read by invoke; set once by a constructor and never changed.
     */
    public final int id;

    // Always selects case 25, whatever the arguments.
    public FunctionSwitch(int i, InvocationSource source) {
        // Neither i nor source is stored.
        this.id = 25;
    }

    @Override
    public final Object invoke(Object p0) {
        int selected = this.id;
        // Shared false result for the character tests in cases 4 to 9, returned autoboxed as a
        // Boolean.
        boolean noMatch = false;
        switch (selected) {
            case 0: {
                // getClass() throws NullPointerException on a null argument; nothing else is done
                // with the value, so any non-null input yields Unit.
                p0.getClass();
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) p0;
                NoOpPlacement placement = NoOpPlacement.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2:
                ((DialogInterface) p0).dismiss();
                return Unit.INSTANCE;
            // Same effect as case 2, with a null check on the dialog before dismissing it.
            case 3: {
                DialogInterface dialog = (DialogInterface) p0;
                InboxView.Companion companion = InboxView.Companion;
                dialog.getClass();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            // Cases 4 and 5 are the same hyphen test, as cases 7 and 8 are the same colon test;
            // unboxing throws on a null Character.
            case 4:
                return ((Character) p0).charValue() == '-' ? true : noMatch;
            case 5:
                return ((Character) p0).charValue() == '-' ? true : noMatch;
            case 6: {
                char charValue = (Character) p0;
                // Either letter case matches, so both 'T' and 't' return true.
                return charValue == 'T' || charValue == 't' ? true : noMatch;
            }
            case 7:
                return ((Character) p0).charValue() == ':' ? true : noMatch;
            case 8:
                return ((Character) p0).charValue() == ':' ? true : noMatch;
            case 9: {
                char charValue = (Character) p0;
                // ':' is the character right after '9', so the range is exactly '0' to '9': '5'
                // passes, ':' fails.
                return '0' <= charValue && charValue < ':' ? true : noMatch;
            }
            case 10:
                // Cases 10, 11 and 17 and the default branch only cast to SQLiteConnection and
                // return what the helper returns.
                return ItemCIADao_Impl.runStatement((SQLiteConnection) p0);
            case 11:
                return ItemCIADao_Impl.runQuery((SQLiteConnection) p0);
            case 12: {
                // Escapes one matched character for embedding in JavaScript.
                MatchResultMapper match = (MatchResultMapper) p0;
                JsEscape escape = JsEscape.INSTANCE;
                match.getClass();
                RegexMatchResult result = (RegexMatchResult) match;
                String value = result.getValue();
                // A one-character string's hashCode is that character's code, so each comparison
                // below picks one literal cheaply and equals then confirms it; for "\n" (hash 10)
                // the first test fails and the last else returns the two-character escape.
                int hashCode = value.hashCode();
                if (hashCode != 10) {
                    if (hashCode != 13) {
                        if (hashCode != 34) {
                            if (hashCode != 39) {
                                if (hashCode != 92) {
                                    if (hashCode != 8232) {
                                        if (hashCode == 8233 && value.equals("\u2029")) {
                                            // U+2028 and U+2029 are line terminators in JavaScript
                                            // source, so they are written as escape sequences
                                            // rather than raw characters.
                                            return "\\u2029";
                                        }
                                    } else if (value.equals("\u2028")) {
                                        return "\\u2028";
                                    }
                                } else if (value.equals("\\")) {
                                    // Backslash, single quote and double quote are escaped by
                                    // putting one backslash in front of the matched text, so '
                                    // becomes \'.
                                    return "\\".concat(result.getValue());
                                }
                            } else if (value.equals("'")) {
                                return "\\".concat(result.getValue());
                            }
                        } else if (value.equals("\"")) {
                            return "\\".concat(result.getValue());
                        }
                    } else if (value.equals("\r")) {
                        return "\\r";
                    }
                } else if (value.equals("\n")) {
                    return "\\n";
                }
                // Any other match, including a string whose hash collides but fails equals, is
                // returned unchanged.
                return result.getValue();
            }
            case 13: {
                ProtoEncoder protoEncoder = (ProtoEncoder) p0;
                JsonElementDescriptors descriptors = JsonElementDescriptors.INSTANCE;
                protoEncoder.getClass();
                // Supplier ids 21 to 25 pair in order with the five type names, each wrapped in a
                // DeferredDescriptor before being registered on the encoder.
                DescriptorSupplier primitiveSupplier = new DescriptorSupplier(21);
                ProtoEncoder.register(protoEncoder, "JsonPrimitive", new DeferredDescriptor(primitiveSupplier));
                DescriptorSupplier nullSupplier = new DescriptorSupplier(22);
                ProtoEncoder.register(protoEncoder, "JsonNull", new DeferredDescriptor(nullSupplier));
                DescriptorSupplier literalSupplier = new DescriptorSupplier(23);
                ProtoEncoder.register(protoEncoder, "JsonLiteral", new DeferredDescriptor(literalSupplier));
                DescriptorSupplier objectSupplier = new DescriptorSupplier(24);
                ProtoEncoder.register(protoEncoder, "JsonObject", new DeferredDescriptor(objectSupplier));
                DescriptorSupplier arraySupplier = new DescriptorSupplier(25);
                ProtoEncoder.register(protoEncoder, "JsonArray", new DeferredDescriptor(arraySupplier));
                return Unit.INSTANCE;
            }
            case 14: {
                JsonOptions options = (JsonOptions) p0;
                options.getClass();
                // Mutates the passed options object in place; the caller keeps the settings, and
                // the branch returns only Unit.
                options.ignoreUnknownKeys = true;
                options.isLenient = true;
                options.prettyPrint = true;
                options.coerceInputValues = true;
                return Unit.INSTANCE;
            }
            case 15: {
                Map.Entry it = (Map.Entry) p0;
                it.getClass();
                String key = (String) it.getKey();
                JsonElement jsonElement = (JsonElement) it.getValue();
                StringBuilder sb = new StringBuilder();
                JextensionsJvm.escapeTo(sb, key);
                // Result is the key as written by escapeTo, then a colon, then the element's
                // string form.
                return sb.append(':').append(jsonElement).toString();
            }
            case 16: {
                JsonOptions options = (JsonOptions) p0;
                options.getClass();
                options.allowStructuredMapKeys = true;
                options.ignoreUnknownKeys = true;
                options.prettyPrint = true;
                options.useArrayPolymorphism = true;
                // Unlike case 14, this preset turns on structured map keys and array polymorphism,
                // turns off default encoding, and leaves isLenient and coerceInputValues
                // untouched.
                options.encodeDefaults = false;
                return Unit.INSTANCE;
            }
            case 17:
                return LandingPageComponentJunctionDao_Impl.__selectAllComponentIds_0((SQLiteConnection) p0);
            case 18: {
                ((Integer) p0).getClass();
                // Returns null for every non-null Integer.
                return null;
            }
            case 19: {
                androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) p0;
                return Unit.INSTANCE;
            }
            case 20: {
                // Needs a list of at least two Numbers; the first two become ints passed to the
                // constructor in order, and a shorter list throws IndexOutOfBoundsException.
                List list = (List) p0;
                return new androidx.compose.foundation.lazy.grid.b(((Number) list.get(0)).intValue(),
                        ((Number) list.get(1)).intValue());
            }
            case 21: {
                ((Integer) p0).intValue();
                // Returns the empty list whatever the value is; unboxing still throws on null.
                return EmptyList.INSTANCE;
            }
            case 22: {
                ((Integer) p0).getClass();
                SpanProvider spans = androidx.compose.foundation.lazy.grid.c.a;
                // Returns -1 for every non-null Integer.
                return -1;
            }
            case 23: {
                androidx.compose.ui.layout.q.a scope = (androidx.compose.ui.layout.q.a) p0;
                return Unit.INSTANCE;
            }
            case 24: {
                List list = (List) p0;
                return new androidx.compose.foundation.lazy.c(((Number) list.get(0)).intValue(),
                        ((Number) list.get(1)).intValue());
            }
            case 25: {
                // Cases 25 to 28 only cast the argument, failing on a wrong type, and return Unit.
                VacEvent event = (VacEvent) p0;
                return Unit.INSTANCE;
            }
            case 26: {
                Item item = (Item) p0;
                return Unit.INSTANCE;
            }
            case 27: {
                List list = (List) p0;
                return Unit.INSTANCE;
            }
            case 28: {
                MessageBatch messages = (MessageBatch) p0;
                return Unit.INSTANCE;
            }
            default:
                // Reached by any id without its own case, including negative ids and ids above 28.
                return LiveStreamDao_Impl.runQuery((SQLiteConnection) p0);
        }
    }

    public FunctionSwitch(int i) {
        // Stored without a range check, so an id with no matching case reaches the default branch.
        this.id = i;
    }
}
