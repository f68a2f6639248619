/*
 * Holds one eagerly created instance behind a private constructor and has no other members.
 */
package unnamed;

public final class SingletonHolder4 {
    public final static SingletonHolder4 instance = new SingletonHolder4();

    private SingletonHolder4() {
    }
}
