package unnamed;

public interface ConfigHolder extends BaseConfigHolder {
   /**
    * Built once, when the interface initializes. createConfig returns a new ConfigValues on every
    * call.
    */
   ConfigValues config = createConfig();

   static ConfigValues createConfig() {
      int mode = Defaults14.NONE;
      return new ConfigValues();
   }
}
