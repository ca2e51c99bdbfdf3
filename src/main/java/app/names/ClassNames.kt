/*
 * Holds the canonical names of two types; the cast fails if a name is null.
 */
package app.names

import app.named.FirstNamedType
import app.named.SecondNamedType

object ClassNames {
    val secondName = SecondNamedType::class.java.canonicalName as String
    val firstName = FirstNamedType::class.java.canonicalName as String
}
