// Stand-in for the paywall library's v2 paywall screen: the component tree composed with the
// selected package, tab and carousel page as state. Each component goes to the first commit's view
// or state for it: stacks to the stack body (app.ui.components.StackComponentView), a carousel to
// its state, pages and auto-advance (app/carousel), tabs to their style kind
// (app/paywall2/DispatchingFunction: the default tab) and state (componentstate.PresenterState),
// a timeline item's overrides to app.billing2.PresentedTimelineItemPartial. Texts show through the
// override resolution and the first commit's markdown renderer; buttons act through the view model
// and the first commit's click actions (a v2 button's press through its tap handler,
// views.ButtonComponentView). What the first commit lacks stays here: the pager (one page at a
// time; "Page n" turns to a page as a swipe would), tab buttons, packages and the timeline's rows.
package components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import actions.ResolvedAction
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import app.checkout2.CustomAction
import app.effects.BackEffect
import app.effects.CloseEffect
import app.effects.NavigationEffect
import app.effects.PurchaseEffect
import app.effects.RestoreEffect
import app.effects.StoreSource
import app.effects.UrlTarget
import app.paywall.PaywallViewModel
import app.paywall5.RestoreClickAction
import app.paywall5.renderMarkdown
import imaging.ImageResult
import images.ImageLoaders
import kotlinx.coroutines.flow.first
import java.util.Locale
import overrides.ConditionMode
import overrides.ScreenCondition
import packages.SelectedOffer
import requests.LoadRequestBuilder
import state.ComponentsState
import state.PackageSet
import style.ButtonStyle
import views.ButtonComponentView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.key
import app.billing2.PresentedTimelineItemPartial
import app.carousel.CarouselState
import app.carousel.PagerPageContent
import app.carousel.PagerScrollFlag
import app.paywall.environment.ComponentEnvironment
import app.paywall2.DispatchingFunction
import app.styles.StyleConfig
import app.ui.components.StackComponentView
import componentstate.ApplyLambda
import componentstate.PresenterState
import localization.LocalizedTexts
import nf.Success
import resolution.Lists
import styles.ComponentStyle
import variables.VariableContext

/** The state a v2 paywall's components share: the view model and the paywall's state (its selected tab). */
class ComponentsScreenState(val viewModel: PaywallViewModel, val data: PaywallComponentsData) {
    init {
        packageComponents(data.stack).firstOrNull { it.isSelectedByDefault }
            ?.let { default -> viewModel.offering.availablePackages.firstOrNull { it.identifier == default.packageId } }
            ?.let(viewModel::selectPackage)
    }

    val locale: Locale = Locale.getDefault()

    fun selected(): SelectedOffer? = viewModel.selectedPackage.value?.let { SelectedOffer(it.identifier, it) }

    /** What the buttons' tap handler reads and marks while their action runs. */
    val paywallState = ComponentsState(PackageSet(emptyList(), emptyMap()), null, null, null, locale)

    /**
     * A button's resolved action through the view model: restore, buy the selected package, close,
     * open a URL or a web checkout's, or start the Customer Center; it ends when the purchase or
     * restore it started has ended.
     */
    suspend fun perform(action: ResolvedAction, context: Context) {
        when (action) {
            RestoreEffect -> RestoreClickAction(viewModel, 0)()
            is PurchaseEffect -> if (action.source == StoreSource) RestoreClickAction(viewModel, 1)() else action.url?.let { kk.b_2.L(context, it, app.menu.DispatchLambda(context, 10)) }
            BackEffect, CloseEffect -> viewModel.closePaywall()
            is NavigationEffect -> when (val target = action.target) {
                is UrlTarget -> kk.b_2.L(context, target.url, app.menu.DispatchLambda(context, 10))
                app.effects.CustomerCenterTarget -> context.startActivity(
                    android.content.Intent(context, com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenterActivity::class.java),
                )
            }
        }
        snapshotFlow { viewModel.actionInProgress.value }.first { !it }
    }
}

private fun packageComponents(component: PaywallComponent): List<PackageComponent> = when (component) {
    is PackageComponent -> listOf(component)
    is StackComponent -> component.components.flatMap(::packageComponents)
    is TabsComponent -> component.tabs.flatMap { packageComponents(it.stack) }
    is CarouselComponent -> component.pages.flatMap(::packageComponents)
    is StickyFooterComponent -> packageComponents(component.stack)
    is HeaderComponent -> packageComponents(component.stack)
    else -> emptyList()
}

