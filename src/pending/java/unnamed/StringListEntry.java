/*
 * A read-only Map.Entry whose behavior is chosen by type. Types 0 and 2 follow the Map.Entry
 * contract: they are equal to any entry with an equal key and value, they hash as key hash XOR
 * value hash, and they print as key=value. Type 1, and any other value, falls back to Object's
 * identity equals, hash and toString. Type 2 holds a String key and a List of strings, and it is
 * what the two-argument constructor creates.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class StringListEntry implements Map.Entry, MappedMarker {
    public final int type;
    public final Object key;
    public final Object value;

    /**
     * This constructor applies no null checks and does not validate kind.
     */
    public StringListEntry(int kind, Object key, Object value) {
        this.type = kind;
        this.key = key;
        this.value = value;
    }
    /**
     * The getClass calls reject a null key or value with a NullPointerException.
     */
    public StringListEntry(String key, List<String> value) {
        this.type = 2;
        key.getClass();
        value.getClass();
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        int kind = this.type;
        boolean result = false;
        Object key = this.key;
        switch (kind) {
            case (0): {
                Map.Entry<?, ?> entry = (object instanceof Map.Entry) ? (Map.Entry<?, ?>) object : null;
                // The comparison accepts any Map.Entry implementation, not only this class, and it
                // reads the value through getValue.
                return (entry != null && EqualityUtils.areEqual(entry.getKey(), key) && EqualityUtils.areEqual(entry.getValue(), getValue())) ? true : false;
            }
            case (2):
                if (object instanceof Map.Entry) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
                    // An entry whose key matches but whose value differs falls through with result
                    // still false.
                    if (EqualityUtils.areEqual(entry.getKey(), ((String) key))) {
                        if (EqualityUtils.areEqual(entry.getValue(), ((List<String>) value))) {
                            result = true;
                        }
                        return result;
                    }
                }
                return result;
            default:
                // Type 1 entries are therefore equal only to themselves, even when another entry
                // has the same key and value.
                return super.equals(object);
        }
    }

    @Override
    public final Object getKey() {
        switch (type) {
            case (0):
                return this.key;
            case (1):
                return this.key;
            default:
                return ((String) this.key);
        }
    }

    @Override
    public Object getValue() {
        switch (type) {
            case (0):
                return this.value;
            case (1):
                return this.value;
            default:
                return ((List<String>) this.value);
        }
    }

    @Override
    public int hashCode() {
        int kind = this.type;
        Object key = this.key;
        switch (kind) {
            case (0): {
                // Null parts hash as 0, so an entry with a null key and a null value hashes to 0.
                int keyHash = key != null ? key.hashCode() : 0;
                Object currentValue = getValue();
                int valueHash = currentValue != null ? currentValue.hashCode() : 0;
                return keyHash ^ valueHash;
            }
            case (2): {
                // Unlike type 0 there are no null guards here, since the two-argument constructor
                // rejects nulls before a type 2 entry exists.
                int keyHash = ((String) key).hashCode();
                int valueHash = ((List<String>) value).hashCode();
                return keyHash ^ valueHash;
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object newValue) {
        // Every type throws, so no entry can be modified after construction.
        switch (type) {
            case (0):
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case (1):
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        int kind = this.type;
        Object key = this.key;
        switch (kind) {
            case (0):
                return key + "=" + getValue();
            case (2):
                return ((String) key) + "=" + ((List<String>) value);
            default:
                return super.toString();
        }
    }
}
