package app.data;

/** A cached junk-cleaner result (table AggregationGarbageModel): one row per path and type. */
public final class AggregationGarbage {
    public Long id;
    public String cacheType;
    public String cacheTypeName;
    public String path;
    public String pkgNameOrType;
    public int type;
}
