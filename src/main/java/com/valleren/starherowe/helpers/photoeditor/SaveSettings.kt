package com.valleren.starherowe.helpers.photoeditor

/**
 * How the overlay is saved: whether the added views are cleared afterwards and whether the
 * background stays transparent.
 */
class SaveSettings private constructor(internal val settings: ja.burhanrashid52.photoeditor.SaveSettings) {

    class Builder {
        private val builder = ja.burhanrashid52.photoeditor.SaveSettings.Builder()

        fun setClearViewsEnabled(clearViewsEnabled: Boolean) = apply { builder.setClearViewsEnabled(clearViewsEnabled) }

        fun setTransparencyEnabled(transparencyEnabled: Boolean) = apply { builder.setTransparencyEnabled(transparencyEnabled) }

        fun build() = SaveSettings(builder.build())
    }
}
