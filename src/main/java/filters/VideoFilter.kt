// Stand-in for a GPU video filter (the base type of the camera's filter chain): it renders nothing.
package filters

open class VideoFilter
