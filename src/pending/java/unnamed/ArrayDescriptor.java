/*
 * Serial descriptor for a list-style element, whose serial name is computed once from the element
 * descriptor's name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayDescriptor extends ElementListDescriptor {
    public final String serialName;

    public ArrayDescriptor(final SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
        // The element's name gets "Array" appended, so an element named Foo gives FooArray.
        this.serialName = serialDescriptor.getSerialName() + "Array";
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }
}
