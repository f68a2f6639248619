/*
 * Wraps a MultiTypeHolder2 and shares, for the whole class, a ClientHolderCompanion built with 0
 * and the UTF-8 charset name.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ClientHolder2
{
  public static final ClientHolderCompanion DEFAULT_DECODER = new ClientHolderCompanion(0);
  public static final String CHARSET;
  public final MultiTypeHolder2 api;

  static
  {
    CHARSET = StandardCharsets.UTF_8.name();
  }

  public ClientHolder2(MultiTypeHolder2 api)
  {
    this.api = api;
  }
}
