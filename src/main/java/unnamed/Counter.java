/*
 * Abstract int count tied to a source object; increment reads the count through getCount and
 * writes it back plus one through setCount.
 */
package unnamed;

public abstract class Counter {
    public abstract Object getSource();

    public abstract int getCount();

    public abstract void setCount(int value0);

    public static void increment(Counter state) {
        int count = state.getCount();
        Counter counter = state;
        counter.setCount(count + 1);
    }
}
