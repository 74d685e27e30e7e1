package sb;

/** A collector that receives the values a flow emits, one at a time. */
public interface g_2 {
    Object emit(Object value, Object continuation);
}
