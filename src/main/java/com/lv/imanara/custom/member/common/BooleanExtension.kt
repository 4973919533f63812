/*
 * Turns a Boolean into the flag string "1" for true and "0" for false.
 */
package com.lv.imanara.custom.member.common

fun Boolean.convertString(): String {
    return if (this) "1" else "0"
}
