/*
 * Downloads a config from the given URL with the OkHttp client passed to makeHttpCall and, when
 * the JSON body parses into a valid Config, hands it to the SSA tracker.
 */
package com.cyvinex.ssa;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
class FetchConfigTask extends HttpTask {
  private final String url;
  private final SSA tracker;

  public FetchConfigTask(String url, SSA tracker) {
    this.url = url;
    this.tracker = tracker;
  }

  @Override
  protected void makeHttpCall(@NonNull OkHttpClient httpClient) throws IOException {
    Request.Builder builder = new Request.Builder().url(url);
    // Building the request and the call through OkHttp3Instrumentation lets the New Relic agent
    // monitor this request.
    Request request = (builder instanceof Request.Builder) ?
            OkHttp3Instrumentation.build(builder) : builder.build();

    Call call = (httpClient instanceof OkHttpClient) ?
            OkHttp3Instrumentation.newCall(httpClient,request) : httpClient.newCall(request);
    // execute is synchronous and blocks the calling thread until the response arrives.
    Response response = call.execute();

    // A non-2xx status becomes an IOException for the caller.
    if (!response.isSuccessful()) {
          response.close();
          throw new IOException("Unexpected code " + response);
    }

    // string() reads the whole body into memory and closes it, which also releases the response on
    // this path.
    Config config = Config.createFromJson(response.body().string());
    // An invalid or unparsable config is dropped without notifying the tracker.
    if (config.isValid()) {
          tracker.onConfigFetchSuccessful(config);
    }
  }
}
