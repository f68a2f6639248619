/*
 * Immutable record pairing a string payload with an identifier and a creation time. One
 * constructor generates both of these, the other restores them as given, and toString prints all
 * three fields.
 */
package unnamed;

import java.util.Date;
import java.util.UUID;

public final class DataEntity {
    public final String data;
    public final Date timeStamp;
    public final String uniqueIdentifier;

    /**
     * Generates a fresh random UUID string and stamps the current time, so two entities built from
     * the same data still differ.
     */
    public DataEntity(String data) {
        this.uniqueIdentifier = UUID.randomUUID().toString();
        this.timeStamp = new Date();
        this.data = data;
    }

    public DataEntity(String uniqueIdentifier, Date timeStamp, String data) {
        this.uniqueIdentifier = uniqueIdentifier;
        this.timeStamp = timeStamp;
        this.data = data;
    }

    /**
     * Only the identifier is quoted; the Date prints in its own toString form.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataEntity{");
        sb.append("uniqueIdentifier='");
        sb.append(this.uniqueIdentifier);
        sb.append("', timeStamp=");
        sb.append(this.timeStamp);
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
