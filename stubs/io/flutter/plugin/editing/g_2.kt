// Stand-in for the Flutter engine's spell check plug-in: asks Android's spell checker for the
// text's suggestions; each answer is a list of {startIndex, endIndex, suggestions}.
package io.flutter.plugin.editing

import android.content.Context
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import reply.MethodResult
import java.util.Locale

class g_2(private val context: Context) : SpellCheckerSession.SpellCheckerSessionListener {
    private var pending: MethodResult? = null

    fun a(locale: String?, text: String?, result: MethodResult) {
        if (pending != null) return result.error("error", "Previous spell check request still pending.", null)
        val manager = context.getSystemService(TextServicesManager::class.java)
        // This stub opens a new spell checker session for every request, unlike Flutter's plug-in,
        // which keeps one session and reuses it.
        val session = manager?.newSpellCheckerSession(null, locale?.let { Locale.forLanguageTag(it) }, this, true)
        // With no spell checker on the device there is nothing to suggest.
        if (session == null) return result.success(ArrayList<Any>())
        pending = result
        session.getSentenceSuggestions(arrayOf(TextInfo(text)), 5)
    }

    override fun onGetSentenceSuggestions(results: Array<out SentenceSuggestionsInfo>?) {
        val spans = ArrayList<Map<String, Any>>()
        results?.firstOrNull()?.let { info ->
            for (i in 0 until info.suggestionsCount) {
                val suggestions = info.getSuggestionsInfoAt(i)
                if (suggestions.suggestionsCount <= 0) continue
                val words = (0 until suggestions.suggestionsCount).map { suggestions.getSuggestionAt(it) }
                val start = info.getOffsetAt(i)
                spans.add(mapOf("startIndex" to start, "endIndex" to start + info.getLengthAt(i) - 1, "suggestions" to words))
            }
        }
        pending?.success(spans)
        pending = null
    }

    override fun onGetSuggestions(results: Array<out SuggestionsInfo>?) {}
}
