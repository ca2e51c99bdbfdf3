package com.valleren.starherowe.helpers.photoeditor

/**
 * A width and height in pixels, used for the fit-to-display maths of the video previews.
 */
class ImageSize(val width: Int, val height: Int)
