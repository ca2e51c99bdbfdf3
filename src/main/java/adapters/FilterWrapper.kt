// Stand-in for a GPU filter adapter (puts one filter into a filter group): it keeps the filter and renders nothing.
package adapters

import filters.VideoFilter

class FilterWrapper(val filter: VideoFilter) : VideoFilter()
