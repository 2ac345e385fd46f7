// Stand-in for the paywall library's v2 paywall screen: the component tree composed with the
// selected package, tab and carousel page as state. Texts show through the override resolution
// and the first commit's markdown renderer; buttons act through the view model and the first
// commit's click actions (a v2 button's press through its tap handler, views.ButtonComponentView);
// tab styles follow PresenterState.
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
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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

/** The state a v2 paywall's components share: the selected tab, and each carousel's page. */
class ComponentsScreenState(val viewModel: PaywallViewModel, val data: PaywallComponentsData) {
    init {
        packageComponents(data.stack).firstOrNull { it.isSelectedByDefault }
            ?.let { default -> viewModel.offering.availablePackages.firstOrNull { it.identifier == default.packageId } }
            ?.let(viewModel::selectPackage)
    }

    val selectedTab = mutableStateOf(0)
    val pages = HashMap<CarouselComponent, MutableState<Int>>()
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
fun ComponentView(component: PaywallComponent, state: ComponentsScreenState, mode: ConditionMode, pkg: purchases.OfferedPackage? = null) {
    val viewModel = state.viewModel
    when (component) {
        is StackComponent -> if (component.dimension == "horizontal") {
            Row { component.components.forEach { ComponentView(it, state, mode, pkg) } }
        } else {
            Column { component.components.forEach { ComponentView(it, state, mode, pkg) } }
        }
        is TextComponent -> renderMarkdown(
            component.resolvedText(ScreenCondition.COMPACT, mode, state.selected(), state.locale, variablesOf = pkg ?: state.selected()?.details),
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
            val pkg = viewModel.offering.availablePackages.firstOrNull { it.identifier == component.packageId } ?: return
            val selected = viewModel.selectedPackage.value == pkg
            Column(Modifier.selectable(selected) { viewModel.selectPackage(pkg) }) {
                ComponentView(component.stack, state, if (selected) ConditionMode.SELECTED else ConditionMode.DEFAULT, pkg)
            }
        }
        is PurchaseButtonComponent -> Button(
            onClick = RestoreClickAction(viewModel, 1)::invoke,
            enabled = !viewModel.actionInProgress.value && viewModel.selectedPackage.value != null,
        ) { ComponentView(component.stack, state, mode, pkg) }
        is TabsComponent -> Column {
            ComponentView(component.control, state, mode, pkg)
            component.tabs.getOrNull(state.selectedTab.value)?.let { ComponentView(it.stack, state, mode, pkg) }
        }
        is TabControlButtonComponent -> {
            val selected = state.selectedTab.value == component.tabIndex
            Column(Modifier.clickable(enabled = !selected) { state.selectedTab.value = component.tabIndex }) {
                ComponentView(component.stack, state, if (selected) ConditionMode.SELECTED else ConditionMode.DEFAULT, pkg)
            }
        }
        is TabControlComponent -> Unit
        is CarouselComponent -> Carousel(component, state, mode)
        is TimelineComponent -> Column {
            component.items.forEach { item ->
                Row {
                    ComponentView(item.icon, state, mode, pkg)
                    Column {
                        ComponentView(item.title, state, mode, pkg)
                        item.description?.let { ComponentView(it, state, mode, pkg) }
                    }
                }
            }
        }
        is StickyFooterComponent -> ComponentView(component.stack, state, mode, pkg)
        is HeaderComponent -> ComponentView(component.stack, state, mode, pkg)
        is CountdownComponent -> ComponentView(component.countdownStack, state, mode, pkg)
    }
}

/** One page at a time; with auto-advance the next page follows after its time, wrapping when looped. */
@Composable
private fun Carousel(component: CarouselComponent, state: ComponentsScreenState, mode: ConditionMode) {
    val page = state.pages.getOrPut(component) { mutableStateOf(component.initialPageIndex) }
    val count = component.pages.size
    component.autoAdvance?.let { advance ->
        DisposableEffect(page.value) { scope ->
            val handler = Handler(Looper.getMainLooper())
            val advancePage = Runnable { page.value = nextPage(page.value, count, component.loop) }
            handler.postDelayed(advancePage, advance.msTimePerPage.toLong())
            scope.onDispose { handler.removeCallbacks(advancePage) }
        }
    }
    Column {
        component.pages.getOrNull(page.value)?.let { ComponentView(it, state, mode) }
        Row {
            component.pages.indices.forEach { index ->
                Column(Modifier.selectable(index == page.value) { page.value = index }) { Text("Page ${index + 1}") }
            }
        }
    }
}

/** The page after [page]: the first again past the last when looped, else the last stays. */
fun nextPage(page: Int, count: Int, loop: Boolean) = when {
    page + 1 < count -> page + 1
    loop -> 0
    else -> page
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
