package com.valleren.starherowe.helpers.photoeditor

/**
 * The kind of view added to the editor: BRUSH_DRAWING, TEXT, IMAGE or EMOJI (the library's type).
 */
typealias ViewType = ja.burhanrashid52.photoeditor.ViewType
