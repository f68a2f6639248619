/*
 * Holds a config source and a replaceable config reference, with a lock object created for each
 * holder.
 */
package unnamed;

public final class RemoteConfigHolder {

   public com.urbanairship.remoteconfig.d config;
   public final ConfigSource source;
   public final Object lock;

   static {
      new RemoteConfigHolderCompanion(0);
   }

   public RemoteConfigHolder(ConfigSource source) {
      this.source = source;
      this.lock = new Object();
   }
}
