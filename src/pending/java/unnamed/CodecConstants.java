/*
 * Exposes two shared static instances: a parser builder and an empty iterable.
 */
package unnamed;

public abstract class CodecConstants {

  public static final ParserBuilder PARSER_BUILDER = new ParserBuilder();

  public static final EmptyIterable WRITER_BUILDER =
      new EmptyIterable();
}
