// Part of the Compose Material stand-ins (Compose Material is not served): the Dp and padding
// values they lay out with, which Java cannot name.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object StandInViews {
    @JvmStatic
    fun noPadding(): PaddingValues = PaddingValues(0.dp)

    @JvmStatic
    fun padded(modifier: Modifier, all: Float): Modifier = modifier.fillMaxWidth().padding(all.dp)

    @JvmStatic
    fun fill(): Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun sheet(modifier: Modifier): Modifier =
        modifier.fillMaxWidth().background(Color.White).padding(8.dp)
}
