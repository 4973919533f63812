/*
 * Declares an open class with no members, so other classes can extend it.
 */
package com.lv.imanara.custom.member.network.request

open class TokenRequest