@Composable
fun ComponentsPaywall(viewModel: PaywallViewModel, data: PaywallComponentsData) {
    val state = remember { ComponentsScreenState(viewModel, data) }
    Column {
        ComponentView(data.stack, state, ConditionMode.DEFAULT)
        data.stickyFooter?.let { ComponentView(it.stack, state, ConditionMode.DEFAULT) }
    }
}

@Composable
fun ComponentView(
    component: PaywallComponent, state: ComponentsScreenState, mode: ConditionMode, pkg: purchases.OfferedPackage? = null, texts: LocalizedTexts? = null,
): Unit = key(component) {
    val viewModel = state.viewModel
    when (component) {
        is StackComponent -> StackComponentView(component, state.paywallState, { _, _ -> }, Modifier, {}, true, 0f, ComponentEnvironment(state, mode, pkg))
        is TextComponent -> renderMarkdown(
            component.resolvedText(ScreenCondition.COMPACT, mode, state.selected(), state.locale, variablesOf = pkg ?: state.selected()?.details, itemTexts = texts),
            color = component.color.light, textStyle = TextStyle(), fontWeight = null, textAlign = null,
        )
        is ImageComponent -> LocalImage(component.source.light)
        is IconComponent -> LocalImage(component.source.light, component.iconName)
        is VideoComponent -> common.PlayerContent(
            z1.j.b, component.video.light, true, component.autoplay, component.loop, true, Modifier, null, androidx.compose.runtime.currentComposer, 0,
        )
        is WebViewComponent -> Unit
        is ButtonComponent -> {
            val context = LocalContext.current
            val style = ButtonStyle(null, component.action, (component.action as? CustomAction)?.name) { ComponentView(component.stack, state, mode, pkg) }
            ButtonComponentView(style, state.paywallState, { state.perform(it, context) }, Modifier, {}, currentComposer, 0)
        }
        is PackageComponent -> {
            val pkg = viewModel.offering.availablePackages.firstOrNull { it.identifier == component.packageId } ?: return@key
            val selected = viewModel.selectedPackage.value == pkg
            Column(Modifier.selectable(selected) { viewModel.selectPackage(pkg) }) {
                ComponentView(component.stack, state, if (selected) ConditionMode.SELECTED else ConditionMode.DEFAULT, pkg)
            }
        }
        is PurchaseButtonComponent -> Button(
            onClick = RestoreClickAction(viewModel, 1)::invoke,
            enabled = !viewModel.actionInProgress.value && viewModel.selectedPackage.value != null,
        ) { ComponentView(component.stack, state, mode, pkg) }
        is TabsComponent -> Tabs(component, state, mode, pkg)
        is TabControlButtonComponent -> {
            val tab = state.paywallState.selectedTabIndex
            val selected = tab.intValue == component.tabIndex
            Column(Modifier.clickable(enabled = !selected) { tab.intValue = component.tabIndex }) {
                ComponentView(component.stack, state, if (selected) ConditionMode.SELECTED else ConditionMode.DEFAULT, pkg)
            }
        }
        is TabControlComponent -> Unit
        is CarouselComponent -> Carousel(component, state, mode, pkg)
        is TimelineComponent -> Column {
            component.items.forEach { item ->
                val partial = Lists.resolvePresented(
                    item.overrides, ScreenCondition.COMPACT, eligibilityOf(state.selected()), mode, VariableContext(state.selected()?.details?.identifier, emptyMap<String, Any?>()),
                ) as PresentedTimelineItemPartial?
                Row {
                    ComponentView(item.icon, state, mode, pkg)
                    Column {
                        ComponentView(item.title, state, mode, pkg, partial?.partial?.titleStyle?.titles)
                        item.description?.let { ComponentView(it, state, mode, pkg, partial?.partial?.bodyStyle?.titles) }
                    }
                }
            }
        }
        is StickyFooterComponent -> ComponentView(component.stack, state, mode, pkg)
        is HeaderComponent -> ComponentView(component.stack, state, mode, pkg)
        is CountdownComponent -> ComponentView(component.countdownStack, state, mode, pkg)
    }
}

