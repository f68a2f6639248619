/*
 * Extends Transformer3 and declares no members of its own.
 */
package unnamed;

public interface ExtraEventSource extends Transformer3 {}
