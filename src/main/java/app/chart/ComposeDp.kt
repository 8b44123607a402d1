/*
 * Exposes a few Compose modifier and shape builders to Java as static methods that take plain
 * floats and ints. Each float is turned into Dp with the dp extension before the Compose call, so
 * callers pass numbers such as 8 and 4 directly.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The chart screen's Compose calls that take Dp values: their compiled names carry a hash Java
 * cannot write, so the Java code calls them through here.
 */
object ComposeDp {
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun corner(size: Float): CornerSize = CornerSize(size.dp)

    @JvmStatic
    fun paddingValues(all: Float): PaddingValues = PaddingValues(all.dp)

    /**
     * The Int overload reads its argument as 0xAARRGGBB; the Long one below takes Compose's own
     * packed color value instead, so the two are not interchangeable.
     */
    @JvmStatic
    fun background(modifier: Modifier, argb: Int): Modifier = modifier.background(Color(argb))

    @JvmStatic
    fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
