package app.template

/**
 * Lambdas that build lookup maps from each enum entry's key to the entry.
 */
public object LookupMapFactory {
    /**
     * Each call rebuilds the map; if two entries share a key, the later entry wins.
     */
    public val kindsByKey: () -> Map<String, TemplateKind> =
        { TemplateKind.values().associateBy { it.key() } }
    public val variantsByKey: () -> Map<String, TemplateVariant> =
        { TemplateVariant.values().associateBy { it.key() } }
    public val settingsByKey: () -> Map<String, TemplateSetting> =
        { TemplateSetting.values().associateBy { it.key() } }
}
