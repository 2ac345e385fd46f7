package app.template

/**
 * Utility to substitute placeholders in the form `{{ key }}` using a lookup function.
 */
public object PlaceholderTemplate {
    /**
     * Exactly one whitespace character must sit on each side of the key, so "{{name}}" and "{{
     * name  }}" are left unchanged.
     */
    public val placeholderRegex: Regex = Regex("""\{\{\s[a-zA-Z0-9_]+\s\}\}""")

    /**
     * @param transform Provides replacement values for placeholder keys. Returning null keeps the
     * original placeholder text.
     */
    public fun replacePlaceholders(text: String, transform: (String) -> String?): String {
        var result = text
        // Replace from the end so the ranges of earlier matches stay valid.
        for (match in placeholderRegex.findAll(text).toList().asReversed()) {
            // Strips two braces from each end and trims; "{{ name }}" gives "name".
            val trimmed = match.value.substring(2, match.value.length - 2).trim()
            val replacement = transform(trimmed)
            if (replacement != null) {
                // range.last is inclusive, hence the +1.
                result = result.replaceRange(match.range.first, match.range.last + 1, replacement)
            }
        }
        return result
    }
}
