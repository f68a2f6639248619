/*
 * Factory interface that creates a Selection2 from a single-selection layout and exposes a shared
 * defaultProvider constant.
 */
package unnamed;

public interface ElementFactory2 {
    public static final ElementFactoryDefaults defaultProvider = ElementFactoryDefaults.INSTANCE;

    Selection2 create(SingleSelectionLayout singleSelectionLayout);
}
