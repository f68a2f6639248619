/*
 * Wraps a Moshi adapter so that values are written with a fixed indent. Reading and leniency pass
 * through to the delegate unchanged.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class IndentingJsonAdapter extends JsonAdapter {
    public final JsonAdapter delegate;
    public final String indent;

    public IndentingJsonAdapter(JsonAdapter delegate, String indent) {
        this.delegate = delegate;
        this.indent = indent;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        return this.delegate.fromJson(reader);
    }

    @Override
    public final void toJson(JsonIndentWriter writer, Object value) {
        String previousIndent = writer.indent;
        // A null prior indent is restored as the empty string.
        if (previousIndent == null) {
            previousIndent = "";
        }
        writer.setIndent(this.indent);
        // The finally block puts back the writer's earlier indent even when the delegate throws,
        // so later writes keep their own formatting.
        try {
            this.delegate.toJson(writer, value);
        } finally {
            writer.setIndent(previousIndent);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".indent(\"" + this.indent + "\")";
    }

    @Override
    public final boolean isLenient() {
        return this.delegate.isLenient();
    }
}
