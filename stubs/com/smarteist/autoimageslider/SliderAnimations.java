// Replacement for the autoimageslider library's SliderAnimations (not served): how one page gives way to the next.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /** The next page slides in beside the current one. */
    SIMPLETRANSFORMATION
}
