package D;

import java.util.HashMap;
import java.util.Map;

/** The tags a capture request carried, by key (CameraX's tag bundle). */
public class G0_2 {
    public final Map<String, Object> tags = new HashMap<>();

    public Object get(String key) {
        return tags.get(key);
    }
}
