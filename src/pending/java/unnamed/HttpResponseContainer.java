/*
 * Immutable pair of an expected type and a response object, both required to be non-null, and
 * compared and hashed by both fields together.
 */
package unnamed;

public final class HttpResponseContainer {
   public final s5b expectedType;
   public final Object response;

   public HttpResponseContainer(s5b expectedType, Object response) {
      // getClass acts as the null check: a null type or response throws NullPointerException here,
      // before either field is assigned.
      expectedType.getClass();
      response.getClass();
      this.expectedType = expectedType;
      this.response = response;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HttpResponseContainer)) {
         return false;
      } else {
         HttpResponseContainer container = (HttpResponseContainer)other;
         if (!Intrinsics.areEqual(this.expectedType, container.expectedType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.response, container.response);
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: a type hash of 3 and a response hash of 5 give 3 × 31 + 5 = 98.
      return this.expectedType.hashCode() * 31 + this.response.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("HttpResponseContainer(expectedType=");
      builder.append(this.expectedType);
      builder.append(", response=");
      builder.append(this.response);
      builder.append(')');
      return builder.toString();
   }
}
