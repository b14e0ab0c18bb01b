/*
 * Realm-persisted, Java-serializable record of one code; fields start null or zero, except isScan,
 * which starts true.
 */
package com.torronix.securereader.model

import io.realm.RealmObject
import java.io.Serializable

public open class CodeResult : RealmObject(), Serializable {

    var id: Long = 0

    var name: String? = null
    var content : String? = null
    var isScan: Boolean = true
    var typeIndex: Int = 0
    var colorIndex: Int = 0
    var tag : String? = null
}
