// Stand-in for a GPU filter group (filters applied in list order): it keeps the filters and renders nothing.
package filters

import java.util.LinkedList

class FilterGroup(val filters: LinkedList<VideoFilter>) : VideoFilter()
