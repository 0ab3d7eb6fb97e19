package A5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Minified name of Guava's ImmutableMap.Builder: r puts an entry, e builds the read-only map. */
public final class J_2<K, V> {
    private final LinkedHashMap<K, V> entries;

    public J_2(int expectedSize, int unused) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public J_2<K, V> r(K key, V value) {
        r_2.b(key, value);
        if (entries.put(key, value) != null) throw new IllegalArgumentException("Multiple entries with same key: " + key);
        return this;
    }

    public Map<K, V> e() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
