/*
 * Pairs a bounds supplier with a continuation, mainly so that toString can describe the request.
 * The text has the form Request@hexhash, then an optional [label] taken from the continuation
 * context's LabelElement, then the current bounds and the continuation in parentheses.
 */
package unnamed;

public final class RequestInfo {

    public final Supplier2 boundsProvider;
    public final ContinuationHandle continuation;

    public RequestInfo(Supplier2 boundsProvider, ContinuationHandle continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override // java.lang.Object
    public final String toString() {
        ContinuationHandle continuation = this.continuation;
        // The label is optional: without a LabelElement in the context, the bracketed part is left
        // out.
        LabelElement lab = (LabelElement) continuation.context.get(LabelElement.KEY);
        String label = lab != null ? lab.label : null;
        StringBuilder builder = new StringBuilder("Request@");
        int hashCode = hashCode();
        RadixUtils.checkRadix(16);
        // The identity hash is printed in base 16 with a sign, for example 255 gives ff and -1
        // gives -1.
        String hexString = Integer.toString(hashCode, 16);
        hexString.getClass();
        builder.append(hexString);
        builder.append(label != null ? ArgsStringHelper.concat("[", label, "](") : "(");
        builder.append("currentBounds()=");
        // The supplier is invoked on each toString call, so the text shows the bounds at that
        // moment.
        builder.append(this.boundsProvider.invoke());
        builder.append(", continuation=");
        builder.append(continuation);
        builder.append(')');
        return builder.toString();
    }
}
