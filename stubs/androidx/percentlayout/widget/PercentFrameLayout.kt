// Stands in for androidx.percentlayout's PercentFrameLayout (served only outside Maven Central): the frame layout that
// the large-screen section layout has at its root. No layout here sizes its children by percent, so it lays them out
// as a FrameLayout does.
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PercentFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
