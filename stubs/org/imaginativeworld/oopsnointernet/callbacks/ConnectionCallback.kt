// Replacement for Oops-No-Internet's ConnectionCallback (the library is not served): told whether there is a
// connection, by NoInternetDialogSignal.
package org.imaginativeworld.oopsnointernet.callbacks

interface ConnectionCallback {
    fun hasActiveConnection(hasActiveConnection: Boolean)
}