/** The style builder that app/paywall2/DispatchingFunction's tabs kind runs over: a stack is its own style, a background its colour. */
private object TabsStyleBuilder : qe.k0_2 {
    override val b = emptyMap<String, Any?>()
    override val f_3 = null

    override fun f(scope: qe.e0_2, stack: StackComponent) = Success(app.checkout2.b0_2(stack))

    override fun c(background: Any?, color: Any?) = Success((color as styles.ColorStyles?)?.let { me.e_2(it) })
}

/**
 * Tabs open on the tab their style kind picks (the default tab); their visibility, background and
 * border follow their overrides (PresenterState), applied by its modifier steps (ApplyLambda).
 */
@Composable
private fun Tabs(component: TabsComponent, state: ComponentsScreenState, mode: ConditionMode, pkg: purchases.OfferedPackage?) {
    val presenter = remember {
        val scope = qe.e0_2(null, null, null, null)
        val style = (DispatchingFunction(29, TabsStyleBuilder, component).invoke(scope) as Success<*>).value as qe.r0_2
        state.paywallState.selectedTabIndex.intValue = scope.n
        PresenterState(
            null,
            ComponentStyle(
                style.a, style.b as styles.Size, style.c as PaddingValues, style.d as PaddingValues, component.background, component.border,
                component.shadow, style.f as styles.ShapeSpec, component.tabs, component.overrides,
            ),
            { state.selected() }, { emptyMap<String, Any?>() },
        )
    }
    if (presenter.enabledState.value == false) return
    val bordered = presenter.extraState.value?.let { ApplyLambda(presenter, 0)(Modifier, it) } ?: Modifier
    Column(presenter.titleState.value?.let { ApplyLambda(presenter, 1)(bordered, it) } ?: bordered) {
        ComponentView(component.control, state, mode, pkg)
        component.tabs.getOrNull(state.paywallState.selectedTabIndex.intValue)?.let { ComponentView(it.stack, state, mode, pkg) }
    }
}

/**
 * A carousel through the first commit's state (CarouselState: its values by StateSelector), pages
 * (PagerPageContent, each a stack) and auto-advance (PagerScrollCoroutine).
 */
@Composable
private fun Carousel(component: CarouselComponent, state: ComponentsScreenState, mode: ConditionMode, pkg: purchases.OfferedPackage?) {
    val carousel = remember {
        val style = StyleConfig(
            null, component.pages.map { app.checkout2.b0_2(it) }, emptyList(), component.initialPageIndex, component.loop, component.autoAdvance, true,
            null, 0f, 0f, null, null, null, component.background, null, null, null, null, component.overrides,
        )
        CarouselState(null, style, state::selected, { state.paywallState.selectedTabIndex.intValue }, { eligibilityOf(state.selected()) }, { emptyMap<String, Any?>() })
    }
    if (carousel.visible.value == false) return
    val count = (carousel.pages.value as List<*>).size
    val pager = remember { object : PagerState(carousel.initialPageIndex.value as Int) { override val pageCount = count } }
    (carousel.autoAdvance.value as AutoAdvance?)?.let { j8.f.e(it, pager, carousel.loop.value as Boolean, count, PagerScrollFlag(), currentComposer, 0) }
    Column {
        val page = pager.currentPage
        key((carousel.pages.value as List<*>)[page % count]) {
            PagerPageContent(carousel, count, Modifier, state.paywallState, { _: Any?, _: Any? -> }, ComponentEnvironment(state, mode, pkg))(
                object : PagerScope {}, page, currentComposer, 0,
            )
        }
        Row {
            (0 until count).forEach { index ->
                Column(Modifier.selectable(index == page % count) { pager.currentPage = index }) { Text("Page ${index + 1}") }
            }
        }
    }
}

/** A local image through the image loader; one it can't load shows as its description only. */
@Composable
private fun LocalImage(url: String, description: String = url) {
    val context = LocalContext.current
    val result = remember(url) {
        ImageLoaders.shared.loaderFor(context).execute(LoadRequestBuilder(context).apply { data = url }.build())
    }
    val bitmap = (result as? ImageResult.Success)?.bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    Image(bitmap.asImageBitmap(), description)
}
