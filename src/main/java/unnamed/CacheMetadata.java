/*
 * Holds cache settings (a TTL, an active flag, an SDK version string and a hash) and converts them
 * to and from a JSON string under the keys ttl, is_active, sdk_version and hash. fromJson fills
 * the fields through the setters and toJson reads them back through the getters, so both
 * directions use the same key names.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheMetadata implements JsonSerializable {
    public long ttl;
    public boolean active;
    public String sdkVersion;
    public String hash;

    public CacheMetadata() {}

    public CacheMetadata(long ttl, boolean active, String sdkVersion, String hash) {
        this.ttl = ttl;
        this.active = active;
        this.sdkVersion = sdkVersion;
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @Override
    public void fromJson(String string) throws JSONException {
        // A null string and a missing key both give the same defaults: ttl 0, active true, and
        // empty version and hash. A malformed string makes the JSONObject constructor throw
        // JSONException.
        if (string != null) {
            JSONObject json = new JSONObject(string);

            setTtl(json.optLong("ttl", 0));
            setActive(json.optBoolean("is_active", true));
            setSdkVersion(json.optString("sdk_version", ""));
            setHash(json.optString("hash", ""));
        } else {
            setTtl(0);
            setActive(true);
            setSdkVersion("");
            setHash("");
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String string) {
        sdkVersion = string;
    }

    public long getTtl() {
        return this.ttl;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Both conditions must hold: ttl -1 with active false counts as disabled, but ttl -1 with
     * active true does not.
     */
    public boolean isDisabled() {
        return getTtl() == -1 && !isActive();
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ttl", getTtl());
        json.put("is_active", isActive());
        json.put("sdk_version", getSdkVersion());
        String hash = getHash();
        if (hash != null) json.put("hash", hash);

        return json.toString();
    }
}
