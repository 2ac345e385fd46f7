// Stand-in for the paywall library's resolution of a section heading against the colour aliases.
package yd

import app.checkout2.Section
import app.checkout2.SectionSpec
import me.resolveText
import nf.Failure
import nf.Success
import styles.ColorStyles

fun resolveSection(section: SectionSpec, aliases: Map<String, ColorStyles>) = when (val title = resolveText(section.title, aliases)) {
    is Failure -> title
    is Success -> Success(Section(title.value))
}
