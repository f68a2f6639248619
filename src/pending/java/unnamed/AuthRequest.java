/*
 * Serves two unrelated roles through the same Object fields. The first constructor builds an HTTP
 * authentication request: addHeader and addParameters fill the RequestOptions, and execute sends
 * it through the networking client. It then returns the parsed body for a 2xx status or throws an
 * AuthenticationException for any other status. bind and the eight-view constructor instead make a
 * view binding that keeps a toolbar root and its buttons in those same fields. The String
 * constructor fills only url and options.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.dpop.DPoPException;
import com.valnedor.sg.channel8news.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AuthRequest implements ViewBinding
{
  /**
   * Holds the HttpMethod2 in request mode and the root LinearLayout in binding mode; every field
   * is reused this way, so its real type depends on the constructor used.
   */
  public Object method;
  public final Object url;
  public Object client;
  public Object parser;
  public Object errorMapper;
  public Object config;
  public final Object options;
  public Object interceptors;

  /**
   * The method is kept both here and in the RequestOptions, so later changes to the field do not
   * reach the options already built.
   */
  public AuthRequest(HttpMethod2 method, String baseUrl, NetworkingClient client, ResponseAdapter jsonAdapter, TypedWrapper errorAdapter, ClientConfig interceptor, DpopNonceHolder dpopStorage)
  {
    this.method = method;
    this.url = baseUrl;
    this.client = client;
    this.parser = jsonAdapter;
    this.errorMapper = errorAdapter;
    this.config = interceptor;
    // Parameters and headers use LinkedHashMap so they keep insertion order; addHeader,
    // addParameters and execute all cast options to RequestOptions, so only this constructor
    // supports them.
    RequestOptions builder = new RequestOptions();
    builder.method = method;
    builder.parameters = new LinkedHashMap();
    builder.headers = new LinkedHashMap();
    this.options = builder;
    this.interceptors = new ArrayList();
  }

  /**
   * Requires every listed child view. The first one missing stops the chain and is named in the
   * error message.
   */
  public static AuthRequest bind(View rootView)
  {
    // id always holds the view being looked up, so the message names the first missing one. For
    // example, if anchor is found but btBookmark is not, the message names btBookmark.
    int id = R.id.anchor;
    View anchor = ViewFinder.findChildViewById(R.id.anchor, rootView);
    if (anchor != null)
    {
      id = R.id.btBookmark;
      ImageButton btBookmark = (ImageButton) ViewFinder.findChildViewById(R.id.btBookmark, rootView);
      if (btBookmark != null)
      {
        id = R.id.btFontSize;
        ImageButton btFontSize = (ImageButton) ViewFinder.findChildViewById(R.id.btFontSize, rootView);
        if (btFontSize != null)
        {
          id = R.id.btOpenInBrowser;
          ImageButton btOpenInBrowser = (ImageButton) ViewFinder.findChildViewById(R.id.btOpenInBrowser, rootView);
          if (btOpenInBrowser != null)
          {
            id = R.id.btShare;
            ImageButton btShare = (ImageButton) ViewFinder.findChildViewById(R.id.btShare, rootView);
            if (btShare != null)
            {
              id = R.id.btnAudioPlayer;
              ImageButton btnAudioPlayer = (ImageButton) ViewFinder.findChildViewById(R.id.btnAudioPlayer, rootView);
              if (btnAudioPlayer != null)
              {
                id = R.id.groupBtBack;
                View groupBtBack = ViewFinder.findChildViewById(R.id.groupBtBack, rootView);
                if (groupBtBack != null)
                {
                  // groupBtBack gets its own nested binding, stored in place of the raw view.
                  EmojiMetadataRepo binding = EmojiMetadataRepo.bind(groupBtBack);
                  return new AuthRequest((LinearLayout)rootView, anchor, btBookmark, btFontSize, btOpenInBrowser, btShare, btnAudioPlayer, binding);
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returns null. The null return after it is reached only if this
    // helper returns.
    ModeDispatcher2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  /**
   * Calling this again with the same name replaces the earlier value but keeps its original
   * position.
   */
  public void addHeader(String name, String value)
  {
    ((LinkedHashMap) ((RequestOptions) this.options).headers).put(name, value);
  }

  /**
   * The incoming map is copied, so the caller's map is never changed when scope is rewritten.
   */
  public void addParameters(Map parameters)
  {
    Map processedParams = new LinkedHashMap(parameters);
    // Only the scope value is normalised before merging. The other entries pass through unchanged
    // and override equal keys already present.
    if (parameters.containsKey("scope"))
    {
      String scope = (String) kotlin.collections.b.d("scope", parameters);
      processedParams.put("scope", ScopeParser.normalize(scope));
    }
    ((LinkedHashMap) ((RequestOptions) this.options).parameters).putAll(processedParams);
  }

  /**
   * Needs the networking client, parser and error mapper from the first constructor; each one is
   * cast to its concrete type here.
   */
  public Object execute() throws IOException
  {
    String url = (String) this.url;
    RequestOptions data = (RequestOptions) this.options;
    TypedWrapper generator = (TypedWrapper) this.errorMapper;
    Iterator iterator = ((ArrayList) this.interceptors).iterator();
    // The request is sent only while no interceptors are registered; otherwise the helper's result
    // on the iterator is thrown.
    if (!iterator.hasNext())
    {
      ServerResponse response;
      try
      {
        // DPoP and I/O failures from the transport are both turned into the error mapper's wrapped
        // exception.
        response = ((DefaultNetworkingClient) this.client).load(url, data);
      }
      catch (DPoPException e)
      {
        throw TypedWrapper.wrapException(e);
      }
      catch (IOException e)
      {
        throw TypedWrapper.wrapException(e);
      }
      Map headers = response.headers;
      int statusCode = response.statusCode;
      InputStream body = response.body;
      // The body is always decoded as UTF-8, whatever the response headers say.
      InputStreamReader reader = new InputStreamReader(body, StandardCharsets.UTF_8);
      Object parsedResponse;
      try
      {
        // Only statuses in [200, 300) count as success. For example, 200 is parsed, while 300 or
        // 404 goes to the error path.
        if ((200 > statusCode) || (statusCode >= 300))
        {
          AuthenticationException authError;
          try
          {
            // A JSON error body goes to the error mapper. Any other body is read whole as text and
            // becomes an AuthenticationException with a fixed code, that text and the status.
            if (response.isJson())
            {
              authError = generator.parseAuthError(statusCode, reader);
            }
            else
            {
              // For example, a 503 with body "Service Unavailable" gives an exception whose b
              // field holds that text and whose c field holds 503.
              String plainText = CursorUtil.readText(reader);
              authError = new AuthenticationException(0);
              authError.a = "a0.sdk.internal_error.plain";
              authError.b = plainText;
              authError.c = statusCode;
            }
          }
          catch (Exception e)
          {
            // If parsing the error body itself fails, the caller gets that failure, wrapped,
            // instead of the status error.
            authError = TypedWrapper.wrapException(e);
          }
          throw authError;
        }
        // A parse failure on a success body is wrapped the same way as transport failures.
        try
        {
          parsedResponse = ((ResponseAdapter) this.parser).fromJson(reader, headers);
        }
        catch (Exception e)
        {
          throw TypedWrapper.wrapException(e);
        }
      }
      catch (Throwable throwable)
      {
        // Catches everything, including the status error thrown above, so the reader is closed
        // before the original throwable propagates.
        try
        {
          throw throwable;
        }
        finally
        {
          ClientAccount2.closeFinally(reader, throwable);
        }
      }
      // Reached only on success, where the reader must be closed explicitly.
      reader.close();
      return parsedResponse;
    }
    throw ArgsStringHelper.nextElementError(iterator);
  }

  /**
   * View-binding constructor used by bind; the views are put into the request fields in order,
   * root first.
   */
  public AuthRequest(ViewGroup rootView, View anchor, ImageView btBookmark, View btFontSize, View btOpenInBrowser, View btShare, View btnAudioPlayer, Object groupBtBack)
  {
    this.method = rootView;
    this.url = anchor;
    this.client = btBookmark;
    this.parser = btFontSize;
    this.errorMapper = btOpenInBrowser;
    this.config = btShare;
    this.options = btnAudioPlayer;
    this.interceptors = groupBtBack;
  }

  /**
   * Sets only url and a plain HashMap for options; the other fields stay null, and execute and
   * addHeader cannot run on this instance.
   */
  public AuthRequest(String sdkVersion)
  {
    this.url = sdkVersion;
    this.options = new HashMap();
  }
}
