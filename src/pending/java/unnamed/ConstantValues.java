/*
 * Four shared ConstantValue instances, each created once at class initialization around a fixed
 * value: 4, ZeroIndex.INSTANCE, true and 1.0.
 */
package unnamed;

public abstract class ConstantValues {
    public static final ConstantValue intConstant = new ConstantValue(4);
    public static final ConstantValue defaultConstant = new ConstantValue(ZeroIndex.INSTANCE);
    public static final ConstantValue trueConstant = new ConstantValue(Boolean.TRUE);
    public static final ConstantValue oneConstant = new ConstantValue(Double.valueOf(1.0d));
}
