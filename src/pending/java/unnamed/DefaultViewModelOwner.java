package unnamed;

/**
 * Owner interface that can provide a default view model factory and view model creation extras.
 */
public interface DefaultViewModelOwner {
  /**
   * Supplies the factory this owner offers by default, paired with the extras below.
   */
  ViewModelFactory getDefaultViewModelProviderFactory();

  CreationExtras getDefaultViewModelCreationExtras();
}
