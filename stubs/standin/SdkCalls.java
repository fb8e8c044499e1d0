package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK stand-ins record here, in order, every call they were asked to do.
 */
public class SdkCalls {
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());

    public static void record(String call) {
        LOG.add(call);
    }
}
