// Replacement for the autoimageslider library's IndicatorAnimationType (not served): how the page dots change.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /** The selected dot moves to the new page's place. */
    SWAP
}
