/*
 * Subclasses supply the call, content, request and response times, protocol version and status.
 * toString joins the call's URL and the status as HttpResponse[<url>, <status>].
 */
package unnamed;

/**
 * Base of an HTTP response tied to the call that produced it.
 */
public abstract class HttpResponseBase implements HttpMessageBase, ScopeProvider {
   public abstract io.ktor.client.call.a getCall();

   public abstract ResponseContent getContent();

   public abstract HttpDate getRequestTime();

   public abstract HttpDate getResponseTime();

   public abstract ProtocolVersion getVersion();

   public abstract StatusCode getStatus();

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("HttpResponse[")).append(this.getCall().c().getUrl()).append(", ");
      return builder.append(this.getStatus()).append("]").toString();
   }
}
