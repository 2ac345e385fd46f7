// Stand-in for Firebase components' LazySet: the values once made, the results pending until then.
// A Java class, as the merged runnable reads its values field without a null check after testing it.
package components;

import java.util.HashSet;
import java.util.Set;

public final class Collector {
    public Set<Object> values;

    public final Set<providers.Result> pending = new HashSet<>();
}
