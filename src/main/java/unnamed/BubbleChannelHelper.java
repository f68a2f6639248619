/*
 * Queries whether a notification channel may bubble and ignores the answer.
 */
package unnamed;

import android.app.NotificationChannel;

public class BubbleChannelHelper {
  private BubbleChannelHelper() {}

  public static void checkCanBubble(NotificationChannel channel) {
    channel.canBubble();
  }
}
