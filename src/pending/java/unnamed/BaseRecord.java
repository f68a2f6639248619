/*
 * InsetsBinder subclass that adds a no-argument constructor and one that passes TaskParams
 * straight to the superclass.
 */
package unnamed;

public class BaseRecord extends InsetsBinder {
    public BaseRecord() {
    }

    public BaseRecord(TaskParams source) {
        super(source);
    }
}
