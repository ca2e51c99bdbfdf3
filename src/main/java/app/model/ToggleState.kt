/*
 * Abstract base holding a toggle's enabled flag and optional ToggleSource.
 */
package app.model

import app.toggle.ToggleSource

abstract class ToggleState(var enabled: Boolean = false, var source: ToggleSource? = null)
