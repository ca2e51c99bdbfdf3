// Stand-in for the GPU beauty (skin smoothing) filter: it keeps the strength and renders nothing.
package effects

import filters.VideoFilter

class BeautyFilter(val strength: Float) : VideoFilter()
