/*
 * Interface constant config is created once, when the interface initializes, by createConfig.
 */
package unnamed;

public interface ConfigHolder extends BaseConfigHolder {
   ConfigValues config = createConfig();

   static ConfigValues createConfig() {
      int mode = ConfigHolderDefaults.NONE;
      return new ConfigValues();
   }
}
