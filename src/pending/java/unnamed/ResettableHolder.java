/*
 * Mutable holder for a session and a format; clear sets both back to null together.
 */
package unnamed;

public final class ResettableHolder {
   public SessionInfo session;
   public Format2 format;

   public final void clear() {
      this.session = null;
      this.format = null;
   }
}
