// Stand-in for the camera's default GPU filter (brightness at the given strength): it keeps the strength and
// renders nothing.
package effects

import android.content.Context
import filters.VideoFilter

class DefaultFilter(context: Context, val strength: Float) : VideoFilter()
