/*
 * Reads a response body as JSON through a Gson TypeAdapter chosen at construction: by default the
 * adapter for Credentials, otherwise the one for a TypeToken's type, or an adapter passed in
 * directly.
 */
package unnamed;

import com.auth0.android.result.Credentials;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public final class CredentialsParser implements ResponseReader {
  public static final ParserCompanion MAPPER_INSTANCE = new ParserCompanion(0);
  public final TypeAdapter adapter;

  public CredentialsParser(Gson gson) {
    this(adapterOf(gson, Credentials.class));
  }

  public CredentialsParser(TypeAdapter adapter) {
    this.adapter = adapter;
  }

  public CredentialsParser(Gson gson, TypeToken token) {
    this(adapterOf(gson, token));
  }

  @java.lang.Override
  public final java.lang.Object read(InputStreamReader reader, Map cookies) throws IOException {
    // A null cookies map fails here with NullPointerException; its contents are not otherwise
    // read.
    cookies.getClass();
    // Parses one JSON value from the reader; the reader is not closed here.
    Object credentialsParsed = adapter.fromJson(reader);
    return credentialsParsed;
  }

  private static TypeAdapter adapterOf(
      Gson gson, Class type) {
    gson.getClass();
    // A null gson fails on the getClass call above before any adapter is requested.
    TypeAdapter adapter = gson.getAdapter(type);
    return adapter;
  }

  private static TypeAdapter adapterOf(
      Gson gson, TypeToken token) {
    gson.getClass();
    TypeAdapter adapter = gson.getAdapter(token);
    return adapter;
  }
}
