package imagepicker;

/** What a lost result held. */
public enum CacheType { IMAGE, VIDEO }
