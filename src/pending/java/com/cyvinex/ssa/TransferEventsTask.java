/*
 * Sends queued events one at a time as form POSTs to the configured tracking URL. While the config
 * is invalid or expired nothing is sent and the queue is kept. A disabled config drops all queued
 * events. Each event is polled before its request runs, so an IOException from execute loses that
 * event and leaves the rest queued.
 */
package com.cyvinex.ssa;

import android.content.Context;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@Instrumented
class TransferEventsTask extends HttpTask {

  @NonNull private final Context context;
  @NonNull private final Config config;
  @NonNull private final RequestBuilder builder;
  @NonNull private final Queue<Event> queue;
  @NonNull private final SUI sui;

  public TransferEventsTask(@NonNull Context context, @NonNull Config config, @NonNull RequestBuilder builder,
                            @NonNull Queue<Event> queue, @NonNull SUI sui) {
    this.context = context;
    this.config = config;
    this.builder = builder;
    this.queue = queue;
    this.sui = sui;
  }

    @Override
    protected void makeHttpCall(@NonNull OkHttpClient httpClient) throws IOException{
    if (!config.isValid() || config.hasExpired()) {
      return;
    }
    // One SystemInfo snapshot is reused for every event sent in this run.
    SystemInfo systemInfo = new SystemInfo(context);
    if (!config.enabled) {
      queue.clear();
      return;
    }

    while (true) {
      Event event = queue.poll();
      if (event == null) {
        break;
      }
      Request.Builder rBuilder = new Request.Builder().url(config.trackingUrl)
              .post(builder.build(event, systemInfo, sui));
      Request request = (rBuilder instanceof Request.Builder) ?
              OkHttp3Instrumentation.build(rBuilder) : rBuilder.build();

      Call call = (httpClient instanceof OkHttpClient) ?
              OkHttp3Instrumentation.newCall(httpClient,request) : httpClient.newCall(request);

      // The response status is not checked; the response is only closed to release the connection.
      call.execute().close();
    }
  }
}
