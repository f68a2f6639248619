/*
 * Fetches a SUI document from a configured generator URL and passes it to the tracker when it is
 * valid. buildUrl adds output-format, technology and device-type query parameters, plus the device
 * identifier when one is known. makeHttpCall then runs the request synchronously on the calling
 * thread and turns any non-success status into an IOException. On success it parses the body.
 * Failures are thrown out of makeHttpCall, and an invalid SUI is dropped without notice.
 */
package com.cyvinex.ssa;

import android.content.Context;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
class FetchSuiTask extends HttpTask {
  private final Context appContext;
  private final SSA tracker;
  private final String suiGeneratorUrl;

  private static final String DEVICETYPE_IDENTIFIER = "dt";
  private static final String DEVICE_IDENTIFIER = "ai";
  private static final String SSA_ANDROID = "ssa-a";
  private static final String KEY_TECHNOLOGY = "t";
  private static final String OUTPUT_FORMAT = "f";
  private static final String JSON = "json";


  public FetchSuiTask(Context context, SSA tracker, String suiGeneratorUrl) {
    appContext = context;
    this.tracker = tracker;
    this.suiGeneratorUrl = suiGeneratorUrl;
  }

  @NonNull
  private HttpUrl buildUrl() {
    // HttpUrl.parse returns null for a malformed or non-http(s) URL. That case becomes an
    // IllegalArgumentException, not an IOException.
    HttpUrl url = HttpUrl.parse(suiGeneratorUrl);
    if(url == null) {
      throw new IllegalArgumentException("Something is wrong with your SUI Generator URl. Please re-check");
    }

    HttpUrl.Builder httpBuilder = url.newBuilder();
    httpBuilder.addQueryParameter(OUTPUT_FORMAT, JSON).addQueryParameter(KEY_TECHNOLOGY, SSA_ANDROID);

    SystemInfo systemInfo = new SystemInfo(appContext);

    httpBuilder.addQueryParameter(DEVICETYPE_IDENTIFIER, systemInfo.deviceType.toString());

    // An empty device id leaves the ai parameter out entirely rather than sending it blank.
    if(!systemInfo.deviceId.isEmpty()) {
      httpBuilder.addQueryParameter(DEVICE_IDENTIFIER, systemInfo.deviceId);
    }

    return httpBuilder.build();
  }

  @Override
  protected void makeHttpCall(@NonNull OkHttpClient httpClient) throws IOException{
          Request.Builder builder = new Request.Builder().url(buildUrl());
          Request request = (builder instanceof Request.Builder) ?
                  OkHttp3Instrumentation.build(builder) : builder.build();

          Call call = (httpClient instanceof OkHttpClient) ?
                  OkHttp3Instrumentation.newCall(httpClient,request) : httpClient.newCall(request);

          Response response = call.execute();

          if(!response.isSuccessful()) {
            // Closed before throwing so the connection is released, since the body is never read
            // on this path.
            response.close();
            throw new IOException("Unexpected code " + response);
          }

          // string() reads the whole body into memory and closes it.
          String originJson = response.body().string();
      
          SUI sui = SUI.createSUI(appContext, originJson);
          if (sui.isValid()) {
            tracker.onSuiFetchSuccessful(sui);
          }
  }
}
