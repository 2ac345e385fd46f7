/*
 * Draws an AnimationState in up to two passes, a content pass and then a placeholder pass built
 * from the state's backgroundColor and highlight brush. Each pass runs only when its animated
 * alpha is above 0.01, and both share one paint whose value is set just before its pass. The
 * placeholder outline is cached on the state and rebuilt only when size or layout direction
 * changes. This frame's size and direction are stored afterwards for the next comparison.
 */
package app.paywall5;

public final class CircularProgressDrawer extends androidx.compose.ui.Modifier.Node implements b2.n_2 {

    public AnimationState animationState;

    @Override
    public final void h(b2.k0_2 drawScope) {
        long size;
        long length;

        l1.b_2 canvasScope = drawScope.a;
        androidx.compose.ui.graphics.Paint paint = animationState.paint;
        float placeholderAlpha = ((Number) animationState.placeholderAlpha.d()).floatValue();
        float contentAlpha = ((Number) animationState.contentAlpha.d()).floatValue();
        // Content is drawn inside a layer whose paint carries the content alpha.
        if (contentAlpha > 0.01f) {
            paint.f(contentAlpha);
            androidx.compose.ui.graphics.Canvas canvas = canvasScope.b.u();
            canvas.c(kk.b_2.l(0L, canvasScope.j()), paint);
            drawScope.b();
            canvas.p();
        }
        // Placeholder background and highlight are drawn in a second layer.
        if (placeholderAlpha > 0.01f) {
            paint.f(placeholderAlpha);
            androidx.compose.ui.graphics.Canvas canvas = canvasScope.b.u();
            canvas.c(kk.b_2.l(0L, canvasScope.j()), paint);
            androidx.compose.ui.graphics.Shape brush = animationState.shape;
            long origin = animationState.backgroundColor;
            FadeParams fadeParams = animationState.highlight;
            float highlightAlpha = ((Number) animationState.highlightAlpha.d()).floatValue();
            j1.e0_2 cache = animationState.outline;
            androidx.compose.ui.unit.LayoutDirection layoutDirection = animationState.layoutDirection;
            i1.e_2 lastSize = animationState.lastSize;
            // For the one shape equal to j1.h0_2.a no outline is built, and the cleared cache is
            // written back to the state.
            if (brush == j1.h0_2.a) {
                l1.d_2.n0(drawScope, origin, 0L, 126);
                drawScope.j();
                l1.d_2.z(drawScope, fadeParams.brush, 0L, 0L, highlightAlpha, null, 118);
                cache = null;
            } else {
                size = canvasScope.j();
                // The cached outline is only reused while size and layout direction are unchanged.
                if (lastSize == null || size != lastSize.a || drawScope.getLayoutDirection() != layoutDirection) {
                    cache = null;
                }
                if (cache == null) {
                    cache = brush.a(canvasScope.j(), drawScope.getLayoutDirection(), drawScope);
                }
                int i = 56;
                j1.h0_2.o(drawScope, cache,
                        origin
                );
                drawScope.j();
                j1.h0_2.n(drawScope, cache, fadeParams.brush, highlightAlpha, i);
            }
            animationState.outline = cache;
            canvas.p();
        }
        // Recorded even when both passes are skipped, so the next outline check compares against
        // the latest frame.
        length = canvasScope.j();
        animationState.lastSize = new i1.e_2(length);
        animationState.layoutDirection = drawScope.getLayoutDirection();
    }
}
