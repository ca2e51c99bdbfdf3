// Replacement for Oops-No-Internet's DialogPropertiesSignal (the library is not served): the callback and the
// texts NoInternetDialogSignal uses.
package org.imaginativeworld.oopsnointernet.dialogs.signal

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class DialogPropertiesSignal {
    var connectionCallback: ConnectionCallback? = null
    var cancelable = false
    var noInternetConnectionTitle = ""
    var noInternetConnectionMessage = ""
    var showInternetOnButtons = true
    var pleaseTurnOnText = ""
    var wifiOnButtonText = ""
    var mobileDataOnButtonText = ""
    var onAirplaneModeTitle = ""
    var onAirplaneModeMessage = ""
    var pleaseTurnOffText = ""
    var airplaneModeOffButtonText = ""
    var showAirplaneModeOffButtons = true
}
