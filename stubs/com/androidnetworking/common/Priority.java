// Replacement for Fast Android Networking's request priority (the library is not served): the app asks only for MEDIUM.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
