/*
 * A mutable builder that collects an action, payload, policy, tags and retry and timing settings,
 * then hands itself to JobInfo in build.
 */
package unnamed;

import java.util.HashSet;

public class RequestBuilder {
  public final HashSet tags;
  public String action;
  public String payload;
  public JsonMap policy;
  public boolean cancelable;
  public int retryCount = 0;
  /**
   * Defaults to 30000 ms, which is 30 seconds.
   */
  public long timeoutMillis = 30000;
  public long delayMillis = 0;

  private RequestBuilder() {
    this.tags = new HashSet();
  }

  public final JobInfo build() {
    // Action is the only field checked, so a null action fails with "Missing action." before a
    // JobInfo is created.
    Checks.checkNotNull(this.action, "Missing action.");
    return new JobInfo(this);
  }

  /**
   * The int argument is ignored; this only runs the private constructor that creates the tag set.
   */
  public RequestBuilder(int i) {
    this();
  }
}
