/*
 * Immutable holder for two ints and a mapping function. DEFAULT is a shared ItemConfigFactory
 * built with 0, created once when the class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ItemConfig {

    public final int firstValue;
    public final int secondValue;
    public final Function1 mapper;

    public ItemConfig(int firstValue, int secondValue, Function1 mapper) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.mapper = mapper;
    }

    public static final ItemConfigFactory DEFAULT = new ItemConfigFactory(0);
}
