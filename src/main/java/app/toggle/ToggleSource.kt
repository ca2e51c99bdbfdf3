/*
 * A marker interface with no members, so implementing it adds nothing.
 */
package app.toggle

interface ToggleSource
